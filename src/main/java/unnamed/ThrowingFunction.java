/*
 * A kotlin Function that takes one argument; SubscribeAction casts its task to this type in mode
 * 0.
 */
package unnamed;

import kotlin.Function;

public interface ThrowingFunction extends Function {
    Object invoke(Object arg);
}
