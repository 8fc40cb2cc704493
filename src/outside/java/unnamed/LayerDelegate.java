package unnamed;

/**
 * Calls get() on first, second and third, in that order. kind selects between branches that are
 * identical.
 */
public final class LayerDelegate implements Callbacks {
    public final ComponentProvider first;
    public final ComponentProvider second;
    public final ComponentProvider third;
    public final int kind;

    public LayerDelegate(ComponentProvider a, ComponentProvider b, ComponentProvider c, int kind) {
        this.kind=kind;
        this.first = a;
        this.second = b;
        this.third = c;
    }

    @Override
    public final void execute() {
        switch (kind) {
            case 0:
                this.first.get();
                this.second.get();
                this.third.get();
                break;
            case 1:
                this.first.get();
                this.second.get();
                this.third.get();
                break;
            default:
                this.first.get();
                this.second.get();
                this.third.get();
                break;
        }
    }
}
