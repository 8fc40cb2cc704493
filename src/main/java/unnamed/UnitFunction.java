/*
 * Wraps a one-argument callback as a no-argument function: invoke calls the callback with null and
 * returns Unit, and every value of kind does the same.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class UnitFunction implements Function0 {
	public final Function1 callback;
	public final int kind;

	public UnitFunction(Function1 callback, int kind) {
		this.kind = kind;
		this.callback = callback;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		Unit unit = Unit.INSTANCE;
		Function1 callback = this.callback;
		switch (kind) {
			case 0:
				callback.invoke(null);
				return unit;
			default:
				callback.invoke(null);
				return unit;
		}
	}
}
