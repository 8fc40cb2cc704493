/*
 * Lists three file formats with their dot-prefixed extensions; toString returns the extension
 * rather than the constant name.
 */
package unnamed;

public enum FileFormat {
    JSON(".json"), ZIP(".zip"), GZIP(".gz");

    public final String extension;

    FileFormat(String extension) {
        this.extension = extension;
    }

    @Override
    public final String toString() {
        return extension;
    }
}
