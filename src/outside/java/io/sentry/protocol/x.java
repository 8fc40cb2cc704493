package io.sentry.protocol;

import io.sentry.ILogger;
import io.sentry.c3;
import io.sentry.d2;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Name and version are fixed at construction and alone decide equality and hash code; unknown is
 * ignored by both.
 */
public final class x implements d2 {

	public final String name;

	public final String version;
	public HashMap unknown;

	public x(String name, String version) {
		this.name = name;
		this.version = version;
	}

	@Override
	public final boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		return other != null && x.class == other.getClass() && Objects.equals(this.name, ((x) other).name) && Objects.equals(this.version, ((x) other).version);
	}

	@Override
	public final int hashCode() {
		return Objects.hash(this.name, this.version);
	}

	@Override // io.sentry.d2
	public final void serialize(c3 writer, ILogger logger) throws IOException {
		io.sentry.internal.debugmeta.c jsonWriter = (io.sentry.internal.debugmeta.c) writer;
		// Name and version keys are written every time, even when their values are null.
		jsonWriter.k();
		jsonWriter.p("name");
		jsonWriter.y(this.name);
		jsonWriter.p("version");
		jsonWriter.y(this.version);
		// Extra entries from unknown follow the two fixed keys under their own map keys; a null
		// map adds nothing.
		Map map = this.unknown;
		if (map != null) {
			for (String key : (Set<String>) map.keySet()) {
				io.sentry.d.a(this.unknown, key, jsonWriter, key, logger);
			}
		}
		jsonWriter.m();
	}
}
