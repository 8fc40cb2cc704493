/*
 * Adapts an ActionHandler to the one-argument ThrowingFunction interface by routing each
 * ActionPath input to one of five handler methods, chosen by the kind fixed at construction. Each
 * call passes the stored RequestScope along with the path and returns Kotlin's Unit, so callers
 * get no result value.
 */
package unnamed;

import kotlin.Unit;

public final class ActionDispatcher2 implements ThrowingFunction {
    /**
     * Selects the handler method: 0 is message, 1 is call, 2 is actor, 3 is user, and any other
     * value, including negatives, is system.
     */
    public final int kind;
    public final ActionHandler handler;
    public final RequestScope scope;

    /**
     * Nothing here checks the kind, because any value it does not recognise falls to the default
     * branch.
     */
    public ActionDispatcher2(final ActionHandler handler, final RequestScope requestScope, final int kind) {
        this.kind = kind;
        this.handler = handler;
        this.scope = requestScope;
    }

    @Override
    public final Object invoke(final Object input) {
        Unit unit = Unit.INSTANCE;

        switch (kind) {
            case 0:
                // null safety for path
                final ActionHandler handler = this.handler;
                final RequestScope reqScope = this.scope;
                // The cast throws ClassCastException for any input that is not an ActionPath,
                // before the handler is reached.
                final ActionPath path = (ActionPath) input;
                path.getClass();

                handler.handleMessage(reqScope, path);

                return unit;
            case 1:
                // null safety for path
                final ActionHandler handler2 = this.handler;
                final RequestScope reqScope2 = this.scope;
                final ActionPath path2 = (ActionPath) input;
                path2.getClass();
                handler2.handleCall(reqScope2, path2);

                return unit;
            case 2:
                // null safety for path
                final ActionHandler handler3 = this.handler;
                final RequestScope reqScope3 = this.scope;
                final Object value = input;
                final ActionPath path3 = (ActionPath) value;
                path3.getClass();

                handler3.handleActor(reqScope3, path3);

                return unit;
            case 3:
                // null safety for path
                final ActionHandler handler5 = this.handler;
                final RequestScope reqScope5 = this.scope;
                final ActionPath path5 = (ActionPath) input;
                path5.getClass();
                handler5.handleUser(reqScope5, path5);

                return unit;
            // Catches every kind outside 0 to 3, so kind 7, for example, reaches handleSystem.
            default:
                // null safety for path
                final ActionHandler handler6 = this.handler;
                final RequestScope reqScope6 = this.scope;
                final ActionPath path6 = (ActionPath) input;
                path6.getClass();
                handler6.handleSystem(reqScope6, path6);

                return unit;
        }
    }
}
