/*
 * Checks HeliumC2SRewardedAdapter against the winning bid set on HeliumRewardedAd. A request needs
 * three ad ids with a non-empty placement. A load reports each partner's virtual ids, a union bid
 * and its success, then signals success with the winner's child ids. Showing is expected to reward
 * and close. A bid without a price gives ecpm 0, an unknown partner adds no child ids, and an
 * empty bid fails with "No fill".
 */
package com.jh.adapters;

import static org.junit.Assert.*;

import android.app.Activity;

import com.chartboost.heliumsdk.ad.HeliumRewardedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import gson.config.bean.local.VirIds;

@RunWith(RobolectricTestRunner.class)
public class HeliumC2SRewardedAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Recorder recorder = new Recorder();

    /**
     * ADPLAT_C2S_ID is 128 in the expected reports; virtual ids are given for the partners
     * facebook and admob.
     */
    private HeliumC2SRewardedAdapter adapter(String ids) {
        g.PlatConfig config = Recorder.config(new g.PlatConfig(), HeliumC2SRewardedAdapter.ADPLAT_C2S_ID, ids);
        config.admobPlatVirIds = List.of(new VirIds(737, "facebook", "fb-1"), new VirIds(108, "admob", "ad-1"));
        return new HeliumC2SRewardedAdapter(activity, config, recorder, recorder);
    }

    @Test
    public void winningBidIsReportedAndTheShowRewards() {
        HeliumRewardedAd.setWinningBid(Map.of("price", "2500", "partner_id", "admob", "auction-id", "a-1"));
        // Two ids, or three with an empty placement id, must make startRequestAd return false.
        assertFalse(adapter("app,sig").startRequestAd());
        assertFalse(adapter("app,,placement").startRequestAd());
        HeliumC2SRewardedAdapter adapter = adapter("app,sig,placement");
        assertTrue(adapter.startRequestAd());
        assertTrue(adapter.isLoaded());
        // One bidPriceRequest per VirIds in list order, then the union bid; price "2500" is
        // expected as ecpm 2.5 and "auction-id" as creativeId, and the admob winner adds child ids
        // 108 and ad-1 with mediationType 73.
        assertEquals(List.of(
                "report bidPriceRequest {adzPlat=facebook, mediationType=73, platId=128, platformId=737, virId=fb-1}",
                "report bidPriceRequest {adzPlat=admob, mediationType=73, platId=128, platformId=108, virId=ad-1}",
                "report unionBidRequest {platId=128}",
                "report unionBidRequestSuccess {creativeId=a-1, ecpm=2.5, platId=128}",
                "success 2.5 {childAdzPlat=admob, childPlatId=108, childVirId=ad-1, mediationType=73, platId=128}"),
                recorder.events);

        recorder.events.clear();
        adapter.startShowAd();
        // The reward string is expected to be empty, hence the trailing space.
        assertEquals(List.of("videoStarted", "videoRewarded ", "videoCompleted", "close"), recorder.events);
    }

    @Test
    public void partnerWithoutVirtualIdsAndBidWithoutPriceAddNoChildIds() {
        HeliumRewardedAd.setWinningBid(Map.of("partner_id", "unity"));
        adapter("app,sig,placement").startRequestAd();
        assertEquals("success 0.0 {mediationType=73, platId=128}", recorder.events.get(recorder.events.size() - 1));
    }

    @Test
    public void failedLoadIsReportedAsFailure() {
        HeliumRewardedAd.setWinningBid(Map.of());
        adapter("app,sig,placement").startRequestAd();
        // Index 3 follows the two bidPriceRequest reports and the unionBidRequest report.
        assertEquals("fail No fill", recorder.events.get(3));
    }
}
