/*
 * Maps platform ids 111 and 790 to the shared MintegralInitManager, and differs from the 108/807
 * entry only by answering true to splashInitAdvance.
 */
package com.jh.adapters;

import android.app.Application;

public class AdsPlatformEntryB extends BaseAdsPlatform {
    public static final int[] PLAT_IDS = new int[]{
            111, 790
    };

    @Override
    public int[] getPLAT_IDS() {
        return PLAT_IDS;
    }

    @Override
    public void initAdsSdk(Application app, String jsonString) {
        MintegralInitManager.getInstance().initSDK(app, jsonString, null);
    }

    @Override
    public void updatePrivacyStates() {
        // Does nothing until init has finished.
        if(MintegralInitManager.getInstance().isInit()){
            MintegralInitManager.getInstance().updatePrivacyStates();
        }
    }

    @Override
    public boolean splashInitAdvance() {
        return true;
    }
}
