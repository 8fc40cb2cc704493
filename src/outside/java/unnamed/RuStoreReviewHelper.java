package unnamed;

/**
 * The dialog-factory role; the other roles are in src/main/java/unnamed/RuStoreReviewHelper.java.
 */
public final class RuStoreReviewHelper implements ResponseProvider, DialogFactory {

    /**
     * Ignores both arguments and always returns the same shared instance.
     */
    @Override
    public ClickBinder buildResult(LifecycleDialog dialog, ImageDecoder decoder) {
        return CryptoHelper.INSTANCE;
    }

    /**
     * Ignores decoder and builds a fresh dialog on every call.
     */
    @Override
    public LifecycleDialog showDialog(ImageDecoder decoder) {
        return getResponse();
    }


}
