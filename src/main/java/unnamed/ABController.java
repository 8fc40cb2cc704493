package unnamed;

/**
 * The controller of a fragment's view scope, started once the view's state is restored.
 */
public interface ABController {

    void start();
}
