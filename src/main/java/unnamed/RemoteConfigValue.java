package unnamed;

/**
 * The kind-holding role of RemoteConfigValue that the request path needs (the response validator
 * of kind 26 held by FileCache2), and INSTANCE, the push host's answer when it could not be
 * reached; its other roles are in src/outside/java/unnamed/RemoteConfigValue.java.
 */
public final class RemoteConfigValue implements RegisterResult, TokenUpdateResult {
	public static final RemoteConfigValue INSTANCE = new RemoteConfigValue(0);

	public final int kind;

	public RemoteConfigValue(final int kind) {
		this.kind = kind;
	}
}
