/*
 * Loads and shows a rewarded video through Chartboost Mediation (Helium) with client-side bidding.
 * startRequestAd splits adIdVals into app id, signature and placement and initializes the SDK
 * through HeliumSdkManager. On success, load() creates the ad, reports a bid request for each
 * configured sub-channel and starts loading. A successful onAdCached reads price, auction id and
 * partner id from the SDK map, looks up the winning sub-channel's VirIds, fills
 * extraReportParameter and reports success with the real eCPM. Show, click, reward and close
 * events are then passed to the base adapter.
 */
package com.jh.adapters;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chartboost.heliumsdk.ad.HeliumFullscreenAdListener;
import com.chartboost.heliumsdk.ad.HeliumRewardedAd;
import com.chartboost.heliumsdk.domain.ChartboostMediationAdException;
import com.common.common.utils.AdUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HeliumC2SRewardedAdapter extends BaseAdapter {

    //平台id
    public static final int ADPLAT_C2S_ID = 128;

    private HeliumRewardedAd mHeliumRewardedAd;
    /**
     * Set by a successful onAdCached and reset by startRequestAd; isLoaded returns it as is.
     */
    private boolean isLoad = false;
    private String mPartnerName = "";//物料预缓存竞价时候选出来出价最高的名称
    /**
     * Sub-channel ids looked up by the winning partner name; setBidPlatformId writes them into
     * extraReportParameter.
     */
    private gson.config.bean.local.VirIds mVirIds = null;
    //对应额外参数关系
    private volatile HashMap<String, Object> extraReportParameter = new HashMap<>();

    public HeliumC2SRewardedAdapter(Context context, g.PlatConfig adConfig,
                                    g.AdListener mAdListener, j.AdStatusCallback callBack) {
        super(context, adConfig, mAdListener, callBack);
    }

    @Override
    public int getMediationType() {
        // Fixed mediation type, passed with each sub-channel report and to setChildParam.
        return 73;
    }

    private void load(String pid) {
        log("load");
        mHeliumRewardedAd = new HeliumRewardedAd(ctx, pid, new HeliumFullscreenAdListener() {
            @Override
            public void onAdCached(@NonNull String placementName, @NonNull String adId, @NonNull Map<String, String> map, @Nullable ChartboostMediationAdException e) {
                log("onAdCache placementName: " + placementName + " heliumAdError: " + e);
                // A non-null exception means caching failed, so failure is reported and no bid
                // data is read.
                if (e != null) {
                    notifyRequestAdFail(e.getMessage());
                    return;
                }
                String price = map.get("price");
                // The parsed price is divided by 1000; for example, if parsePrice yields 2500,
                // bidEcpm is 2.5.
                double bidEcpm = AdUtils.parsePrice(price) / 1000.0;
                log("didReceiveWinningBid ecpm: " + bidEcpm);
                String auctionId = map.get("auction-id");
                // The auction id is used as the creative id, or an empty string when the map has
                // none.
                String creativeId = AdUtils.getStringOrDefault(auctionId, "");
                log(" creativeId:" + creativeId);
                setCreativeId(creativeId);
                //设置子渠道方的信息
                String partnerId = map.get("partner_id");
                mPartnerName = AdUtils.getStringOrDefault(partnerId, "");
                // The partner name selects the sub-channel ids that get the credit; an empty name
                // is still passed to the lookup.
                mVirIds = m.VirIdManager.getInstance().getVirIdsByName(adzConfig, mPartnerName, ADPLAT_C2S_ID);
                log("mPartnerName " + mPartnerName);
                log("mVirIds " + mVirIds);
                // isLoad is set before the reports, so isLoaded is already true when
                // notifyRequestAdSuccess reaches listeners.
                isLoad = true;
                reportUnionBidRequestSuccess(bidEcpm);
                // Runs before notifyRequestAdSuccess, so anything reading getExtraReportParameter
                // on success sees the winner's ids.
                setBidPlatformId();
                notifyRequestAdSuccess(bidEcpm);//bidEcpm传入真实竞价值
            }

            @Override
            public void onAdShown(@NonNull String placementName, @Nullable ChartboostMediationAdException e) {
                log(" onAdShown");
                notifyVideoStarted();
            }

            @Override
            public void onAdClicked(@NonNull String placementName) {
                log("onAdClick placementName: " + placementName);
                notifyClickAd();
            }

            @Override
            public void onAdClosed(@NonNull String placementName, @Nullable ChartboostMediationAdException e) {
                log("onAdClose placementName: " + placementName + " heliumAdError: " + e);
                notifyCloseVideoAd();
            }

            @Override
            public void onAdRewarded(@NonNull String placementName) {
                log("onAdReward placementName: " + placementName);
                // A reward also counts as completion, so both notifications are sent together.
                notifyVideoRewarded("");
                notifyVideoCompleted();
            }

            @Override
            public void onAdImpressionRecorded(@NonNull String placementName) {
                log(" onImpressionRecorded");
            }
        });
        // Bid requests are reported before load(), so they come before any onAdCached result.
        reportChildBidRequest();
        reportUnionBidRequest();
        mHeliumRewardedAd.load();
    }

    private void log(String msg) {
        String tag = adPlatConfig.platId + "------Helium C2S Video ";
        m.Logger.LogDByDebug(tag + msg);
    }

    /**
     * 设置对应竞价平台广告id
     */
    private void setBidPlatformId() {
        int mediationType = getMediationType();//广告平台渠道id
        //设置子广告平台请求成功(竞价)
        m.VirIdManager.setChildParam(extraReportParameter, mVirIds, adPlatConfig.platId, mediationType);
    }

    @Override
    public HashMap<String, Object> getExtraReportParameter() {
        return extraReportParameter;
    }

    @Override
    public boolean isLoaded() {
        return isLoad;
    }

    @Override
    public void onFinishClearCache() {
        log(" onFinishClearCache");
        ((Activity) ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mHeliumRewardedAd != null) {
                    mHeliumRewardedAd.destroy();
                    mHeliumRewardedAd = null;
                }
            }
        });
    }

    @Override
    public  void onPause() {
        log(" onPause");
    }

    @Override
    public  void onResume() {
        log(" onResume");
    }

    //调用三方联合竞价的上报
    public void reportChildBidRequest() {
        List<gson.config.bean.local.VirIds> virIdsList = adPlatConfig.admobPlatVirIds;
        // A null or empty list reports nothing; otherwise one bid-price request is sent for each
        // configured sub-channel.
        if (virIdsList != null && !virIdsList.isEmpty()) {
            for (gson.config.bean.local.VirIds virIds : virIdsList) {
                //广告平台id  子渠道id
                this.reportBidPriceRequest(virIds.getPlatformId(), virIds.getAdzPlat(), virIds.getVirId(), getMediationType(), ADPLAT_C2S_ID);

            }
        }
    }

    @Override
    public void requestTimeOut() {
        log(" requestTimeOut");
    }

    @Override
    public boolean startRequestAd() {
        log(" 广告开始");
        isLoad = false;
        String sdkId = adPlatConfig.adIdVals;
        String[] split = sdkId.split(",");
        // adIdVals needs three comma-separated parts, such as "app,sig,pid"; with fewer parts, or
        // any empty part, the method returns false at once.
        if (split.length < 3) {
            return false;
        }
        String appId = split[0];
        String appSignature = split[1];
        String pid = split[2];
        log("appid : " + appId );
        log("appSignature : " + (TextUtils.isEmpty(appSignature) ? "" : "***"));
        log(" pid : " + pid);

        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appSignature) || TextUtils.isEmpty(pid)) {
            return false;
        }

        if (ctx == null || ((Activity) ctx).isFinishing()) {
            return false;
        }
        // The whole adIdVals string goes to the SDK manager; load runs only after the init
        // callback succeeds, and an init failure is reported as a request failure.
        HeliumSdkManager.getInstance().initSDK(ctx, adPlatConfig.adIdVals, new BaseSdkManager.InitCallback() {
            @Override
            public void onInitSucceed(Object o) {
                load(pid);
            }
            @Override
            public void onInitFail(Object o) {
                log("init fail: " + o);
                notifyRequestAdFail("init fail: " + o);
            }
        });

        // true only means the request was started; the outcome comes later from onAdCached or the
        // init failure.
        return true;
    }

    @Override
    public void startShowAd() {
        log(" showAd ");
        if (ctx == null || ((Activity) ctx).isFinishing()) {
            return;
        }

        ((Activity) ctx).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mHeliumRewardedAd != null) {
                    mHeliumRewardedAd.show();
                }
            }
        });
    }
}
