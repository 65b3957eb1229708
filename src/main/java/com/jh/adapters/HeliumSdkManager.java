/*
 * A singleton that starts HeliumSdk with FIRSTID and SECONDID as its two ids, then sends the
 * listener's outcome down BaseSdkManager's success or failure path.
 */
package com.jh.adapters;

import android.content.Context;

import com.chartboost.heliumsdk.HeliumSdk;

public class HeliumSdkManager extends BaseSdkManager {

    private static volatile HeliumSdkManager instance;

    public static HeliumSdkManager getInstance() {
        if (instance == null) {
            synchronized (HeliumSdkManager.class) {
                if (instance == null) {
                    instance = new HeliumSdkManager();
                }
            }
        }

        return instance;
    }

    private HeliumSdkManager() {
        TAG = "HeliumSdkManager ";
    }

    @Override
    public void initPlatforSDK(Context ctx) {
        HeliumSdk.start(ctx, FIRSTID, SECONDID, new HeliumSdk.HeliumSdkListener() {
            @Override
            public void didInitialize(Error error) {
                // A null error means success; otherwise the error's message becomes initErrorMsg
                // and is passed to each waiting callback.
                if (error == null) {
                    OnInitSuccess("");
                } else {
                    initErrorMsg = error.getMessage();
                    OnInitFaile(initErrorMsg);
                }
            }
        });
    }
}
