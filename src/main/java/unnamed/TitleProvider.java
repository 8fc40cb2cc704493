/*
 * String supplier that reads the ring setting from its source on every get call, caching nothing.
 */
package unnamed;

public final class TitleProvider implements StringSupplier {

    public final ServiceAdapter source;

    public TitleProvider(ServiceAdapter source) {
        super();
        this.source = source;
    }

    @Override
    public String get() {
        return this.source.getRingSetting();
    }

}
