package unnamed;

/**
 * The answer to a token replace request; MultiTypeProvider when the host refuses the credentials,
 * ItemCache when it does not know the device.
 */
public interface TokenUpdateResult extends TopicSyncResult {
}
