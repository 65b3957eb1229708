package gson.config.bean.local;

/** The virtual ids of one child partner of a bidding platform. */
public class VirIds {
    private final int platformId;
    private final String adzPlat;
    private final String virId;

    public VirIds(int platformId, String adzPlat, String virId) {
        this.platformId = platformId;
        this.adzPlat = adzPlat;
        this.virId = virId;
    }

    public int getPlatformId() {
        return platformId;
    }

    public String getAdzPlat() {
        return adzPlat;
    }

    public String getVirId() {
        return virId;
    }
}
