package unnamed;

/**
 * A row of avg_price_cache: the average price JSON of one plate and the time it was stored.
 */
public final class AveragePrice {
    public final String plate;
    public final String timestamp;
    public final String data;

    public AveragePrice(String plate, String timestamp, String data) {
        this.plate = plate;
        this.timestamp = timestamp;
        this.data = data;
    }
}
