/*
 * Finds or builds the protobuf schema for a message class and caches one per class in a concurrent
 * map, behind a single shared registry instance. A miss checks the class type, asks the factory
 * for the class's message info, and picks a schema kind from the info's flag bits and from whether
 * the class is assignable to c34 (lite side) or not (full side). Full-side choices that take
 * extensions need s24.b to be present and fail with a state error otherwise.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

public final class ProtoSchemaRegistry
{
    public static final ProtoSchemaRegistry INSTANCE;
    public final ConcurrentHashMap schemaCache;
    public final MultiModeDelegate schemaFactory;

    static {
        INSTANCE = new ProtoSchemaRegistry();
    }

    public ProtoSchemaRegistry() {
        this.schemaFactory = new MultiModeDelegate(2);
        this.schemaCache = new ConcurrentHashMap();
    }

    public final MessageCodec schemaFor(final Class clazz) {
        final Charset utf_8 = ProtoUtil.UTF_8;
        if (clazz == null) {
            // A null class is reported through the null-check helper; null is returned only if
            // that helper returns normally.
            NullChecks.parameterIsNull("messageType");
            return null;
        }
        final ConcurrentHashMap schemaCache = this.schemaCache;
        MessageCodec messageSchema;
        if ((messageSchema = (MessageCodec)schemaCache.get(clazz)) == null) {
            final MultiModeDelegate schemaFactory = this.schemaFactory;
            schemaFactory.getClass();
            final Class generated = MessageBases.GENERATED_MESSAGE;
            // A class is accepted if it is assignable to c34, if the generated message base is
            // unknown, or if that base is assignable from it; otherwise the argument helper
            // reports the error.
            if (!c34.class.isAssignableFrom(clazz) && generated != null && !generated.isAssignableFrom(clazz)) {
                ArgumentChecks.fail("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                return null;
            }
            final y44 info = ((g44)schemaFactory.target).a(clazz);
            final int flags = info.d;
            MessageCodec createdSchema;
            // Bit 0x2 of the info flags selects ProtoSchema, built from an unknown-field schema,
            // an extension schema and info.a; otherwise MessageSchema2 is used.
            if ((flags & 0x2) == 0x2) {
                if (c34.class.isAssignableFrom(clazz)) {
                    final c54 unknownFields = MessageBases.LITE_SCHEMA;
                    final r24 extensions = s24.a;
                    final s14 defaultInstance = info.a;
                    createdSchema = new ProtoSchema(unknownFields, extensions, defaultInstance);
                }
                else {
                    final c54 unknownFields = MessageBases.FULL_SCHEMA;
                    final r24 extensions = s24.b;
                    if (extensions == null) {
                        StateChecks.fail("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                    final s14 defaultInstance = info.a;
                    createdSchema = new ProtoSchema(unknownFields, extensions, defaultInstance);
                }
            }
            else {
                if (c34.class.isAssignableFrom(clazz)) {
                    // Bit 0x1 decides whether an extension schema is passed; without it null is
                    // passed. Example: a full-side class with flags 0 gets
                    // FULL_SCHEMA_WITHOUT_EXTENSIONS and no extensions.
                    if ((info.d & 0x1) == 0x1) {
                        final int fieldFlags = FieldFlags.VALUE;
                        createdSchema = MessageSchema2.create(info, MessageSchemaRules.LITE, MessageBases.LITE_SCHEMA, s24.a, ListFactories.LITE);
                    }
                    else {
                        final int fieldFlags = FieldFlags.VALUE;
                        createdSchema = MessageSchema2.create(info, MessageSchemaRules.LITE, MessageBases.LITE_SCHEMA, null, ListFactories.LITE);
                    }
                }
                else if ((info.d & 0x1) == 0x1) {
                    final int fieldFlags = FieldFlags.VALUE;
                    final u34 listSchema = MessageSchemaRules.FULL;
                    final c54 unknownFields = MessageBases.FULL_SCHEMA;
                    final r24 extensions = s24.b;
                    if (extensions == null) {
                        StateChecks.fail("Protobuf runtime is not correctly loaded.");
                        return null;
                    }
                    createdSchema = MessageSchema2.create(info, listSchema, unknownFields, extensions, ListFactories.FULL);
                }
                else {
                    final int fieldFlags = FieldFlags.VALUE;
                    createdSchema = MessageSchema2.create(info, MessageSchemaRules.FULL, MessageBases.FULL_SCHEMA_WITHOUT_EXTENSIONS, null, ListFactories.FULL);
                }
            }
            // Two threads may both build a schema on a miss; putIfAbsent keeps the first one
            // stored and every caller returns that one, so a class never has two schemas in use.
            final MessageCodec existingSchema = (MessageCodec)schemaCache.putIfAbsent(clazz, createdSchema);
            if (existingSchema == null) {
                return createdSchema;
            }
            messageSchema = existingSchema;
        }
        return messageSchema;
    }
}
