package unnamed;

/**
 * Calls get() on first, second and third, in that order. kind selects between branches that are
 * identical. Built by a dialog scope, it builds the dialog's parts.
 */
public final class LayerDelegate implements AppStartup {
    public final Provider2 first;
    public final Provider2 second;
    public final Provider2 third;
    public final int kind;

    public LayerDelegate(Provider2 a, Provider2 b, Provider2 c, int kind) {
        this.kind=kind;
        this.first = a;
        this.second = b;
        this.third = c;
    }

    public final void execute() {
        switch (kind) {
            case 0:
                this.first.getValue();
                this.second.getValue();
                this.third.getValue();
                break;
            case 1:
                this.first.getValue();
                this.second.getValue();
                this.third.getValue();
                break;
            default:
                this.first.getValue();
                this.second.getValue();
                this.third.getValue();
                break;
        }
    }
}
