/*
 * Contract for managing ResultListener handlers with start and stop hooks. The default register
 * just forwards to addListener.
 */
package unnamed;

public interface ResultListenerRegistry {

	void addListener(ResultListener handler);

	void removeListener(ResultListener handler);

	void clearListener(ResultListener byActivity);

	void start();

	void stop();

	default void register(ResultListener handler) {
	    addListener(handler);
    }

}
