/*
 * Shared ax1 built with 25, plus a check that reads encoder.a when hc1.b accepts descriptor.e()
 * and p33.e.
 */
package unnamed;

public abstract class ke1 {
    public static final ax1 a = new ax1(25);

    public static final void a(wd1 encoder, dw2 descriptor) {
        // Both arguments are checked for null before use.
        descriptor.getClass();
        encoder.getClass();
        if (hc1.b(descriptor.e(), p33.e)) {
            encoder.a.getClass();
        }
    }
}
