package unnamed;

/**
 * Every field is typed Object and cast where it is used. (The style builder, database holder and
 * photo binder roles are still in src/outside/java/unnamed/PhotoViewBinder.java.) Built by
 * PhotoViewBinder(int), it is the plate edit screen's appeal: context the send button's holder,
 * settings the plates, titleView the photo, textHolder the background runner, emptyView the thanks
 * dialog, adapterHolder the sending dialog, sizeCache the toaster, panelHolder the appeal's
 * services, screenInfo the plate store, listener the analytics, database the launcher and
 * background where the screen was opened from.
 */
public final class PhotoViewBinder {
    public Object context;
    public Object settings;
    public Object titleView;

    public Object textHolder;
    public Object emptyView;
    public Object adapterHolder;

    public Object sizeCache;
    public Object panelHolder;

    public Object screenInfo;
    public Object listener;
    public Object database;
    public Object background;

    /**
     * Leaves every field null. The caller must assign what the chosen use reads.
     */
    public PhotoViewBinder(int flag) {
    }

}
