package unnamed;

/**
 * Wraps a NumberPlateScreenController reference, which is never reassigned after construction.
 */
public final class StateHolder {
	public final NumberPlateScreenController controller;

	public StateHolder(NumberPlateScreenController controller) {
		this.controller = controller;
	}
}
