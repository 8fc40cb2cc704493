/*
 * ColorStateDrawable that always reports itself stateful, so views pass it state changes.
 */
package unnamed;

public final class StatefulDrawable extends ColorStateDrawable {
    public StatefulDrawable(ColorState colorState) {
        super(colorState);
    }

    @Override
    public boolean isStateful() {
        return true;
    }
}
