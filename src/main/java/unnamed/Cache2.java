package unnamed;

/**
 * Something set up once by a call to initialize.
 */
public interface Cache2 {
    void initialize();
}
