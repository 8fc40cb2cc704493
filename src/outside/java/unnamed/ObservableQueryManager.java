/*
 * Creates observable database queries and relays table invalidations to their observers. The
 * TableTracker receives a function reference back to notifyInvalidatedObservers and a refresh
 * callback bound to this manager. A single Container holds the database and an identity-based set
 * of tracked observers, and every ObservedQuery created here shares it.
 */
package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

public final class ObservableQueryManager {

    public final QueryDatabase database;
    public final TableTracker invalidationTracker;
    public final LinkedHashMap observerMap;
    public final ReentrantLock observerLock;
    public final TrackerTask refreshObserver;
    public final TrackerTask syncObserver;
    public final Container observerWrapper;
    public final Object lock;

    {
        // The lock is created in an instance initializer, so it exists before the constructor body
        // runs.
        lock = new Object();
    }

    public ObservableQueryManager(QueryDatabase database, HashMap shadowTables, HashMap viewTables, String... tableNames) {
        this.database = database;
        this.invalidationTracker = new TableTracker(database, shadowTables, viewTables, tableNames,
                database.trackerConfig, new BoundFunctionRef(1, this,
                ObservableQueryManager.class,
                "notifyInvalidatedObservers",
                "notifyInvalidatedObservers(Ljava/util/Set;)V", 0, 2));
        this.observerMap = new LinkedHashMap();
        this.observerLock = new ReentrantLock();
        this.refreshObserver = new TrackerTask(9, this);
        this.syncObserver = new TrackerTask(10, this);

        Container container = new Container();
        container.database = database;
        // The set uses identity comparison, so two observers that are equal but distinct objects
        // are both tracked.
        Set sessionSet = Collections.newSetFromMap(new IdentityHashMap());
        sessionSet.getClass();
        container.trackedObservers = sessionSet;
        // One container is kept for the manager's lifetime rather than created per query.
        this.observerWrapper = container;

        // Initialize invalidation tracker callback
        invalidationTracker.refreshCallback = new TrackerCallback(0, this);
    }

    public final ObservedQuery createObservable(String[] query, boolean refreshOnReAttach, ThrowingFunction winnerResolver) {
        // The queried table names are checked with the tracker before any observable is built.
        invalidationTracker.checkTables(query);

        Container container = observerWrapper;

        container.getClass();
        // refreshOnReAttach and winnerResolver pass unchanged to the new ObservedQuery.
        return new ObservedQuery((QueryDatabase) container.database, container, refreshOnReAttach, query, winnerResolver);
    }
}
