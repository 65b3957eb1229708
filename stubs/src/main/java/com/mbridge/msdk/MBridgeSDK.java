// Stand-in for the Mintegral SDK, so MintegralInitManager runs here; it serves no real ads.
package com.mbridge.msdk;

import android.content.Context;
import android.text.TextUtils;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

public class MBridgeSDK {

    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> configuration, Context context, SDKInitStatusListener listener) {
        if (TextUtils.isEmpty(configuration.get("appId")) || TextUtils.isEmpty(configuration.get("appKey"))) {
            listener.onInitFail("Empty app id or app key");
        } else {
            listener.onInitSuccess();
        }
    }

    /**
     * This stub ignores these privacy, consent and COPPA settings, which the real SDK records.
     */
    public void setUserPrivateInfoType(Context context, String key, int value) {
    }

    public void setConsentStatus(Context context, int status) {
    }

    public void setCoppaStatus(Context context, boolean isChild) {
    }
}
