/*
 * Implemented by Recorder in tests; each of BaseAdapter's notify methods calls one of these and
 * passes the adapter that raised the event.
 */
package g;

import com.jh.adapters.BaseAdapter;

/** What an adapter tells the mediation layer. */
public interface AdListener {
    void onRequestAdSuccess(BaseAdapter adapter, double ecpm);

    void onRequestAdFail(BaseAdapter adapter, String msg);

    void onShowAd(BaseAdapter adapter);

    void onClickAd(BaseAdapter adapter);

    void onCloseAd(BaseAdapter adapter);

    void onVideoStarted(BaseAdapter adapter);

    void onVideoCompleted(BaseAdapter adapter);

    void onVideoRewarded(BaseAdapter adapter, String reward);
}
