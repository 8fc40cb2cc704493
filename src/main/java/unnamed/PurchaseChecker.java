package unnamed;

/**
 * The purchase check at launch: paid features stay locked unless the repository reports a
 * purchase.
 */
public final class PurchaseChecker {
    public final PurchaseRepository purchaseRepository;
    public volatile boolean paid;

    public PurchaseChecker(PurchaseRepository purchaseRepository) {
        this.purchaseRepository = purchaseRepository;
    }

    public void check() {
        paid = purchaseRepository.hasPurchase();
    }
}
