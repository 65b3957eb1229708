package g;

import java.util.List;

import gson.config.bean.local.VirIds;

/** One platform of an ad zone: its id, its ad ids ("a,b,c") and the virtual ids of its partners. */
public class PlatConfig {
    public AdzConfig adzConfig;
    public int platId;
    public String adIdVals;
    public List<VirIds> admobPlatVirIds;
}
