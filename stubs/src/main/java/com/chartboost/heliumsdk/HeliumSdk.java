// Stand-in for the Chartboost Helium SDK, so the adapters run here; it runs no auction and serves no real ads.
package com.chartboost.heliumsdk;

import android.content.Context;
import android.text.TextUtils;

public class HeliumSdk {
    private static boolean started;

    public interface HeliumSdkListener {
        void didInitialize(Error error);
    }

    public static void start(Context context, String appId, String appSignature, HeliumSdkListener listener) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSignature)) {
            listener.didInitialize(new Error("Empty app id or app signature"));
            return;
        }
        started = true;
        listener.didInitialize(null);
    }

    public static boolean isStarted() {
        return started;
    }
}
