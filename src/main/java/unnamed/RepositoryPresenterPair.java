/*
 * Immutable holder tying one Repository to one PresenterHolder.
 */
package unnamed;

/**
 * Хранит пару экземпляров Repository и PresenterHolder.
 */
public final class RepositoryPresenterPair {

    public final Repository repository;
    public final PresenterHolder presenter;

    public RepositoryPresenterPair(final Repository repository, final PresenterHolder presenter) {
        // getClass() dereferences each argument, so a null throws NullPointerException before any
        // field is set.
        repository.getClass();
        presenter.getClass();

        this.repository = repository;
        this.presenter = presenter;
    }

}
