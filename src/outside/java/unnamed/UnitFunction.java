package unnamed;

import kotlin.Unit;

public final class UnitFunction implements Action {
	public final Callback callback;
	public final int kind;

	public UnitFunction(Callback callback, int kind) {
		this.kind = kind;
		this.callback = callback;
	}

	@Override
	public final Object invoke() {
		int kind = this.kind;
		Unit unit = Unit.INSTANCE;
		Callback callback = this.callback;
		// Every kind behaves the same way: the callback gets null and Unit is returned.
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
