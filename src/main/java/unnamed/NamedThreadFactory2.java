/*
 * Creates threads whose names depend on kind. Kind 0 and any unknown kind build plain threads
 * numbered from a counter held per factory. Kind 1 wraps the platform default thread factory and
 * renames each thread it returns.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory2 implements ThreadFactory {
    public final int kind ;

    // a thread counter for kind 0, the default thread factory for kind 1
    public final Object delegate;

    public NamedThreadFactory2(final int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
            default: {
                this.delegate = new AtomicInteger(0);
                break;
            }
            case 1:
                this.delegate = Executors.defaultThreadFactory();
                break;
        }
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        switch (this.kind) {
            case 0:
            default: {
                final Thread thread = new Thread(runnable);
                // getAndIncrement reads and bumps the count atomically, so concurrent calls get
                // distinct suffixes: the first thread is arch_disk_io_0 and the next is
                // arch_disk_io_1.
                thread.setName("arch_disk_io_" + ((AtomicInteger) this.delegate).getAndIncrement());
                return thread;
            }
            case 1:
                final Thread newThread = ((ThreadFactory) this.delegate).newThread(runnable);
                // Every thread from this branch gets the same fixed name, unlike the numbered
                // threads of kind 0.
                newThread.setName("ScionFrontendApi");
                return newThread;
        }
    }
}
