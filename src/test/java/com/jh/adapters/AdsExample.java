/*
 * Runs under Robolectric and prints instead of asserting. It starts the SDKs through
 * AdsPlatformEntryA, then drives a Facebook bid interstitial, a Helium C2S rewarded and a Unity
 * interstitial video adapter through request and show, using one Recorder as listener and callback
 * for all three.
 */
package com.jh.adapters;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.chartboost.heliumsdk.ad.HeliumRewardedAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

import gson.config.bean.local.VirIds;

/** Plays the app's part: starts the SDK, then shows one ad with each adapter, printing all it hears. */
@RunWith(RobolectricTestRunner.class)
public class AdsExample {
    private final Recorder recorder = new Recorder();

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // MintegralInitManagerTest expects this string to give FIRSTID "appId" and SECONDID
        // "appKey".
        new AdsPlatformEntryA().initAdsSdk(activity.getApplication(), "appId,appKey");
        System.out.println("Mintegral initialised: " + MintegralInitManager.getInstance().isInit());

        FacebookBidInterstitialAdapter facebook = new FacebookBidInterstitialAdapter(activity,
                Recorder.config(new g.BidConfig(), 737, "123_456,x"), recorder, recorder);
        // Called once only for its effect: the Facebook test expects the first call on a fresh
        // manager to return null while it starts the SDK, so the second call's request is the one
        // printed.
        facebook.preLoadBid();
        System.out.println("bid request: " + facebook.preLoadBid().bidName);
        // The adapter is given a won bid with a payload before the request, since it loads from
        // that bid.
        facebook.onBidResult(new d.BidResult("payload", 3.5));
        facebook.receiveBidResult(true, 3.5, "", null);
        play(facebook);

        g.PlatConfig helium = Recorder.config(new g.PlatConfig(), 128, "app,sig,placement");
        helium.admobPlatVirIds = List.of(new VirIds(108, "admob", "ad-1"));
        // Price "2500" is expected to become ecpm 2.5, and partner "admob" matches the VirIds set
        // above.
        HeliumRewardedAd.setWinningBid(Map.of("price", "2500", "partner_id", "admob", "auction-id", "a-1"));
        play(new HeliumC2SRewardedAdapter(activity, helium, recorder, recorder));

        play(new UnityInterstitialVideoAdapter(activity,
                Recorder.config(new g.PlatConfig(), 244, "game1,video"), recorder, recorder));
    }

    private void play(BaseAdapter adapter) {
        adapter.startRequestAd();
        adapter.startShowAd();
        // Runs the tasks posted to the main looper, so callbacks delivered there are recorded
        // before printing.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println(adapter.getClass().getSimpleName() + ":");
        recorder.events.forEach(event -> System.out.println("  " + event));
        // Cleared so that each adapter's printout holds only its own events.
        recorder.events.clear();
    }
}
