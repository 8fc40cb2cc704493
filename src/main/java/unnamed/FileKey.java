/*
 * Wraps a File so it can serve as a map or set key, and hands equality and hashing to the wrapped
 * File.
 */
package unnamed;

import java.io.File;

public final class FileKey {
    public final File file;

    public FileKey(File file) {
        this.file = file;
    }

    @Override
    public boolean equals(Object o) {
        if (o != null && o instanceof FileKey) {
            FileKey other = (FileKey)o;
            // A null file makes equals and hashCode throw NullPointerException, because the
            // constructor does not check it.
            return this.file.equals(other.file);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.file.hashCode();
    }
}
