/*
 * Sink that is also a WritableByteChannel and offers chained writes for bytes, strings,
 * ByteStrings and integers, each returning the sink. writeAll takes a whole Source and returns a
 * long.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends Sink, WritableByteChannel {
  BufferedSink C(byte[] p0, int p1);

  BufferedSink writeUtf8(String string);

  BufferedSink write(ByteString byteString);

  @Override void flush();

  BufferedSink p(int p0, String p1, int p2);

  BufferedSink q(int p0);

  BufferedSink write(byte[] source);

  BufferedSink writeByte(int b);

  BufferedSink writeInt(int i);

  BufferedSink writeShort(int s);

  long writeAll(Source source);
}
