/*
 * Builds and drives the editable plates of the plate edit screen. Each added plate gets a row
 * holding the plate view and a remove button, which is visible only for user-added plates. The
 * plate view is wrapped in a RegistrationNumberView. Keyboard keys and backspace go to
 * activePlateView, which a tap on a plate sets. Every mask edit, add or removal calls
 * notifyChanged, which runs each Function0 in plateListeners. A remove button only reports its
 * plate's index to plateCallbacks; the caller then calls removePlate.
 */
package unnamed;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.norlavia.android.grzkeyboard.KeyboardView;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import drom.licenseplate.editable.view.EditableRegistrationNumberView;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * The plates of the plate edit screen over the photo: one editable plate per mask in the plate
 * container (a row of the plate and, for a plate the user added, its remove button), the active
 * one taking the plate keyboard's keys, and the add button. plateListeners hear every change of the
 * masks; plateCallbacks hear the index of an added plate whose remove button was pressed.
 */
public final class RegistrationController {
    public final PhotoDraweeView photoView;
    public final ScrollView scrollView;
    public final ViewGroup plateContainer;
    public final ViewGroup contentView;
    public final View addButton;
    public final PlateKeyboard keyboard;
    /**
     * Parallel list: plateViews.get(i) lives in plateRows.get(i). add and removePlate change both
     * lists together so their indices stay matched.
     */
    public final ArrayList plateViews = new ArrayList();
    public final ArrayList plateRows = new ArrayList();
    /**
     * Function0s run by notifyChanged; being a set, one listener added twice runs once.
     */
    public final HashSet plateListeners = new HashSet();
    /**
     * Function1s given the index of the plate whose remove button was pressed.
     */
    public final HashSet plateCallbacks = new HashSet();
    /**
     * The plate that receives keyboard input; while it is null, keys are dropped.
     */
    public RegistrationNumberView activePlateView;
    public Function0 primaryListener;
    public Function0 secondaryListener;

    public RegistrationController(PhotoDraweeView photoView, ScrollView scrollView, ViewGroup plateContainer, ViewGroup contentView, View addButton, PlateKeyboard keyboard) {
        this.photoView = photoView;
        this.scrollView = scrollView;
        this.plateContainer = plateContainer;
        this.contentView = contentView;
        this.addButton = addButton;
        this.keyboard = keyboard;
        KeyboardView keys = keyboard.view;
        keys.setOnSymbolPressedListener(c -> {
            RegistrationNumberView active = this.activePlateView;
            if (active != null) {
                // Symbols are lowercased before they reach the plate view.
                active.view.inputSymbol(Character.toLowerCase(c));
            }
        });
        keys.setOnBackspacePressedListener(() -> {
            RegistrationNumberView active = this.activePlateView;
            if (active != null) {
                active.view.deleteSymbol();
            }
        });
    }

    /** A plate of the photo. */
    public void addPlate(CharRow mask) {
        add(mask, false);
    }

    /** A plate the user adds; it can be removed again. */
    public void addNewPlate(CharRow mask) {
        add(mask, true);
    }

    private void add(CharRow mask, boolean removable) {
        LinearLayout row = new LinearLayout(this.plateContainer.getContext());
        row.setGravity(Gravity.CENTER_VERTICAL);
        EditableRegistrationNumberView input = new EditableRegistrationNumberView(row.getContext());
        input.setRegistrationNumberMask(mask);
        // Width 0 with weight 1 gives the plate all the width the remove button leaves.
        row.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        ImageView removeButton = new ImageView(row.getContext());
        removeButton.setImageResource(2131165425);
        removeButton.setVisibility(removable ? View.VISIBLE : View.GONE);
        row.addView(removeButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RegistrationNumberView view = new RegistrationNumberView(input);
        // Any mask edit in this plate tells the controller's listeners.
        view.listeners.add(plate -> notifyChanged());
        input.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // The index is looked up at tap time because earlier plates may have been removed
                // since this row was made.
                setActivePlate(this.plateViews.indexOf(view));
                input.handleTouchAt(event.getX());
                if (this.primaryListener != null) {
                    this.primaryListener.invoke();
                }
            }
            // Every touch is consumed, so the plate view only gets handleTouchAt on ACTION_UP.
            return true;
        });
        removeButton.setOnClickListener(v -> {
            int index = this.plateViews.indexOf(view);
            // Iterates over a copy so a callback may change plateCallbacks while they run.
            for (Object callback : new ArrayList(this.plateCallbacks)) {
                ((Function1) callback).invoke(index);
            }
        });
        this.plateViews.add(view);
        this.plateRows.add(row);
        this.plateContainer.addView(row);
        notifyChanged();
    }

    public void removePlate(int index) {
        // The view and its row are removed at the same index to keep both lists matched.
        RegistrationNumberView view = (RegistrationNumberView) this.plateViews.remove(index);
        this.plateContainer.removeView((View) this.plateRows.remove(index));
        // Clearing a removed active plate stops keys from going to a view no longer shown.
        if (view == this.activePlateView) {
            view.view.stopBlinking();
            this.activePlateView = null;
        }
        notifyChanged();
    }

    public void setActivePlate(int index) {
        if (this.activePlateView != null) {
            this.activePlateView.view.stopBlinking();
        }
        // An out-of-range index, such as -1 from indexOf, leaves no plate active.
        this.activePlateView = index >= 0 && index < this.plateViews.size() ? (RegistrationNumberView) this.plateViews.get(index) : null;
        if (this.activePlateView != null) {
            this.activePlateView.view.startBlinking();
        }
    }

    public void scrollToActivePlate() {
        if (this.activePlateView != null) {
            // Scrolls to the active row's top as getTop gives it within plateContainer.
            this.scrollView.smoothScrollTo(0, ((View) this.plateRows.get(this.plateViews.indexOf(this.activePlateView))).getTop());
        }
    }

    /** A plate can be added while every plate is complete. */
    public boolean canAddPlate() {
        // With no plates the loop does nothing, so the answer is true.
        for (Object mask : getMasks()) {
            if (!((CharRow) mask).isFull()) {
                return false;
            }
        }
        return true;
    }

    /** The appeal can be sent when every plate is complete. */
    public boolean isReady() {
        // Same rule as canAddPlate, so with no plates the screen also counts as ready.
        return canAddPlate();
    }

    public ArrayList getMasks() {
        // Masks come in plate order: entry i is the mask of plateViews.get(i).
        ArrayList masks = new ArrayList(this.plateViews.size());
        for (Object view : this.plateViews) {
            masks.add(((RegistrationNumberView) view).view.getRegistrationNumberMask());
        }
        return masks;
    }

    public void notifyChanged() {
        // Iterates over a copy so a listener may add or remove listeners during the call.
        for (Object listener : new ArrayList(this.plateListeners)) {
            ((Function0) listener).invoke();
        }
    }
}
