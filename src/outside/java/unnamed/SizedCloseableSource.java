/*
 * A Closeable source that also reports its data source, size, width and height.
 */
package unnamed;

import java.io.Closeable;

public interface SizedCloseableSource extends Closeable, SizedWithExtras {
    DataSource getDataSource();
    int getSize();
    @Override int getWidth();
    @Override int getHeight();
}
