package unnamed;

/**
 * The base of BaseViewHolderAdapter: keeps the resource holder it is built with, and each subclass
 * hands out its own holder channel through getHolder.
 */
public abstract class ResourceDelegate {
    public final ResourceHolder resourceHolder;

    public ResourceDelegate(ResourceHolder resourceHolder) {
        this.resourceHolder = resourceHolder;
    }

    public abstract ResultChannel getHolder();
}
