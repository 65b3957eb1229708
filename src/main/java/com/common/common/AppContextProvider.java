package com.common.common;

import android.content.Context;

/** Holds the application context for code that has none at hand. */
public class AppContextProvider {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }
}
