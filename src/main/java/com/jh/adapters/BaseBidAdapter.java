/*
 * Adds bidding to BaseAdapter: a subclass returns a BidRequest from preLoadBid and takes the
 * auction's BidResult in onBidResult, while notifyBidPrice sends a price to the BidCallback, which
 * also receives the reports.
 */
package com.jh.adapters;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** An adapter in an auction: it builds the bid request, hears the result, and loads only after it won. */
public abstract class BaseBidAdapter extends BaseAdapter {
    private final j.BidCallback mBidCallback;

    public BaseBidAdapter(Context context, g.BidConfig adConfig, g.AdListener listener, j.BidCallback callback) {
        super(context, adConfig, listener, callback);
        mBidCallback = callback;
    }

    public abstract d.BidRequest preLoadBid();

    public abstract void onBidResult(d.BidResult resultBidder);

    public void notifyBidPrice(double price) {
        mBidCallback.onBidPrice(this, price);
    }

    public void receiveBidResult(boolean isSuccess, double price, String winUrl, Map<String, Object> extMap) {
        // Only a won bid replaces ecpm, but the result is reported either way: (true, 3.5,
        // "win-url") reports isSuccess=true, price=3.5, winUrl=win-url plus platId.
        if (isSuccess) {
            ecpm = price;
        }
        Map<String, Object> values = new HashMap<>();
        values.put("isSuccess", isSuccess);
        values.put("price", price);
        values.put("winUrl", winUrl);
        report("bidResult", values);
    }
}
