/*
 * Contract for a screen that binds to a ScreenView and supplies its title.
 */
package unnamed;

public interface ScreenContract {
    void bindView(ScreenView view);
    String getTitle();
}
