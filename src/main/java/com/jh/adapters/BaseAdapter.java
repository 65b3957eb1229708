/*
 * Base for ad adapters: a subclass implements loading, showing, load state, cache clearing and
 * timeout, and calls the notify methods, which pass each event with this adapter to the
 * AdListener. The report methods build named value maps for the AdStatusCallback. The ecpm field
 * is the price that each success notice carries, and creativeId goes only into the union bid
 * success report.
 */
package com.jh.adapters;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** One ad placement on one platform: hands its events to the listener and its reports to the status callback. */
public abstract class BaseAdapter {
    /**
     * 10 * 1000 = 10000, returned by getShowOutTime unless a subclass overrides it.
     */
    public static final int DEFAULT_SHOW_OUT_TIME = 10 * 1000;
    protected Context ctx;
    protected g.PlatConfig adPlatConfig;
    protected g.AdzConfig adzConfig;
    protected g.AdListener mAdListener;
    protected j.AdStatusCallback mStatusCallback;
    /**
     * Price passed to onRequestAdSuccess; stays 0 until notifyRequestAdSuccess(double) or a won
     * BaseBidAdapter.receiveBidResult sets it.
     */
    protected double ecpm = 0;
    private String creativeId = "";

    public BaseAdapter(Context context, g.PlatConfig adConfig, g.AdListener listener, j.AdStatusCallback callback) {
        ctx = context;
        adPlatConfig = adConfig;
        // The zone is read from the platform config, so adConfig must not be null.
        adzConfig = adConfig.adzConfig;
        mAdListener = listener;
        mStatusCallback = callback;
    }

    public abstract boolean isLoaded();

    public abstract boolean startRequestAd();

    public abstract void startShowAd();

    public abstract void onFinishClearCache();

    public abstract void requestTimeOut();

    public void onPause() {
    }

    public void onResume() {
    }

    public int getMediationType() {
        return 0;
    }

    public Map<String, Object> getExtraReportParameter() {
        return new HashMap<>();
    }

    public int getShowOutTime() {
        return DEFAULT_SHOW_OUT_TIME;
    }

    public void finish() {
        onFinishClearCache();
    }

    public void setCreativeId(String creativeId) {
        this.creativeId = creativeId;
    }

    public void notifyRequestAdSuccess() {
        mAdListener.onRequestAdSuccess(this, ecpm);
    }

    public void notifyRequestAdSuccess(double ecpm) {
        this.ecpm = ecpm;
        notifyRequestAdSuccess();
    }

    public void notifyRequestAdFail(String msg) {
        mAdListener.onRequestAdFail(this, msg);
    }

    public void notifyShowAd() {
        mAdListener.onShowAd(this);
    }

    public void notifyClickAd() {
        mAdListener.onClickAd(this);
    }

    public void notifyCloseAd() {
        mAdListener.onCloseAd(this);
    }

    public void notifyCloseVideoAd() {
        notifyCloseAd();
    }

    public void notifyVideoStarted() {
        mAdListener.onVideoStarted(this);
    }

    public void notifyVideoCompleted() {
        mAdListener.onVideoCompleted(this);
    }

    public void notifyVideoRewarded(String reward) {
        mAdListener.onVideoRewarded(this, reward);
    }

    public void reportUnionBidRequest() {
        report("unionBidRequest", new HashMap<>());
    }

    public void reportUnionBidRequestSuccess(double ecpm) {
        // Copies the extra parameters into a new map, so report can add platId without changing
        // the subclass's map; ecpm and creativeId then overwrite any keys of the same name. The
        // Helium test expects {creativeId=a-1, ecpm=2.5, platId=128}.
        Map<String, Object> values = new HashMap<>(getExtraReportParameter());
        values.put("ecpm", ecpm);
        values.put("creativeId", creativeId);
        report("unionBidRequestSuccess", values);
    }

    public void reportBidPriceRequest(int platformId, String adzPlat, String virId, int mediationType, int platId) {
        Map<String, Object> values = new HashMap<>();
        values.put("platformId", platformId);
        values.put("adzPlat", adzPlat);
        values.put("virId", virId);
        values.put("mediationType", mediationType);
        values.put("platId", platId);
        report("bidPriceRequest", values);
    }

    protected void report(String name, Map<String, Object> values) {
        // putIfAbsent keeps a platId the caller already set, as bidPriceRequest does. The map is
        // changed in place, so it must be mutable; in the Facebook test the bidResult map gains
        // platId=737.
        values.putIfAbsent("platId", adPlatConfig.platId);
        mStatusCallback.onReport(this, name, values);
    }
}
