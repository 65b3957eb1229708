/*
 * A platform manager subclass starts its SDK through initSDK, which splits the id string into
 * FIRSTID and SECONDID before calling initPlatforSDK. The subclass reports back through
 * OnInitSuccess or OnInitFaile; each clears the in-progress flag and answers every queued
 * callback. After a success, later callers are answered at once; after a failure, the next initSDK
 * call starts over.
 */
package com.jh.adapters;

import android.content.Context;

import com.common.common.AppContextProvider;

import java.util.ArrayList;
import java.util.List;

/** Shared init flow of the SDK managers: callbacks wait in a queue until the platform SDK answers. */
public abstract class BaseSdkManager {
    protected String TAG = "BaseSdkManager ";
    protected String FIRSTID = "";
    protected String SECONDID = "";
    protected String initErrorMsg = "";
    private boolean isInit = false;
    private boolean isIniting = false;
    private final List<InitCallback> initCallbacks = new ArrayList<>();

    public interface InitCallback {
        void onInitSucceed(Object o);

        void onInitFail(Object o);
    }

    public abstract void initPlatforSDK(Context ctx);

    public void initSDK(Context ctx, String ids, InitCallback callback) {
        AppContextProvider.setAppContext(ctx.getApplicationContext());
        if (isInit) {
            if (callback != null) {
                callback.onInitSucceed("");
            }
            return;
        }
        if (callback != null) {
            initCallbacks.add(callback);
        }
        if (isIniting) {
            return;
        }
        isIniting = true;
        // Limit -1 keeps empty fields: "appId," gives FIRSTID "appId" and SECONDID "", and "appId"
        // alone also leaves SECONDID "".
        String[] split = ids.split(",", -1);
        FIRSTID = split[0];
        SECONDID = split.length > 1 ? split[1] : "";
        initPlatforSDK(ctx);
    }

    public boolean isInit() {
        return isInit;
    }

    public void OnInitSuccess(Object o) {
        isInit = true;
        isIniting = false;
        for (InitCallback callback : takeCallbacks()) {
            callback.onInitSucceed(o);
        }
    }

    public void OnInitFaile(Object o) {
        isIniting = false;
        for (InitCallback callback : takeCallbacks()) {
            callback.onInitFail(o);
        }
    }

    /**
     * Copies and empties the queue before answering, so a callback that calls initSDK again waits
     * for the next attempt and is not answered in this loop.
     */
    private List<InitCallback> takeCallbacks() {
        List<InitCallback> callbacks = new ArrayList<>(initCallbacks);
        initCallbacks.clear();
        return callbacks;
    }

    public void updatePrivacyStates() {
    }
}
