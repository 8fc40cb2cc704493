/*
 * Builds the register request for the push service: the fields carry an optional channel list,
 * ring, purge flag and user auth pair, while host and app id go to the superclass. Callers either
 * pass every value to the long constructor or fill a RegisterMethodBuilder and call build, which
 * forwards through the builder constructor to that same constructor.
 */
package com.norlavia.android.pushclient.api;

import com.norlavia.android.httpbox.annotation.POST;
import com.norlavia.android.httpbox.annotation.Query;

import java.util.Set;

import request.PushRequest;

@POST("/register")
public class RegisterMethod extends PushRequest {

    @Query("channel")
    private final String channel;

    @Query("ring")
    private final String ring;

    /**
     * Holds 1 when purging is requested and null otherwise, never 0.
     */
    @Query("purge_channels")
    private final Integer purgeChannels;

    @Query("user_auth")
    private final String authToken;

    @Query("user_provider")
    private final String authProvider;

    @SuppressWarnings ({"WeakerAccess", "unused"})
    public RegisterMethod(RegisterMethodBuilder builder) {
        this(
                builder.host,
                builder.appId,
                builder.authToken,
                builder.authProvider,
                builder.channels,
                builder.purgeChannels,
                builder.ring
        );
    }

    @SuppressWarnings ({"WeakerAccess", "unused"})
    public RegisterMethod(String host, String appId, String authToken, String authProvider, Set<String> channels, boolean purgeChannels, String ring) {
        super(host, appId);
        this.authToken = authToken;
        this.authProvider = authProvider;
        this.ring = ring;

        // A null or empty set leaves channel null, so joinChannels is only called with at least
        // one entry.
        if (channels != null && channels.size() > 0) {
            this.channel = joinChannels(channels);
        } else {
            this.channel = null;
        }

        if (purgeChannels) {
            this.purgeChannels = 1;
        } else {
            this.purgeChannels = null;
        }
    }


    /**
     * Only host and app id are needed up front; every other value stays null, and purgeChannels
     * stays false, unless its setter is called, and each setter returns this for chaining.
     */
    @SuppressWarnings ("unused")
    public static final class RegisterMethodBuilder {

        private final String host;
        private final String appId;
        private String authToken;
        private String authProvider;
        private String ring;
        private Set<String> channels;
        private boolean purgeChannels = false;

        public RegisterMethodBuilder(String host, String appId) {
            this.host = host;
            this.appId = appId;
        }

        public RegisterMethodBuilder setChannels(Set<String> channels) {
            this.channels = channels;

            return this;
        }

        public RegisterMethodBuilder enablePurgeChannels() {
            this.purgeChannels = true;

            return this;
        }

        public RegisterMethodBuilder setRing(String ring) {
            this.ring = ring;

            return this;
        }

        // Token and provider are always set together, replacing any earlier pair.
        public RegisterMethodBuilder setAuth(String token, String provider) {
            this.authToken = token;
            this.authProvider = provider;

            return this;
        }

        public RegisterMethod build() {
            return new RegisterMethod(this);
        }
    }
}
