/*
 * Base for adapters built on a resource holder: each instance creates its own ResultChannel,
 * tagged 26 and wrapping this adapter, and getHolder returns it.
 */
package unnamed;

public abstract class BaseViewHolderAdapter extends ResourceDelegate {

    public final ResultChannel adapterHolder;

    public BaseViewHolderAdapter(ResourceHolder resourceHolder) {
        super(resourceHolder);
        resourceHolder.getClass();
        adapterHolder = new ResultChannel(26, new ConsumerState(2, this));
    }

    @Override
    public ResultChannel getHolder() {
        return adapterHolder;
    }
}
