/*
 * Copy-on-write builder for protobuf-lite messages. It starts from a mutable instance of an
 * immutable default, and buildPartial freezes the current message in place and returns it.
 * ensureMutableMessage swaps a frozen message for a fresh mutable instance merged from it. build
 * adds a completeness check on top of buildPartial.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;
import androidx.datastore.preferences.protobuf.UninitializedMessageException;

public abstract class MessageBuilder implements Cloneable {
    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite message;

    public MessageBuilder(GeneratedMessageLite instance) {
        this.defaultInstance = instance;
        if (!instance.isMutable()) {
            this.message = instance.newMutableInstance();
            return;
        }
        Connectivity.fail("Default instance must be immutable.");
        throw null;
    }

    public final GeneratedMessageLite build() {
        GeneratedMessageLite buildPartial = buildPartial();
        buildPartial.getClass();
        // When isInitialized reports the message as incomplete, build throws
        // UninitializedMessageException instead of returning it.
        if (GeneratedMessageLite.isInitialized(buildPartial, true)) {
            return buildPartial;
        }
        throw new UninitializedMessageException();
    }

    public final GeneratedMessageLite buildPartial() {
        // A message that is already immutable is returned as is, so repeated calls do not freeze
        // it again.
        if (!this.message.isMutable()) {
            return this.message;
        }
        GeneratedMessageLite current = this.message;
        current.getClass();
        SchemaRegistry registry = SchemaRegistry.INSTANCE;
        registry.getClass();
        registry.schemaFor(current.getClass()).makeImmutable(current);
        current.markImmutable();
        return this.message;
    }

    // Replaces an immutable message with a mutable copy before it is changed.
    public final void ensureMutableMessage() {
        if (!this.message.isMutable()) {
            GeneratedMessageLite copy = this.defaultInstance.newMutableInstance();
            GeneratedMessageLite current = this.message;
            SchemaRegistry registry = SchemaRegistry.INSTANCE;
            registry.getClass();
            registry.schemaFor(copy.getClass()).mergeFrom(copy, current);
            this.message = copy;
        }
    }

    @Override
    public final Object clone() {
        MessageBuilder builder = (MessageBuilder) this.defaultInstance.c(5);
        // The clone shares the now frozen message with this builder. A later ensureMutableMessage
        // call on either builder gives it its own copy before changes.
        builder.message = buildPartial();
        return builder;
    }
}
