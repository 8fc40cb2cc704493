/*
 * Callback told which image entry was selected and at which list position.
 */
package unnamed;

public interface SelectionListener {
    void onSelected(ImageEntry imageEntry, int position);
}
