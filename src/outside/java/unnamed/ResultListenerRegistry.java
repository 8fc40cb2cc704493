package unnamed;

public interface ResultListenerRegistry {

	void addListener(ResultHandler handler);

	void removeListener(ResultHandler handler);

	void clearListener(ResultHandler byActivity);

	void start();

	void stop();

	default void register(ResultHandler handler) {
	    // register only forwards to addListener; implementations supply addListener.
	    addListener(handler);
    }

}
