package unnamed;

import android.view.View;

/**
 * A fragment's view scope: its root view and the controller that drives it (null when it has none).
 */
public interface ViewComponentHolder {

    View getView();

    ABController getController();
}
