/*
 * Relays common.lj.xh callbacks to the owning TTBaseVideoActivity: xh finishes it, and lj calls
 * its lj(true, 4).
 */
package com.bytedance.sdk.openadsdk.activity;

final class TTBaseVideoActivity$2 implements com.bytedance.sdk.openadsdk.common.lj.xh {
    final TTBaseVideoActivity activity;

    TTBaseVideoActivity$2(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void xh() {
        activity.finish();
    }

    @Override
    public void lj() {
        activity.lj(true, 4);
    }
}
