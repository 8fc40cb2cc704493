/*
 * Holds six values built lazily from one LazyWrapper, each created in SYNCHRONIZED mode on its
 * first getValue. Some initializers also receive this holder, which lets them reach the other
 * lazies when they run. getResult returns the value of the first ServiceFactory, cast to
 * ResultHolder.
 */
package unnamed;

public final class LazyDependencies {

    public final LazyValue firstLazy;
    public final LazyValue resultLazy;
    public final LazyValue secondLazy;
    public final LazyValue thirdLazy;
    public final LazyValue fourthLazy;
    public final LazyValue fifthLazy;

    public LazyDependencies(final LazyWrapper lazyWrapper) {
        firstLazy = CursorUtil.lazyOf(LazyMode.SYNCHRONIZED, new LazyInitializer(lazyWrapper, 1));
        resultLazy = CursorUtil.lazyOf(LazyMode.SYNCHRONIZED, new ServiceFactory(this, lazyWrapper, 0));
        secondLazy = CursorUtil.lazyOf(LazyMode.SYNCHRONIZED, new LazyInitializer(lazyWrapper, 2));
        thirdLazy = CursorUtil.lazyOf(LazyMode.SYNCHRONIZED, new ServiceFactory(this, lazyWrapper, 1));
        fourthLazy = CursorUtil.lazyOf(LazyMode.SYNCHRONIZED, new PairInitializer(lazyWrapper, this));
        fifthLazy = CursorUtil.lazyOf(LazyMode.SYNCHRONIZED, new ServiceFactory(this, lazyWrapper, 2));
    }

    /**
     * The first call triggers the ServiceFactory built with selector 0, and later calls reuse its
     * value.
     */
    public final ResultHolder getResult() {
        return (ResultHolder) resultLazy.getValue();
    }
}
