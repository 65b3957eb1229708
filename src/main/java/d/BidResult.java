package d;

/** The auction's answer to a bid: the payload to load with and the price. */
public class BidResult {
    private final String payLoad;
    private final double price;

    public BidResult(String payLoad, double price) {
        this.payLoad = payLoad;
        this.price = price;
    }

    public String getPayLoad() {
        return payLoad;
    }

    public double getPrice() {
        return price;
    }
}
