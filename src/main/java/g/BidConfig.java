package g;

/** The config of a platform that bids in the auction. */
public class BidConfig extends PlatConfig {
}
