/*
 * An action whose effect depends on the type given at construction. Types 0, 1 and 2 set the
 * changed flag on a ChangeTarget. Any other type rechecks an AnimatedDrawableState. The target
 * must be the class that its type expects, or invoke throws ClassCastException.
 */
package unnamed;

public final class ChangeDispatcher implements Action2 {
    public final int type;
    public final Object target;

    public ChangeDispatcher(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // unnamed.Action2
    public final void invoke() {
        int i = this.type;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((ChangeTarget) obj).changed = true;
                return;
            case 1:
                ((ChangeTarget) obj).changed = true;
                return;
            case 2:
                ((ChangeTarget) obj).changed = true;
                return;
            default:
                // Tracks whether progress reached 1 and redraws when that changes.
                AnimatedDrawableState animatedDrawableState = (AnimatedDrawableState) obj;
                float progress = animatedDrawableState.progress.getValue();
                // The float comparison is exact, so a progress of 0.999f still counts as not
                // complete.
                boolean z = progress == 1.0f;
                boolean z2 = animatedDrawableState.complete;
                // The drawable is redrawn only when the flag flips. For example, progress 0.5 then
                // 1.0 sets complete to true and invalidates once, and a second 1.0 does nothing.
                if (z2 != z) {
                    animatedDrawableState.complete = z;
                    animatedDrawableState.drawable.invalidateSelf();
                    return;
                }
                return;
        }
    }
}
