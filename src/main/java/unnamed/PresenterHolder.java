package unnamed;

/** The presenter half of a RepositoryPresenterPair (its constructors come in with the classes that make one). */
public class PresenterHolder {
}
