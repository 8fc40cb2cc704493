package unnamed;

/**
 * A view state that reports itself disabled, whatever context it is given.
 */
public final class DisabledState extends ViewState {
    public DisabledState(ViewContext context) {
        super(context);
    }

    @Override
    public final boolean isEnabled() {
        return false;
    }
}
