package g;

import java.util.List;

/** One ad zone and the platforms that serve it. */
public class AdzConfig {
    public int adzType;
    public List<PlatConfig> adPlatDistribConfigs;
}
