/*
 * Runs one of several stored actions when onAction fires, picked by the type code given at
 * construction, so one class serves many callbacks. The target object is cast to the type that
 * code expects, and a mismatch throws ClassCastException. Each call runs its action synchronously
 * and returns.
 */
package unnamed;

public final class ActionRunnable implements ActionCallback {
    public final int type;
    public final Object target;

    public ActionRunnable(int type, Object obj) {
        this.type = type;
        this.target = obj;
    }

    @Override
    public final void onAction() {
        int i = this.type;
        Object obj = this.target;
        // 0 runs the holder's callback only if one is set; 1 and 2 both invoke a function; 3
        // updates the held delegate; any other code calls perform on an ActionTarget.
        switch (i) {
            case 0:
                ActionHolder holder = (ActionHolder) obj;
                VoidFunction callback = holder.callback;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            case 1:
                Invocation function0 = (Invocation) obj;
                function0.invoke();
                return;
            case 2:
                Invocation function02 = (Invocation) obj;
                function02.invoke();
                return;
            case 3:
                ((ServiceHolderState) obj).holder.delegate.update();
                return;
            default:
                ((ActionTarget) obj).perform();
                return;
        }
    }
}
