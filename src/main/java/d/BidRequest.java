/*
 * A fluent holder for bid request fields: each setter stores one value and returns this, so the
 * calls chain.
 */
package d;

/** What a bidding adapter asks the auction for; the caller that sends the bid reads the fields. */
public class BidRequest {
    /**
     * From ad ids "123_456,x" on platform 737, the Facebook bid test expects bidName
     * "facebook_737", platId "737", appId "123", placementId "123_456", a non-empty token, instl
     * 1, and adzType copied from the zone.
     */
    public String bidName;
    public String platId;
    public String appId;
    public String placementId;
    public String token;
    public int instl;
    public int adzType;
    public String impressionId;

    public BidRequest setBidName(String bidName) {
        this.bidName = bidName;
        return this;
    }

    public BidRequest setPlatId(String platId) {
        this.platId = platId;
        return this;
    }

    public BidRequest setAppId(String appId) {
        this.appId = appId;
        return this;
    }

    public BidRequest setPlacementId(String placementId) {
        this.placementId = placementId;
        return this;
    }

    public BidRequest setToken(String token) {
        this.token = token;
        return this;
    }

    public BidRequest setInstl(int instl) {
        this.instl = instl;
        return this;
    }

    public BidRequest setAdzType(int adzType) {
        this.adzType = adzType;
        return this;
    }

    public BidRequest setImpressionId(String impressionId) {
        this.impressionId = impressionId;
        return this;
    }
}
