// Stand-in for the Facebook Audience Network SDK, so the adapters run here; it serves no real ads.
package com.facebook.ads;

import android.content.Context;

import java.util.UUID;

public class BidderTokenProvider {

    public static String getBidderToken(Context context) {
        return context == null ? null : UUID.randomUUID().toString();
    }
}
