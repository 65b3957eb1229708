/*
 * Serves as the AdListener, AdStatusCallback and BidCallback of the adapters under test. Each
 * callback appends one string to events, which tests compare with expected lists. It also builds
 * platform configs that each sit alone in their own zone, and clears manager singletons between
 * tests.
 */
package com.jh.adapters;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/** Plays the mediation layer: writes down every event, report and bid price. */
public class Recorder implements g.AdListener, j.BidCallback {
    public final List<String> events = new ArrayList<>();

    /** A platform config in a zone of its own. */
    static <T extends g.PlatConfig> T config(T config, int platId, String adIdVals) {
        config.platId = platId;
        config.adIdVals = adIdVals;
        config.adzConfig = new g.AdzConfig();
        // The zone lists only this config, so VirIdManager.getVirIdsByName searches just this
        // config, by its platId.
        config.adzConfig.adPlatDistribConfigs = List.of(config);
        return config;
    }

    /** Drops a manager's singleton, so a test starts from a manager that never ran. */
    static void reset(Class<? extends BaseSdkManager> manager) throws ReflectiveOperationException {
        // The manager class must declare a static field named "instance", or getDeclaredField
        // throws NoSuchFieldException; the managers shown keep it private, hence setAccessible.
        Field instance = manager.getDeclaredField("instance");
        instance.setAccessible(true);
        // A null receiver sets the static field, so the next getInstance builds a new manager.
        instance.set(null, null);
    }

    @Override
    public void onRequestAdSuccess(BaseAdapter adapter, double ecpm) {
        // TreeMap sorts the keys, so the text is stable for comparison, e.g. {childAdzPlat=admob,
        // childPlatId=108, childVirId=ad-1, mediationType=73, platId=128}.
        events.add("success " + ecpm + " " + new TreeMap<>(adapter.getExtraReportParameter()));
    }

    @Override
    public void onRequestAdFail(BaseAdapter adapter, String msg) {
        events.add("fail " + msg);
    }

    @Override
    public void onShowAd(BaseAdapter adapter) {
        events.add("show");
    }

    @Override
    public void onClickAd(BaseAdapter adapter) {
        events.add("click");
    }

    @Override
    public void onCloseAd(BaseAdapter adapter) {
        events.add("close");
    }

    @Override
    public void onVideoStarted(BaseAdapter adapter) {
        events.add("videoStarted");
    }

    @Override
    public void onVideoCompleted(BaseAdapter adapter) {
        events.add("videoCompleted");
    }

    @Override
    public void onVideoRewarded(BaseAdapter adapter, String reward) {
        // An empty reward gives "videoRewarded " with a trailing space.
        events.add("videoRewarded " + reward);
    }

    @Override
    public void onReport(BaseAdapter adapter, String name, Map<String, Object> values) {
        // The values are sorted by key here too, so platId lands in a fixed place whichever method
        // added it.
        events.add("report " + name + " " + new TreeMap<>(values));
    }

    @Override
    public void onBidPrice(BaseAdapter adapter, double price) {
        events.add("bidPrice " + price);
    }
}
