/*
 * Base for a platform entry: its platform ids, SDK start and privacy update; splashInitAdvance is
 * false unless overridden.
 */
package com.jh.adapters;

import android.app.Application;

public abstract class BaseAdsPlatform {

    public abstract int[] getPLAT_IDS();

    public abstract void initAdsSdk(Application app, String jsonString);

    public abstract void updatePrivacyStates();

    public boolean splashInitAdvance() {
        return false;
    }
}
