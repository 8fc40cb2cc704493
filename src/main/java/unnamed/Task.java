package unnamed;

import com.norlavia.android.bg.BgTaskException;

/**
 * Work run off the main thread; its error comes as a BgTaskException.
 */
public interface Task {

    Object run() throws BgTaskException, InterruptedException;
}
