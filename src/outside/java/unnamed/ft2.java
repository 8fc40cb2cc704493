/*
 * Declares ten methods over message objects. e and f take a reader and may throw IOException; e
 * also takes an extension registry. j takes a byte array with an offset and a limit plus a
 * registry, and may throw InvalidProtocolBufferException.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public interface ft2 {
    public void a(Object message, Object other);

    public void b(Object message);

    public boolean c(Object message);

    public Object d();

    public void e(Object message, com.google.protobuf.d reader, ll0 extensionRegistry) throws IOException;

    public void f(Object message, jw1 reader) throws IOException;

    public int g(com.google.protobuf.e message);

    public int h(com.google.protobuf.e message);

    public boolean i(com.google.protobuf.e firstMessage, com.google.protobuf.e secondMessage);

    public void j(Object message, byte[] data, int offset, int limit, cf extensionRegistry) throws InvalidProtocolBufferException;
}
