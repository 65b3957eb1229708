/*
 * Tests MintegralInitManager by swapping in a spied MBridgeSDK, through a static mock of
 * MBridgeSDKFactory or through setBridgeSDK, to watch its privacy calls. The tests expect entry A
 * to pass the age restriction only after initialising, and entry B to set consent only for EEA
 * users. A failed init should keep its message and allow a retry. An init started from a worker
 * thread should finish on the main looper and answer every caller.
 */
package com.jh.adapters;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MintegralInitManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
    /**
     * Each answer a callback gets, in order.
     */
    private final List<String> answers = new ArrayList<>();
    private final BaseSdkManager.InitCallback callback = new BaseSdkManager.InitCallback() {
        @Override
        public void onInitSucceed(Object o) {
            answers.add("succeed");
        }

        @Override
        public void onInitFail(Object o) {
            answers.add("fail " + o);
        }
    };

    @Before
    public void freshManager() throws ReflectiveOperationException {
        // Runs before each test, so every test starts from a manager that never ran.
        Recorder.reset(MintegralInitManager.class);
    }

    @Test
    public void entryInitialisesTheManagerAndThenForwardsTheAgeRestriction() {
        MBridgeSDK sdk = spy(new MBridgeSDK());
        try (MockedStatic<MBridgeSDKFactory> factory = mockStatic(MBridgeSDKFactory.class)) {
            factory.when(MBridgeSDKFactory::getMBridgeSDK).thenReturn(sdk);
            AdsPlatformEntryA entry = new AdsPlatformEntryA();
            // commit writes synchronously, so the flag is already stored for the calls below.
            prefs.edit().putBoolean(m.AgeRestrictionHelper.KEY_AGE_RESTRICTED, true).commit();
            // Before the manager has initialised, the age restriction is expected not to reach the
            // SDK.
            entry.updatePrivacyStates();
            verify(sdk, never()).setCoppaStatus(any(), anyBoolean());

            entry.initAdsSdk(app, "appId,appKey");
            MintegralInitManager manager = MintegralInitManager.getInstance();
            assertTrue(manager.isInit());
            assertEquals("appId", manager.FIRSTID);
            assertEquals("appKey", manager.SECONDID);
            entry.updatePrivacyStates();
            // After init, the stored flag true is expected to be passed as the COPPA status.
            verify(sdk).setCoppaStatus(app, true);
        }
        // Entry A keeps the default false for splashInitAdvance; entry B is expected to return
        // true.
        assertFalse(new AdsPlatformEntryA().splashInitAdvance());
        assertTrue(new AdsPlatformEntryB().splashInitAdvance());
    }

    @Test
    public void consentIsGivenOnlyToEeaUsers() throws ReflectiveOperationException {
        // gdprApplies, purpose consents, the consent status expected (null: none is set)
        Object[][] cases = {{1, "1111", 1}, {1, "1100", 0}, {0, "1111", null}};
        // gdprApplies 1 with "1111" grants purposes 1, 3 and 4, as
        // ConsentManager.isAllowPersonalAds checks, so status 1 is expected; "1100" lacks 3 and 4,
        // so 0 is expected; gdprApplies 0 expects no call.
        for (Object[] c : cases) {
            Recorder.reset(MintegralInitManager.class);
            prefs.edit().putInt("IABTCF_gdprApplies", (Integer) c[0])
                    .putString("IABTCF_PurposeConsents", (String) c[1]).commit();
            MBridgeSDK sdk = spy(new MBridgeSDK());
            // setBridgeSDK lets the fresh manager use the spy without a static mock.
            MintegralInitManager.getInstance().setBridgeSDK(sdk);
            new AdsPlatformEntryB().initAdsSdk(app, "appId,appKey");
            if (c[2] == null) {
                verify(sdk, never()).setConsentStatus(any(), anyInt());
            } else {
                verify(sdk).setConsentStatus(app, (Integer) c[2]);
            }
        }
    }

    @Test
    public void failedInitKeepsItsMessageAndALaterInitTriesAgain() {
        MintegralInitManager manager = MintegralInitManager.getInstance();
        // The trailing comma leaves SECONDID empty; this init is expected to fail at once with a
        // non-empty message and answer the callback once.
        manager.initSDK(app, "appId,", callback);
        assertFalse(manager.isInit());
        assertFalse(manager.initErrorMsg.isEmpty());
        assertEquals(List.of("fail " + manager.initErrorMsg), answers);

        // The failure cleared isIniting and isInit stayed false, so the callback is queued again
        // and a full init runs.
        manager.initSDK(app, "appId,appKey", callback);
        assertTrue(manager.isInit());
        assertEquals("succeed", answers.get(1));
    }

    @Test
    public void initOffTheMainThreadRunsOnTheMainLooperAndAnswersEveryCaller() throws InterruptedException {
        MintegralInitManager manager = MintegralInitManager.getInstance();
        Thread worker = new Thread(() -> {
            // The first call starts the init; the second finds it in progress and only queues its
            // callback.
            manager.initSDK(app, "appId,appKey", callback);
            manager.initSDK(app, "appId,appKey", callback);
        });
        worker.start();
        worker.join();
        assertFalse(manager.isInit());

        // Idling the main looper runs the posted init, whose success answers both queued
        // callbacks.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manager.isInit());
        assertEquals(List.of("succeed", "succeed"), answers);
    }
}
