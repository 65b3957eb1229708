/*
 * Checks FacebookBidInterstitialAdapter's bid flow. A request is built only after
 * FacebookSdkManager has started and both ad ids are set. A won bid with a payload loads and
 * shows. An empty payload fails with an SDK message naming the placement, and onFinishClearCache
 * drops a loaded ad.
 */
package com.jh.adapters;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FacebookBidInterstitialAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Recorder recorder = new Recorder();

    /**
     * ADPLAT_BKS_ID is 737 according to the assertions; the zone's adzType 2 is expected back in
     * the request.
     */
    private FacebookBidInterstitialAdapter adapter(String ids) {
        g.BidConfig config = Recorder.config(new g.BidConfig(), FacebookBidInterstitialAdapter.ADPLAT_BKS_ID, ids);
        config.adzConfig.adzType = 2;
        return new FacebookBidInterstitialAdapter(activity, config, recorder, recorder);
    }

    @Test
    public void wonBidLoadsAndShows() throws ReflectiveOperationException {
        // The manager is reset, so the first preLoadBid meets an SDK that never ran; that call is
        // expected to return null and start it.
        Recorder.reset(FacebookSdkManager.class);
        FacebookBidInterstitialAdapter adapter = adapter("123_456,x");
        assertNull(adapter.preLoadBid());
        assertTrue(FacebookSdkManager.getInstance().isInit());
        // A single ad id is expected to give no request.
        assertNull(adapter("123_456").preLoadBid());

        d.BidRequest request = adapter.preLoadBid();
        assertEquals("facebook_737", request.bidName);
        assertEquals("737", request.platId);
        // appId is expected to be the part of the placement id before "_".
        assertEquals("123", request.appId);
        assertEquals("123_456", request.placementId);
        assertFalse(TextUtils.isEmpty(request.token));
        assertEquals(1, request.instl);
        assertEquals(2, request.adzType);

        adapter.onBidResult(new d.BidResult("payload", 3.5));
        adapter.receiveBidResult(true, 3.5, "win-url", null);
        assertTrue(adapter.startRequestAd());
        assertTrue(adapter.isLoaded());
        adapter.startShowAd();
        shadowOf(Looper.getMainLooper()).idle();
        // Expected order: the bid price, the bidResult report with platId added by
        // BaseAdapter.report, success at ecpm 3.5 with no extra parameters, then show and close.
        assertEquals(List.of("bidPrice 3.5",
                "report bidResult {isSuccess=true, platId=737, price=3.5, winUrl=win-url}",
                "success 3.5 {}", "show", "close"), recorder.events);
    }

    @Test
    public void emptyPayloadFailsWithTheSdkMessageAndClearingDropsALoadedAd() {
        // Starts the manager directly, so preLoadBid finds it running; an empty id string leaves
        // FIRSTID and SECONDID empty, and FacebookSdkManager does not pass them on.
        FacebookSdkManager.getInstance().initSDK(activity, "", null);
        FacebookBidInterstitialAdapter adapter = adapter("123_456,x");
        adapter.preLoadBid();
        adapter.onBidResult(new d.BidResult("", 1.0));
        adapter.startRequestAd();
        assertFalse(adapter.isLoaded());
        // Index 1 follows the bid price event, and the failure text is expected to contain the
        // placement id.
        assertTrue(recorder.events.get(1).matches("fail .*123_456.*"));

        adapter.onBidResult(new d.BidResult("payload", 1.0));
        adapter.startRequestAd();
        assertTrue(adapter.isLoaded());
        // Clearing after a load must leave isLoaded false.
        adapter.onFinishClearCache();
        assertFalse(adapter.isLoaded());
    }
}
