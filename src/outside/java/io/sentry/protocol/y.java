package io.sentry.protocol;

import io.sentry.ILogger;
import io.sentry.c3;
import io.sentry.d2;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class y implements d2 {

	public String name;

	public String version;

	public String rawDescription;

	public ConcurrentHashMap unknown;

	/**
	 * Name, version and raw_description are each written only when non-null, so absent fields
	 * leave no key; entries from unknown come after them.
	 */
	@Override // io.sentry.d2
	public final void serialize(c3 writer, ILogger logger) throws IOException {
		io.sentry.internal.debugmeta.c jsonWriter = (io.sentry.internal.debugmeta.c) writer;
		jsonWriter.k();
		if (this.name != null) {
			jsonWriter.p("name");
			jsonWriter.y(this.name);
		}
		if (this.version != null) {
			jsonWriter.p("version");
			jsonWriter.y(this.version);
		}
		if (this.rawDescription != null) {
			jsonWriter.p("raw_description");
			jsonWriter.y(this.rawDescription);
		}
		Map map = this.unknown;
		if (map != null) {
			for (String key : (Set<String>) map.keySet()) {
				io.sentry.d.b(this.unknown, key, jsonWriter, key, logger);
			}
		}
		jsonWriter.m();
	}
}
