/*
 * Mutable record of name, version and raw description, serialized as a JSON object. Each field is
 * emitted only when it is non-null, and the raw description goes under the key "raw_description".
 * Entries of the concurrent unknown map follow in key-set order. With no equals override,
 * instances compare by identity.
 */
package io.sentry.protocol;

import io.sentry.ILogger;
import io.sentry.JsonSerializable;
import io.sentry.ObjectWriter;

import java.io.IOException;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class y implements JsonSerializable {

	public String name;

	public String version;

	public String rawDescription;

	public ConcurrentHashMap unknown;

	@Override // io.sentry.JsonSerializable
	public final void serialize(ObjectWriter writer, ILogger logger) throws IOException {
		ObjectWriter jsonWriter = writer;
		jsonWriter.beginObject();
		if (this.name != null) {
			jsonWriter.name("name");
			jsonWriter.value(this.name);
		}
		if (this.version != null) {
			jsonWriter.name("version");
			jsonWriter.value(this.version);
		}
		if (this.rawDescription != null) {
			jsonWriter.name("raw_description");
			jsonWriter.value(this.rawDescription);
		}
		Map map = this.unknown;
		if (map != null) {
			for (String key : (Set<String>) map.keySet()) {
				jsonWriter.name(key).value(logger, this.unknown.get(key));
			}
		}
		jsonWriter.endObject();
	}
}
