/*
 * Runnable that passes fbw through xh_3.zwy, gives the result to xh_3.avp, then calls ev.
 */
package com.bytedance.sdk.openadsdk.activity;

final class TTBaseVideoActivity$3 implements Runnable {
    final TTBaseVideoActivity activity;

    TTBaseVideoActivity$3(TTBaseVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() { 
        activity.xh_3.avp.lj(activity.xh_3.zwy.lj(activity.fbw));
        activity.ev();
    }
}
