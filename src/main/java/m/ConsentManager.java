package m;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/** Reads the IAB TCF v2 consent that the app's consent form stored. */
public class ConsentManager {
    private static final ConsentManager instance = new ConsentManager();

    public static ConsentManager getInstance() {
        return instance;
    }

    private SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean isLocationEea(Context context) {
        return prefs(context).getInt("IABTCF_gdprApplies", 0) == 1;
    }

    // Personal ads need purposes 1 (store), 3 and 4 (personalised ads profile and selection).
    public boolean isAllowPersonalAds(Context context) {
        String consents = prefs(context).getString("IABTCF_PurposeConsents", "");
        return consents.length() >= 4 && consents.charAt(0) == '1'
                && consents.charAt(2) == '1' && consents.charAt(3) == '1';
    }
}
