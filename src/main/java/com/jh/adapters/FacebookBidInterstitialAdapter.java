/*
 * Runs a Facebook interstitial through a server-side bid. preLoadBid builds the bid request from
 * the configured placement and a bidder token. onBidResult stores the winning payload and reports
 * the price, and startRequestAd then loads the ad with that payload. The shared listener passes
 * load, click, dismiss and error events to the base adapter's notify methods. The calls must come
 * in this order, because startRequestAd reads mPlacementId and bidPayLoad set by the earlier
 * steps.
 */
package com.jh.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.common.common.utils.AdUtils;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Map;

public class FacebookBidInterstitialAdapter extends BaseBidAdapter {
    public static final int ADPLAT_BKS_ID = 737;// 平台id
    private InterstitialAd mFacebookInterstitialAd;
    private String bidPayLoad = "";
    /**
     * Set by preLoadBid from the first adIdVals entry and reused by startRequestAd to build the
     * InterstitialAd.
     */
    private String mPlacementId;
    private d.BidResult resultBidder;

    public FacebookBidInterstitialAdapter(Context context, g.BidConfig adConfig, g.AdListener listener, j.BidCallback callback) {
        super(context, adConfig, listener, callback);
    }

    private void log(String msg) {
        String TAG = adPlatConfig.platId + "------Facebook BKS Interstitial ";
        m.Logger.LogDByDebug(TAG + msg);
    }

    @Override
    public boolean isLoaded() {
        // The SDK can invalidate an ad after it has loaded, so both flags are checked before the
        // ad is reported ready.
        return mFacebookInterstitialAd != null &&
                mFacebookInterstitialAd.isAdLoaded() &&
                !mFacebookInterstitialAd.isAdInvalidated();
    }

    @Override
    public void onBidResult(d.BidResult resultBidder) {
        log(" onBidResult");
        this.resultBidder = resultBidder;
        // The payload must be stored before startRequestAd, which passes it to withBid.
        this.bidPayLoad = resultBidder.getPayLoad();
        this.notifyBidPrice(this.resultBidder.getPrice());
    }

    @Override
    public void onFinishClearCache() {
        log("onFinishClearCache");
        if (mFacebookInterstitialAd != null) {
            mFacebookInterstitialAd.destroy();
            mFacebookInterstitialAd = null;
        }
    }

    @Override
    public d.BidRequest preLoadBid() {
        log(" preLoadBid");
        if (ctx == null) {
            return null;
        }

        String appIds = adPlatConfig.adIdVals;
        // adIdVals needs at least two comma-separated parts, but only the first one, the
        // placement, is used; for example "123_456,x" gives placement "123_456".
        String[] split = appIds.split(",");
        if (split.length < 2) {
            return null;
        }

        // Without an initialized SDK no bidder token can be fetched, so init is started and this
        // bid round is skipped by returning null.
        if(!FacebookSdkManager.getInstance().isInit()){
            log(" sdk no Init");
            FacebookSdkManager.getInstance().initSDK(ctx,"",null);
            return null;
        }

        mPlacementId = split[0];
        // The app id is the text before the first underscore of the placement, so "123_456" gives
        // "123"; a placement without an underscore is used whole.
        String[] placementIdParts = mPlacementId.split("_");
        String appId = placementIdParts[0];
        String bidderToken = FacebookSdkManager.getInstance().getFaceBookToken(ctx);
        if (TextUtils.isEmpty(bidderToken)) {
            return null;
        }

        String requestId = "facebook_" + adPlatConfig.platId;
        // The bid name is "facebook_" followed by the platform id, and instl 1 marks the request
        // as an interstitial.
        return new d.BidRequest().setBidName(requestId).setPlatId(AdUtils.toPlatIdString(adPlatConfig.platId))
                .setAppId(appId).setPlacementId(mPlacementId)
                .setToken(bidderToken).setInstl(1).setAdzType(adzConfig.adzType)
                .setImpressionId("FB Ad Impression");
    }

    @Override
    public void receiveBidResult(boolean isSuccess, double price, String winUrl, Map<String, Object> extMap) {
        super.receiveBidResult(isSuccess, price, winUrl, extMap);
    }

    @Override
    public void requestTimeOut() {
        log("requestTimeOut");
    }

    @Override
    public boolean startRequestAd() {
        log(" 广告开始");
        // The result arrives later through interstitialAdListener, so returning true only means
        // that the load was started.
        mFacebookInterstitialAd = new InterstitialAd(ctx, mPlacementId);
        InterstitialAd.InterstitialLoadAdConfig loadAdConfig = mFacebookInterstitialAd.buildLoadAdConfig()
                .withAdListener(interstitialAdListener)
                .withBid(bidPayLoad).build();
        mFacebookInterstitialAd.loadAd(loadAdConfig);
        return true;
    }

    @Override
    public void startShowAd() {
        log("startShowAd");
        // ctx is cast to Activity, so showing needs an Activity context that is not finishing.
        if (ctx == null || ((Activity) ctx).isFinishing()) {
            return;
        }
        ((Activity) ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mFacebookInterstitialAd != null) {
                    mFacebookInterstitialAd.show();
                    // notifyShowAd fires right after show() is called; onInterstitialDisplayed and
                    // onLoggingImpression only log.
                    notifyShowAd();
                }
            }
        });
    }

    private InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

        @Override
        public void onAdLoaded(Ad ad) {
            log("onAdLoaded");
            notifyRequestAdSuccess();
        }

        @Override
        public void onAdClicked(Ad ad) {
            log("onAdClicked");
            notifyClickAd();
        }

        @Override
        public void onLoggingImpression(Ad ad) {
            log("onLoggingImpression");
        }

        @Override
        public void onInterstitialDisplayed(Ad ad) {
            log("onInterstitialDisplayed");
        }

        @Override
        public void onInterstitialDismissed(Ad ad) {
            log("onInterstitialDismissed");
            notifyCloseAd();
        }

        @Override
        public void onError(Ad ad, AdError adError) {
            log("onError:" + adError.getErrorMessage());
            // SDK errors are reported as request failures, carrying the SDK's message text.
            notifyRequestAdFail(adError.getErrorMessage());
        }

    };

}
