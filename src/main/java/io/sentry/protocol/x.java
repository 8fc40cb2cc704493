/*
 * Immutable name and version pair that serializes as a JSON object. Both keys are written
 * unconditionally, followed by every entry of the unknown map in key-set order. equals and
 * hashCode look only at name and version, so unknown entries never affect comparison or hashing.
 */
package io.sentry.protocol;

import io.sentry.ILogger;
import io.sentry.JsonSerializable;
import io.sentry.ObjectWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class x implements JsonSerializable {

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

	@Override // io.sentry.JsonSerializable
	public final void serialize(ObjectWriter writer, ILogger logger) throws IOException {
		ObjectWriter jsonWriter = writer;
		jsonWriter.beginObject();
		jsonWriter.name("name");
		jsonWriter.value(this.name);
		jsonWriter.name("version");
		jsonWriter.value(this.version);
		Map map = this.unknown;
		if (map != null) {
			// Entries are appended after the fixed keys without any check, so an unknown key
			// "name" or "version" would appear twice in the object.
			for (String key : (Set<String>) map.keySet()) {
				jsonWriter.name(key).value(logger, this.unknown.get(key));
			}
		}
		jsonWriter.endObject();
	}
}
