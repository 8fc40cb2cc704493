/*
 * Passes every write straight to the wrapped stream and adds to bytesWritten only after that write
 * returns, so bytes from a write that throws are not counted; close only closes the wrapped
 * stream.
 */
package unnamed;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class CountingOutputStream extends FilterOutputStream {
  public long bytesWritten;

  public CountingOutputStream(OutputStream ostream) {
    super(ostream);
  }

  @Override
  public void write(byte[] b, int off, int len) throws IOException {
    out.write(b, off, len);
    bytesWritten += len;
  }

  @Override
  public void write(int b) throws IOException {
    out.write(b);
    bytesWritten++;
  }

  @Override
  public void close() throws IOException {
    out.close();
  }
}
