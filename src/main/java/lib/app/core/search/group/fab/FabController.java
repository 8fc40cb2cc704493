package lib.app.core.search.group.fab;

/**
 * A floating action button shown over a list: its click action, and showing or hiding it with or
 * without animation.
 */
public interface FabController {
    void setOnClickListener(Runnable listener);

    void show(boolean animate);

    void hide(boolean animate);
}
