// Stand-in for the Chartboost Helium SDK, so the adapters run here; it runs no auction and serves no real ads.
package com.chartboost.heliumsdk.ad;

import com.chartboost.heliumsdk.domain.ChartboostMediationAdException;

import java.util.Map;

public interface HeliumFullscreenAdListener {
    void onAdCached(String placementName, String adId, Map<String, String> winningBidInfo, ChartboostMediationAdException e);

    void onAdShown(String placementName, ChartboostMediationAdException e);

    void onAdClicked(String placementName);

    void onAdClosed(String placementName, ChartboostMediationAdException e);

    void onAdRewarded(String placementName);

    void onAdImpressionRecorded(String placementName);
}
