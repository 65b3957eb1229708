// Stand-in for the Mintegral SDK, so MintegralInitManager runs here; it serves no real ads.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String errorMsg);
}
