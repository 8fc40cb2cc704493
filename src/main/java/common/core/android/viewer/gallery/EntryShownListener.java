package common.core.android.viewer.gallery;

/** Told the position of the entry the gallery shows now. */
public interface EntryShownListener {
    void onEntryShown(int position);
}
