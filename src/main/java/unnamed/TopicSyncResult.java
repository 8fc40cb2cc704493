package unnamed;

/**
 * The answer of the push host to one request (CacheHolder): JobKey (ok), RemoteConfigValue
 * (network error) or RequestError.
 */
public interface TopicSyncResult {
}
