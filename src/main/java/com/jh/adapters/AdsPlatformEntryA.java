/*
 * Maps platform ids 108, 807, 881 and 144 to the shared MintegralInitManager singleton, which does
 * SDK setup and privacy refreshes.
 */
package com.jh.adapters;

import android.app.Application;

public class AdsPlatformEntryA extends BaseAdsPlatform {
    public static final int[] PLAT_IDS = new int[]{
            108, 807, 881, 144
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
        // Skipped until init has finished, so an early call does nothing.
        if(MintegralInitManager.getInstance().isInit()){
            MintegralInitManager.getInstance().updatePrivacyStates();
        }
    }
}
