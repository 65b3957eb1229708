/*
 * A singleton that starts UnityAds with FIRSTID as the only id it passes, then forwards the
 * listener's two outcomes to BaseSdkManager's success and failure paths.
 */
package com.jh.adapters;

import android.content.Context;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public class UnitySdkManager extends BaseSdkManager {

    private static volatile UnitySdkManager instance;

    public static UnitySdkManager getInstance() {
        if (instance == null) {
            synchronized (UnitySdkManager.class) {
                if (instance == null) {
                    instance = new UnitySdkManager();
                }
            }
        }

        return instance;
    }

    private UnitySdkManager() {
        TAG = "UnitySdkManager ";
    }

    @Override
    public void initPlatforSDK(Context ctx) {
        // The false argument is UnityAds' test-mode flag, which turns test mode off.
        UnityAds.initialize(ctx, FIRSTID, false, new IUnityAdsInitializationListener() {
            @Override
            public void onInitializationComplete() {
                OnInitSuccess("");
            }

            @Override
            public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
                // The failure message is kept in initErrorMsg and also passed to each waiting
                // callback.
                initErrorMsg = message;
                OnInitFaile(message);
            }
        });
    }
}
