/*
 * Supplies protobuf message info for generated lite message classes when its type is 0, which is
 * the type of DEFAULT_INSTANCE. Any other type supports nothing and throws if asked for info.
 */
package unnamed;

import androidx.datastore.preferences.protobuf.GeneratedMessageLite;

public final class MessageInfoFactory implements MessageInfoSource {
    public static final MessageInfoFactory DEFAULT_INSTANCE = new MessageInfoFactory(0);
    public final int type;

    public MessageInfoFactory(int type) {
        this.type = type;
    }

    @Override
    public final ProtoMessageInfo messageInfoFor(Class messageClass) {
        switch (this.type) {
            case 0:
                boolean assignableFrom = GeneratedMessageLite.class.isAssignableFrom(messageClass);
                ProtoMessageInfo message = null;
                // A class outside GeneratedMessageLite is passed to Checks.failArgument; if that
                // call returns, null is returned.
                if (!assignableFrom) {
                    Checks.failArgument("Unsupported message type: ".concat(messageClass.getName()));
                } else {
                    try {
                        // The info comes from the class's default instance. Any exception is
                        // handed to Failures.rethrow together with the class name.
                        message = (ProtoMessageInfo) GeneratedMessageLite.getDefaultInstance(messageClass.asSubclass(GeneratedMessageLite.class))
                                .c(3);
                    } catch (Exception e1) {
                        Failures.rethrow("Unable to get message info for " + messageClass.getName(), e1);
                    }
                }
                return message;
            default:
                throw new IllegalStateException("This should never be called.");
        }
    }

    @Override
    public final boolean isSupported(Class messageClass) {
        switch (this.type) {
            case 0:
                return GeneratedMessageLite.class.isAssignableFrom(messageClass);
            default:
                return false;
        }
    }
}
