package j;

import com.jh.adapters.BaseAdapter;

/** Receives the price that a bidding adapter offers. */
public interface BidCallback extends AdStatusCallback {
    void onBidPrice(BaseAdapter adapter, double price);
}
