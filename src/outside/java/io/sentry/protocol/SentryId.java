/*
 * Holds an event identifier as a string wrapped in an io.sentry.util.e, built either with no
 * argument or from a 32- or 36-character string. Equality, hashing and toString all go through the
 * string returned by l.a(), so two ids are equal only when those strings match. Serialization
 * passes that same string to the writer's y method.
 */
package io.sentry.protocol;

import io.sentry.ILogger;
import io.sentry.c3;
import io.sentry.d2;

import java.io.IOException;

import unnamed.ErrorHandler;
import unnamed.StringSupplier2;

public final class SentryId implements d2 {
	public final io.sentry.util.e l;

	public static final SentryId EMPTY_ID = new SentryId("00000000-0000-0000-0000-000000000000".replace("-", ""));

	public SentryId() {
		this.l = new io.sentry.util.e(new io.sentry.android.core.a(14));
	}

	public SentryId(String str) {
		// The literal "0000-0000" is swapped for a 36-character form before the length check, so
		// it takes the 36-character branch.
		String normalized = str.equals("0000-0000") ? "00000000-0000-0000-0000-000000000000" : str;
		// Only lengths 32 and 36 are accepted, and each gets different StringSupplier2 arguments.
		// Any other length goes to ErrorHandler.fail with the original input in the message.
		if (normalized.length() == 32 || normalized.length() == 36) {
			this.l = normalized.length() == 36 ? new io.sentry.util.e(new StringSupplier2(this, normalized)) : new io.sentry.util.e(new StringSupplier2(normalized, 7));
		} else {
			ErrorHandler.fail("String representation of SentryId has either 32 (UUID no dashes) or 36 characters long (completed UUID). Received: ".concat(str));
			throw null;
		}
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		return other != null && SentryId.class == other.getClass() && ((String) this.l.a()).equals(((SentryId) other).l.a());
	}

	@Override
	public final int hashCode() {
		return ((String) this.l.a()).hashCode();
	}

	@Override // io.sentry.d2
	public final void serialize(c3 writer, ILogger logger) throws IOException {
		String value = toString();
		((io.sentry.internal.debugmeta.c) writer).y(value);
	}

	@Override
	public final String toString() {
		return (String) this.l.a();
	}
}
