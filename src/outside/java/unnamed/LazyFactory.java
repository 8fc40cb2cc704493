/*
 * Zero-argument factory whose result depends on kind: 0 builds LazyDependencies around owner, and
 * 1 resolves owner.first through owner.parent.
 */
package unnamed;

public final class LazyFactory implements my0 {
    public final LazyWrapper owner;
    public final int kind;

    public LazyFactory(LazyWrapper lazyWrapper, int kind) {
        this.kind = kind;
        this.owner = lazyWrapper;
    }

    @Override
    public final Object invoke() {
        switch(this.kind){
            case 0:
                return new LazyDependencies(this.owner);
            case 1:
                LazyWrapper outer = this.owner;
                return this.owner.parent.resolve(outer.first);
            // Every kind other than 0 and 1 resolves owner.second.
            default:
                LazyWrapper outer2 = this.owner;
                return this.owner.parent.resolve(outer2.second);
        }
    }
}
