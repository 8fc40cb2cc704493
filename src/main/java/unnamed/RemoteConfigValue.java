package unnamed;

/**
 * The kind-holding role of RemoteConfigValue that the request path needs (the response validator
 * of kind 26 held by FileCache2); its other roles are in src/outside/java/unnamed/RemoteConfigValue.java.
 */
public final class RemoteConfigValue {
	public final int kind;

	public RemoteConfigValue(final int kind) {
		this.kind = kind;
	}
}
