/*
 * Operations a message schema supplies for message instances: equality, hashing, initialization
 * checks, making immutable, creation, merging from an EventBus or byte range, sizing and copying.
 * mergeFrom may throw zzjh from Google's measurement library.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzjh;

public interface MessageSchema2 {
	boolean isEqualTo(GeneratedMessageLite first, GeneratedMessageLite second);

	int computeHashCode(Object message);

	boolean isInitialized(Object message);

	void makeImmutable(Object message);

	Object newInstance();

	void mergeFrom(Object message, EventBus eventBus) throws zzjh;

	void parseFrom(Object message, byte[] data, int offset, int length, ExtensionRegistry registry);

	int sizeOf(GeneratedMessageLite message);

	void copyInto(GeneratedMessageLite destination, GeneratedMessageLite source);
}
