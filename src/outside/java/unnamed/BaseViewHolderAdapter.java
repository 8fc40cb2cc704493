package unnamed;

public abstract class BaseViewHolderAdapter extends BaseDelegate {

    public final ResultChannel adapterHolder;

    /**
     * A null resourceHolder fails here. Each instance creates one adapterHolder, and getHolder
     * returns that instance.
     */
    public BaseViewHolderAdapter(ResourceHolder resourceHolder) {
        resourceHolder.getClass();
        super(resourceHolder);
        adapterHolder = new ResultChannel(26, new ConsumerState(2, this));
    }

    @Override
    public ResultChannel getHolder() {
        return adapterHolder;
    }
}
