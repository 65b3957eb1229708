/*
 * A singleton that is built on the first getInstance call, using a volatile field and a second
 * check under the class lock. It starts AudienceNetworkAds and sends the init result down
 * BaseSdkManager's success or failure path. It also hands out the SDK's bidder token for a
 * context.
 */
package com.jh.adapters;

import android.content.Context;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.BidderTokenProvider;

public class FacebookSdkManager extends BaseSdkManager {

    private static volatile FacebookSdkManager instance;

    public static FacebookSdkManager getInstance() {
        if (instance == null) {
            synchronized (FacebookSdkManager.class) {
                if (instance == null) {
                    instance = new FacebookSdkManager();
                }
            }
        }

        return instance;
    }

    private FacebookSdkManager() {
        TAG = "FacebookSdkManager ";
    }

    @Override
    public void initPlatforSDK(Context ctx) {
        // Only the context reaches the SDK; FIRSTID and SECONDID are not passed.
        AudienceNetworkAds.buildInitSettings(ctx).withInitListener(new AudienceNetworkAds.InitListener() {
            @Override
            public void onInitialized(AudienceNetworkAds.InitResult initResult) {
                if (initResult.isSuccess()) {
                    OnInitSuccess("");
                } else {
                    // The SDK message is kept in initErrorMsg before the queued callbacks receive
                    // it.
                    initErrorMsg = initResult.getMessage();
                    OnInitFaile(initErrorMsg);
                }
            }
        }).initialize();
    }

    public String getFaceBookToken(Context ctx) {
        return BidderTokenProvider.getBidderToken(ctx);
    }
}
