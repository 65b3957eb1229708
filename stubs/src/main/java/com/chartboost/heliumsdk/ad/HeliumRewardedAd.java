// Stand-in for the Chartboost Helium SDK, so the adapters run here; it runs no auction and serves no real ads.
package com.chartboost.heliumsdk.ad;

import android.content.Context;

import com.chartboost.heliumsdk.HeliumSdk;
import com.chartboost.heliumsdk.domain.ChartboostMediationAdException;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class HeliumRewardedAd {
    private static Map<String, String> winningBid = new HashMap<>();
    private final String placementName;
    private final HeliumFullscreenAdListener listener;
    private boolean cached;

    public HeliumRewardedAd(Context context, String placementName, HeliumFullscreenAdListener listener) {
        this.placementName = placementName;
        this.listener = listener;
    }

    /** With no auction here, a caller sets the winning bid that the next loads answer with; none is no fill. */
    public static void setWinningBid(Map<String, String> bid) {
        winningBid = new HashMap<>(bid);
    }

    public void load() {
        if (!HeliumSdk.isStarted() || winningBid.isEmpty()) {
            listener.onAdCached(placementName, "", new HashMap<>(),
                    new ChartboostMediationAdException("No fill"));
            return;
        }
        cached = true;
        listener.onAdCached(placementName, UUID.randomUUID().toString(), new HashMap<>(winningBid), null);
    }

    public void show() {
        if (!cached) {
            listener.onAdShown(placementName, new ChartboostMediationAdException("No ad cached"));
            return;
        }
        cached = false;
        listener.onAdShown(placementName, null);
        listener.onAdImpressionRecorded(placementName);
        listener.onAdRewarded(placementName);
        listener.onAdClosed(placementName, null);
    }

    public void destroy() {
        cached = false;
    }
}
