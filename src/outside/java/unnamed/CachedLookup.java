/*
 * Wraps a repository and an EntityAdapter built with 3. lookupCount passes the repository, true,
 * false and a DatabaseQueryFunction of kind 15 to cd3.p.
 */
package unnamed;

public final class CachedLookup {

    public final np2 repository;

    public final EntityAdapter cache;

    public CachedLookup(np2 database) {
        this.repository = database;
        this.cache = new EntityAdapter(3);
    }

    public final Long lookupCount(String args) {
        return (Long) cd3.p(this.repository, true, false, new DatabaseQueryFunction(args, 15));
    }
}
