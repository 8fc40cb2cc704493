package unnamed;

/**
 * The answer to a register request; AuthRejected when the host refuses the credentials.
 */
public interface RegisterResult extends TopicSyncResult {
}
