package unnamed;

/**
 * The store the app was installed from (Play Store, Huawei AppGallery, RuStore or another
 * installer), with its kind and package name; PlateStorageHolder.resolveInstallSource returns one.
 * The store singletons and TypedEvent (any other installer) extend it; the decompiled subclasses
 * named it Event.
 */
public abstract class InstallSource {

    public final int kind;
    public final Object value;

    public InstallSource(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }
}
