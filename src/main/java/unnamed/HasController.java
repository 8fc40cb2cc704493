/*
 * Single-method contract for types that can hand out their ToolbarController.
 */
package unnamed;

public interface HasController {
	ToolbarController getController();
}
