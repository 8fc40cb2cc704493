/*
 * Sets up the plate-editing screen from a FeedbackState and carries its UI state across pauses
 * through four BundleProperty fields. The constructor turns each plate into a CharRow of its four
 * text parts, uses any saved masks instead, and may append a blank row. It then hands the rows to
 * the RegistrationController, restores the active plate and cursor, and registers the listeners
 * and this observer. onPause writes the current masks, active index and cursor back into those
 * properties for the next construction to read. updateAddButton keeps the add button in line with
 * the plate count and canAddPlate.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.ScrollView;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import me.relex.photodraweeview.PhotoDraweeView;

import ru.mibevia.numbers.data.core.RussianLicencePlate;

public final class PlateListObserver implements DefaultLifecycleObserver {
    public final RegistrationController view;
    public final BundleProperty masks;
    public final BundleProperty activeNumberPlatePosition;
    public final BundleProperty cursorPosition;
    public final BundleProperty keyboardShowing;

    public PlateListObserver(FeedbackState state, boolean addingNewPlatesEnabled, RegistrationController view, Dispatcher preferences, Lifecycle eventBus, ScreenState2 navController, PlateKeyboard callback) {
        List items = state.plates;

        this.view = view;
        this.masks = new BundleProperty("masks", (ArrayList) null, preferences, 2);
        this.activeNumberPlatePosition = new BundleProperty("active_number_plate_position", (Integer) null, preferences, 2);
        this.cursorPosition = new BundleProperty("cursor_position", (Integer) null, preferences, 2);

        // TRUE is the default, so a fresh session shows the keyboard in the branch below.
        this.keyboardShowing = new BundleProperty("grz_keyboard", Boolean.TRUE, preferences);

        String imageUrl = state.imageUrl;
        // The getClass calls here and below throw NullPointerException on a null value before it
        // is used.
        imageUrl.getClass();

        PhotoDraweeView imageView = (PhotoDraweeView) view.photoView;

        Uri uri = Uri.parse(imageUrl);
        uri.getClass();

        imageView.setPhotoUri(uri);

        // The listener kinds 0 and 1 go on the controller here; kind 2 is added to plateListeners
        // after the rows exist.
        view.primaryListener = new PlateListListener(this, 0);
        view.secondaryListener = new PlateListListener(this, 1);

        if ((Boolean) this.keyboardShowing.valueOrDefault(Boolean.TRUE)) {
            callback.showKeyboard();
        } else {
            callback.hideKeyboard();
        }

        // This is checked before valueOrDefault, so it tells a restored session apart from a fresh
        // one.
        boolean hasSavedMasks = this.masks.hasValue();
        items.getClass();

        ArrayList list = new ArrayList();

        // The parts go in the order first letters, number, second letters, region; this list is
        // only the fallback for when no masks were saved.
        for (RussianLicencePlate item : (List<RussianLicencePlate>) items) {
            String l = item.plateData().firstLetters();
            l.getClass();

            char[] l_chars = l.toCharArray();
            l_chars.getClass();

            String n = item.plateData().number();
            n.getClass();

            char[] n_chars = n.toCharArray();
            n_chars.getClass();


            String m = item.plateData().secondLetters();
            m.getClass();

            char[] m_chars = m.toCharArray();
            m_chars.getClass();


            String p = item.plateData().region();
            p.getClass();

            char[] p_chars = p.toCharArray();
            p_chars.getClass();

            list.add(new CharRow(l_chars, n_chars, m_chars, p_chars));
        }

        // Example: a restored session with two plates might return three saved rows, the third
        // being a plate added before the pause.
        Object storedMasks = this.masks.valueOrDefault(list);
        storedMasks.getClass();

        ArrayList restoredMasks = (ArrayList) storedMasks;

        // an empty plate is offered only while every existing plate is complete
        if (!hasSavedMasks && addingNewPlatesEnabled && items.size() < 5) {
            // An empty plate list counts as all complete, so with adding enabled and zero plates a
            // blank row is still appended; the cap of fewer than 5 matches updateAddButton.
            boolean allComplete = true;

            if (!items.isEmpty()) {
                Iterator it = items.iterator();

                while (it.hasNext()) {
                    RussianLicencePlate item = (RussianLicencePlate) it.next();
                    boolean c = item.plateData().isComplete();

                    if (!c) {
                        allComplete = false;
                        break;
                    }
                }
            }

            if (allComplete) {
                navController.notifyPlateAdded();

                restoredMasks.add(new CharRow());
            }
        }

        // The first items.size() rows belong to existing plates and the rest to new ones; with 2
        // plates and 3 rows, rows 0–1 go to addPlate and row 2 to addNewPlate.
        Iterable subList1 = restoredMasks.subList(0, items.size());
        subList1.getClass();

        Iterable subList2 = restoredMasks.subList(items.size(), restoredMasks.size());
        subList2.getClass();

        for (Object element : subList1) {
            CharRow mask = (CharRow) element;
            this.view.addPlate(mask);
        }

        for (Object element2 : subList2) {
            CharRow mask2 = (CharRow) element2;
            this.view.addNewPlate(mask2);
        }

        int activeIndex;

        // This needs restoredMasks to hold at least one row.
        CharRow lastMask = (CharRow) restoredMasks.get(restoredMasks.size() - 1);

        // Example: 2 complete plates plus an appended blank row make plate 0 active; 3 non-blank
        // rows with no saved index make index 2 active.
        if (lastMask.isBlank()) {
            activeIndex = 0;
        } else {
            Object storedPosition = this.activeNumberPlatePosition.valueOrDefault(restoredMasks.size() - 1);
            storedPosition.getClass();

            activeIndex = ((Number) storedPosition).intValue();
        }

        this.view.setActivePlate(activeIndex);

        // On a fresh session the cursor stays null and the cursor position is left untouched.
        Object storedCursor = this.cursorPosition.valueOrDefault(this.cursorPosition.defaultValue);

        Integer cursor = (Integer) storedCursor;
        if (cursor != null) {
            int cursorValue = cursor.intValue();

            RegistrationNumberView activeView = this.view.activePlateView;

            if (activeView != null) {
                activeView.view.setCursorPosition(cursorValue);
            }
        }

        RegistrationController controller = this.view;

        // On a fresh session the scroll is queued on the ScrollView, so it runs after this setup
        // finishes; a restored session scrolls at once.
        if (!hasSavedMasks) {
            ScrollView scrollView = (ScrollView) controller.scrollView;
            scrollView.post(controller::scrollToActivePlate);
        } else {
            controller.scrollToActivePlate();
        }

        ((HashSet) controller.plateCallbacks).add(new DispatchLambda(navController, 11, this));

        // This runs after all rows are added, so the button reflects the final plate count.
        this.updateAddButton();

        PlateListListener listener = new PlateListListener(this, 2);

        ((HashSet) this.view.plateListeners).add(listener);

        RegistrationController controller2 = this.view;
        LambdaTask task = new LambdaTask(navController, 17, this);

        controller2.addButton.setOnClickListener(v -> task.invoke());

        // Registration comes last, so onPause can only run once every property and view is set up.
        eventBus.addObserver(this);
    }

    /**
     * With 5 or more plate views the button is GONE (8); otherwise it is made VISIBLE (0) if gone,
     * and enabled only when canAddPlate is true, e.g. 4 plates with canAddPlate false gives a
     * visible but disabled button.
     */
    public final void updateAddButton() {
        RegistrationController controller = this.view;
        View view = (View) controller.addButton;
        ArrayList platesCount = (ArrayList) controller.plateViews;

        if (platesCount.size() >= 5) {
            view.setVisibility(8);
            return;
        }

        if (!controller.canAddPlate()) {
            if (view.getVisibility() == 8) {
                view.setVisibility(0);
            }

            view.setEnabled(false);
            return;
        }

        boolean isGone = view.getVisibility() == 8;

        if (isGone) {
            view.setVisibility(0);
        }

        view.setEnabled(true);
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
        owner.getClass();

        ArrayList snapshots = new ArrayList();

        RegistrationController controller = this.view;
        ArrayList currentMasks = controller.getMasks();
        int len = currentMasks.size();

        // Each mask is copied into a new CharRow, so the saved list is separate
        // from the live plate state.
        for (int i = 0; i < len; i++) {
            Object element = currentMasks.get(i);
            CharRowSource mask = (CharRowSource) element;
            CharRow mask2 = new CharRow(mask);

            snapshots.add(mask2);
        }

        this.masks.value = snapshots;

        RegistrationNumberView activeView = (RegistrationNumberView) controller.activePlateView;

        // -1 means no active plate; the constructor reads this index unless the last row is blank.
        Integer activeIndex = activeView != null ? ((ArrayList) controller.plateViews).indexOf(activeView) : -1;

        this.activeNumberPlatePosition.value = activeIndex;

        RegistrationNumberView cursorView = (RegistrationNumberView) controller.activePlateView;

        // null when no plate is active, which makes the constructor skip restoring the cursor.
        Integer cursor1 = cursorView != null ?
                Integer.valueOf(cursorView.view.getCursorPosition()) :
                null;

        this.cursorPosition.value = cursor1;
    }

}
