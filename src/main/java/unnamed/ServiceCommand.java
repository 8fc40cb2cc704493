package unnamed;

/**
 * A start command of the photo upload service, read from its intent.
 */
public interface ServiceCommand {
}
