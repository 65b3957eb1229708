// Stand-in for the Facebook Audience Network SDK, so the adapters run here; it serves no real ads.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAd implements Ad {
    private final String placementId;
    private InterstitialAdListener listener;
    private boolean loaded;
    private boolean invalidated;

    /**
     * This stub ignores the context.
     */
    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
        listener = config.listener;
        // Here any non-empty placement and bid loads at once, where the real SDK fetches the ad
        // over the network and calls back later.
        if (TextUtils.isEmpty(placementId) || TextUtils.isEmpty(config.bid)) {
            listener.onError(this, new AdError("No bid payload for placement " + placementId));
            return;
        }
        loaded = true;
        listener.onAdLoaded(this);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean isAdInvalidated() {
        return invalidated;
    }

    public boolean show() {
        if (!loaded || invalidated) {
            return false;
        }
        invalidated = true;
        listener.onInterstitialDisplayed(this);
        listener.onLoggingImpression(this);
        // The user closes the ad later, on the main thread.
        new Handler(Looper.getMainLooper()).post(() -> listener.onInterstitialDismissed(this));
        return true;
    }

    public void destroy() {
        loaded = false;
        invalidated = true;
    }

    public static class InterstitialLoadAdConfig {
        private InterstitialAdListener listener;
        private String bid;
    }

    public class InterstitialAdLoadConfigBuilder {
        private final InterstitialLoadAdConfig config = new InterstitialLoadAdConfig();

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            config.listener = listener;
            return this;
        }

        public InterstitialAdLoadConfigBuilder withBid(String bid) {
            config.bid = bid;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return config;
        }
    }
}
