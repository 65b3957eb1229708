/*
 * Reads the stored age-restriction flag through PrefsUtils; a flag that was never written counts
 * as false.
 */
package m;

import com.common.common.utils.PrefsUtils;

public class AgeRestrictionHelper {
    public static final String KEY_AGE_RESTRICTED = "AGE_RESTRICTED_USER";

    public static boolean isAgeRestrictedUser() {
        return PrefsUtils.getInstance().getBoolean(KEY_AGE_RESTRICTED, false);
    }
}
