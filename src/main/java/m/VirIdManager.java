/*
 * A singleton lookup that scans a zone's platform configs for the given platId and returns the
 * first VirIds whose adzPlat equals the partner id. setChildParam writes platId and mediationType
 * into a report map, then either adds or removes the three child id keys.
 */
package m;

import java.util.Map;

import g.AdzConfig;
import g.PlatConfig;
import gson.config.bean.local.VirIds;

/** Finds the virtual ids of the partner that won a platform's auction, and adds them to reports. */
public class VirIdManager {
    private static final VirIdManager instance = new VirIdManager();

    public static VirIdManager getInstance() {
        return instance;
    }

    public VirIds getVirIdsByName(AdzConfig adzConfig, String partnerId, int platId) {
        // A zone without configs gives null, as does no match; partnerId must not be null, because
        // equals is called on it.
        if (adzConfig == null || adzConfig.adPlatDistribConfigs == null) {
            return null;
        }
        for (PlatConfig platConfig : adzConfig.adPlatDistribConfigs) {
            if (platConfig.platId != platId || platConfig.admobPlatVirIds == null) {
                continue;
            }
            for (VirIds virIds : platConfig.admobPlatVirIds) {
                // In the Helium test the partner "admob", checked against the list [facebook,
                // admob], returns VirIds(108, "admob", "ad-1").
                if (partnerId.equals(virIds.getAdzPlat())) {
                    return virIds;
                }
            }
        }
        return null;
    }

    public static void setChildParam(Map<String, Object> map, VirIds virIds, int platId, int mediationType) {
        map.put("platId", platId);
        map.put("mediationType", mediationType);
        // Without virIds the child keys are removed, so a reused map loses an earlier winner's
        // ids; for partner "unity" the Helium test expects only mediationType and platId.
        if (virIds == null) {
            map.remove("childPlatId");
            map.remove("childAdzPlat");
            map.remove("childVirId");
            return;
        }
        map.put("childPlatId", virIds.getPlatformId());
        map.put("childAdzPlat", virIds.getAdzPlat());
        map.put("childVirId", virIds.getVirId());
    }
}
