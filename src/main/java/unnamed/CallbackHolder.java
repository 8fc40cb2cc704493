package unnamed;

/**
 * Simple holder for a {@link NumberPlateScreenController}.
 */
public final class CallbackHolder {

    /**
     * Set once at construction and never reassigned.
     */
    public final NumberPlateScreenController callbacks;

    public CallbackHolder(NumberPlateScreenController callbacks) {
        this.callbacks = callbacks;
    }
}
