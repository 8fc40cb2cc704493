package widget;

/**
 * A view part that is shown and hidden on demand, such as a dialog; events() hands each view it
 * builds (T) to its subscribers, so they can wire that view's buttons.
 */
public interface Widget<T> {

    void show();

    void hide();

    WidgetEvents<T> events();
}
