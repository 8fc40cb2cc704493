package unnamed;

/**
 * A source with a transform applied to what it gives (CompositeDelegate chains them; CancellableObserver
 * and DisposableHolder run transform): source the upstream, transform the function, kind the operator.
 */
public final class TransformedPublisher {
    public final Object source;
    public final Object transform;
    public final int kind;

    public TransformedPublisher(Object source, Object transform, int kind) {
        this.source = source;
        this.transform = transform;
        this.kind = kind;
    }

    public TransformedPublisher(Object source, Object transform) {
        this(source, transform, 0);
    }
}
