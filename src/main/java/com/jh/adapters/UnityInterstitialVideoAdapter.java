/*
 * Serves a Unity Ads placement as a rewarded-style video. startRequestAd reads game id and
 * placement from adIdVals, initializes Unity through UnitySdkManager and then calls UnityAds.load.
 * The load listener sets adLoaded and reports success once. startShowAd shows the placement on the
 * UI thread. The show listener reports start, click, completion with reward, and close;
 * canReportVideoComplete makes sure a reward is reported only after the show has actually started.
 */
package com.jh.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.common.common.utils.PrefsUtils;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityInterstitialVideoAdapter extends BaseAdapter {
    public static final int ADPLAT_ID = 244;
    public static final String TAG = "------Unity Inters To Video ";
    private boolean adLoaded = false;
    private String placementId = null;
    /**
     * True only between onUnityAdsShowStart and either a show failure or the next show; it
     * controls whether reward and completion are reported.
     */
    private volatile boolean canReportVideoComplete = false;

    private IUnityAdsLoadListener unityAdsLoadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            log("onUnityAdsAdLoaded s " + placementId);
            // The guard lets a repeated load callback report success only once; adLoaded is reset
            // before each load.
            if (!adLoaded) {
                adLoaded = true;
                notifyRequestAdSuccess();
            }
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError unityAdsLoadError, String message) {
            log("onUnityAdsFailedToLoad 广告 error :" + unityAdsLoadError.name());
            notifyRequestAdFail(message);
        }
    };

    private IUnityAdsShowListener unityAdsShowListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError unityAdsShowError, String message) {
            log("onUnityAdsShowFailure error: " + message);
            canReportVideoComplete = false;
            // A failed show is reported as a close, with no reward.
            notifyCloseVideoAd();
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
            log("onUnityAdsShowStart:" + placementId);
            canReportVideoComplete = true;
            notifyVideoStarted();
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            log("onUnityAdsShowClick:" + placementId);
            notifyClickAd();
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
            log("onUnityAdsShowComplete 广告关闭:" + placementId);
            // Completion and reward are reported only if the show started; close is reported in
            // every case.
            if (canReportVideoComplete) {
                notifyVideoCompleted();
                notifyVideoRewarded("");
            }
            notifyCloseVideoAd();
        }
    };

    public UnityInterstitialVideoAdapter(Context context, g.PlatConfig adConfig,
                                         g.AdListener mAdListener, j.AdStatusCallback callBack) {
        super(context, adConfig, mAdListener, callBack);
    }

    private void log(String msg) {
        String tag = adPlatConfig.platId + TAG;
        m.Logger.LogDByDebug(tag + msg);
    }


    @Override
    public boolean isLoaded() {
        log("isLoaded " + adLoaded);
        return adLoaded;
    }

    @Override
    public void onFinishClearCache() {
        log("onFinishClearCache");
        // Without a live Activity the flag is left unchanged.
        if (ctx == null || ((Activity) ctx).isFinishing()) {
            return;
        }
        adLoaded = false;

    }

    @Override
    public int getShowOutTime() {
        // Unless the UNITY_IS_SHOW_FLAG preference is true, the show timeout is fixed at 60 000 ms
        // instead of the base value.
        if(PrefsUtils.getInstance().getBoolean("UNITY_IS_SHOW_FLAG",false)){
            return super.getShowOutTime();
        }else{
            log("getShowOutTime unity set 60 s");
            return 60 * 1000;
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void requestTimeOut() {
        log("requestTimeOut 请求超时");
        // Readiness is cleared before finish(), so the timed-out request is not reported as
        // loaded.
        adLoaded = false;
        finish();
    }

    @Override
    public boolean startRequestAd() {
        String sdkId = adPlatConfig.adIdVals;
        String[] split = sdkId.split(",");
        // adIdVals must hold a game id and a placement, such as "123,video"; only the placement is
        // checked for being empty.
        if (split.length < 2) {
            return false;
        }
        String gameId = split[0];
        placementId = split[1];
        log("广告开始"+ " pid : " + placementId);
        if (TextUtils.isEmpty(placementId)) {
            return false;
        }

        // load is issued only after init succeeds; an init failure becomes a request failure.
        UnitySdkManager.getInstance().initSDK(ctx, gameId, new BaseSdkManager.InitCallback() {
            @Override
            public void onInitSucceed(Object o) {
                log("广告正在请求 placementId:" + placementId);
                adLoaded = false;
                UnityAds.load(placementId, unityAdsLoadListener);
            }
            @Override
            public void onInitFail(Object o) {
                notifyRequestAdFail("init fail: " + o);
            }
        });
        return true;
    }

    @Override
    public void startShowAd() {
        log("startShowAd 展示广告");
        if (ctx == null || ((Activity) ctx).isFinishing()) {
            return;
        }
        ((Activity) ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                log("startShowAd:" + placementId);
                // The flag is reset inside the posted task, just before show, so an earlier show's
                // start callback cannot allow a reward for this one.
                canReportVideoComplete = false;
                UnityAds.show((Activity) ctx, placementId, unityAdsShowListener);
            }
        });

        // adLoaded is cleared as soon as the show is posted, before Unity reports anything, so
        // isLoaded turns false at once.
        adLoaded = false;
    }
}
