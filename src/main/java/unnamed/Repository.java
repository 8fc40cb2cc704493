package unnamed;

/** The repository half of a RepositoryPresenterPair (its constructors come in with the classes that make one). */
public class Repository {
}
