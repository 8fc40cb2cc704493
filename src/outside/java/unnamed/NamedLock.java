/*
 * Gives every NamedLock with the same name the same ReentrantLock, taken from a static
 * name-to-lock map. When asked, it also builds a StateHolder3 from the name.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Reentrant lock shared by all instances created with the same name.
 */
public final class NamedLock {

    public static final JobKey mapLock = new JobKey(27);
    public static final LinkedHashMap locksByName = new LinkedHashMap();
    public final ReentrantLock lock;
    public final StateHolder3 fileLock;

    public NamedLock(String name, boolean useFileLock) {
        Object nameLock = null;
        // Lookup and insert happen under mapLock, so two threads creating the first lock for a
        // name at once still end up sharing one ReentrantLock.
        synchronized (mapLock) {
            LinkedHashMap linkedHashMap = locksByName;
            Object obj = linkedHashMap.get(name);
            if (obj == null) {
                obj = new ReentrantLock();
                linkedHashMap.put(name, obj);
            }
            nameLock = (ReentrantLock) obj;
        }
        this.lock = (ReentrantLock) nameLock;
        // Unlike the ReentrantLock, this holder is new per instance and is null when useFileLock
        // is false.
        this.fileLock = useFileLock ? new StateHolder3(name) : null;
    }

}
