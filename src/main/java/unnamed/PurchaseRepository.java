package unnamed;

/**
 * The app's purchases. No billing client is in the build, so nothing is bought: it answers unpaid.
 */
public final class PurchaseRepository {

    public boolean hasPurchase() {
        return false;
    }
}
