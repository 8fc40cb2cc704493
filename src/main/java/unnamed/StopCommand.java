package unnamed;

/**
 * Stop uploading: the queue is dropped and the service stops.
 */
public final class StopCommand implements ServiceCommand {
    public static final StopCommand INSTANCE = new StopCommand();

    private StopCommand() {
    }
}
