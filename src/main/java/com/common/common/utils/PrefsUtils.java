/*
 * Reads booleans from the default preferences through one shared instance.
 */
package com.common.common.utils;

import android.preference.PreferenceManager;

import com.common.common.AppContextProvider;

/** The app's default SharedPreferences. */
public class PrefsUtils {
    private static final PrefsUtils instance = new PrefsUtils();

    public static PrefsUtils getInstance() {
        return instance;
    }

    public boolean getBoolean(String key, boolean defValue) {
        // The context is fetched on each call, so it is whatever AppContextProvider holds at that
        // moment; BaseSdkManager.initSDK sets it.
        return PreferenceManager.getDefaultSharedPreferences(AppContextProvider.getAppContext())
                .getBoolean(key, defValue);
    }
}
