/*
 * Effect info for a transition operation. It always sets active to true and, when asked, stores a
 * value taken from the owner's TransitionSettings.
 */
package unnamed;

public final class TransitionEffectInfo extends EffectInfo {
    public final boolean active;

    public final Object selectedValue;

    public TransitionEffectInfo(EffectOperation operation, CancelSignal signal, boolean reverse, boolean withValue) {
        super(operation, signal);
        int state = operation.state;
        gv0 owner = operation.owner;
        // Every path dereferences operation.owner, either through owner.U or getClass(), so a null
        // owner throws NullPointerException here.
        if (state == 2) {
            if (reverse) {
                TransitionSettings settings = owner.U;
            } else {
                owner.getClass();
            }
            if (reverse) {
                TransitionSettings settings = owner.U;
            } else {
                TransitionSettings settings = owner.U;
            }
            this.active = true;
        } else {
            if (reverse) {
                TransitionSettings settings = owner.U;
            } else {
                owner.getClass();
            }
            this.active = true;
        }
        Object value = null;
        // With withValue false, selectedValue is null. In reverse, secondaryValue is used unless
        // it is the same object as gv0.g0, in which case primaryValue is used. Forward always uses
        // primaryValue, and null settings give null in both directions.
        if (withValue) {
            if (reverse) {
                TransitionSettings settings = owner.U;
                if (settings != null) {
                    Object secondary = settings.secondaryValue;
                    if (secondary == gv0.g0) {
                        value = settings.primaryValue;
                    } else {
                        value = secondary;
                    }
                }
                this.selectedValue = value;
                return;
            }
            TransitionSettings settings = owner.U;
            this.selectedValue = settings != null ? settings.primaryValue : value;
            return;
        }
        this.selectedValue = null;
    }
}
