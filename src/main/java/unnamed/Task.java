package unnamed;

/**
 * Work run off the main thread (for example AvgPriceTask); its result or its exception goes to the
 * task's callback.
 */
public interface Task {

    Object run() throws Exception;
}
