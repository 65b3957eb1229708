/*
 * Exercises UnityInterstitialVideoAdapter under Robolectric against the Unity Ads stub: the ids
 * string decides whether a request starts, a loaded placement shows once and logs its callbacks to
 * recorder.events, and a preference switches the show timeout.
 */
package com.jh.adapters;

import static org.junit.Assert.*;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.common.common.AppContextProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UnityInterstitialVideoAdapterTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Recorder recorder = new Recorder();

    private UnityInterstitialVideoAdapter adapter(String ids) {
        g.PlatConfig config = Recorder.config(new g.PlatConfig(), UnityInterstitialVideoAdapter.ADPLAT_ID, ids);
        return new UnityInterstitialVideoAdapter(activity, config, recorder, recorder);
    }

    @Test
    public void loadedPlacementShowsAndRewards() {
        // An ids string whose second entry is missing or empty must not start a request.
        assertFalse(adapter("game1").startRequestAd());
        assertFalse(adapter("game1,,x").startRequestAd());

        // The stub's UnityAds.load marks the placement loaded at once, so isLoaded holds right
        // after startRequestAd.
        UnityInterstitialVideoAdapter adapter = adapter("game1,video");
        assertTrue(adapter.startRequestAd());
        assertTrue(adapter.isLoaded());
        adapter.startShowAd();
        // The stub's UnityAds.show removes the placement from its loaded set, so one load serves
        // one show.
        assertFalse(adapter.isLoaded());
        assertEquals(List.of("success 0.0 {}", "videoStarted", "videoCompleted", "videoRewarded ", "close"),
                recorder.events);
    }

    @Test
    public void failedShowOnlyCloses() {
        // With no load, the stub reports a show failure, and the expected log has only the close
        // event.
        adapter("game1,never-loaded").startShowAd();
        assertEquals(List.of("close"), recorder.events);
    }

    @Test
    public void showTimeoutFollowsThePrefAndARequestTimeOutDropsTheAd() {
        // The app context is set before getShowOutTime, whose result the test expects to follow
        // the UNITY_IS_SHOW_FLAG preference.
        AppContextProvider.setAppContext(activity.getApplicationContext());
        UnityInterstitialVideoAdapter adapter = adapter("game1,timeout");
        assertEquals(60000, adapter.getShowOutTime());
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("UNITY_IS_SHOW_FLAG", true).commit();
        assertEquals(BaseAdapter.DEFAULT_SHOW_OUT_TIME, adapter.getShowOutTime());

        adapter.startRequestAd();
        assertTrue(adapter.isLoaded());
        adapter.requestTimeOut();
        assertFalse(adapter.isLoaded());
    }
}
