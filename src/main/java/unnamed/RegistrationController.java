package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.norlavia.android.grzkeyboard.KeyboardView;

import java.util.ArrayList;
import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import me.relex.photodraweeview.PhotoDraweeView;

/**
 * The plates of the plate edit screen over the photo: one editable plate per mask in the plate
 * container, the active one taking the plate keyboard's keys, and the add button. plateListeners
 * hear every change of the masks; plateCallbacks hear the index of an added plate whose remove
 * button was pressed.
 */
public final class RegistrationController {
    public final PhotoDraweeView photoView;
    public final ScrollView scrollView;
    public final ViewGroup plateContainer;
    public final ViewGroup contentView;
    public final View addButton;
    public final PlateKeyboard keyboard;
    public final ArrayList plateViews = new ArrayList();
    public final HashSet plateListeners = new HashSet();
    public final HashSet plateCallbacks = new HashSet();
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
                active.input.inputSymbol(Character.toLowerCase(c));
            }
        });
        keys.setOnBackspacePressedListener(() -> {
            RegistrationNumberView active = this.activePlateView;
            if (active != null) {
                active.input.deleteSymbol();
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
        RegistrationNumberView view = new RegistrationNumberView(this.plateContainer.getContext(), mask, removable);
        view.input.setMaskChangedListener(changed -> notifyChanged());
        view.input.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                setActivePlate(this.plateViews.indexOf(view));
                view.input.handleTouchAt(event.getX());
                if (this.primaryListener != null) {
                    this.primaryListener.invoke();
                }
            }
            return true;
        });
        view.removeButton.setOnClickListener(v -> {
            int index = this.plateViews.indexOf(view);
            for (Object callback : new ArrayList(this.plateCallbacks)) {
                ((Function1) callback).invoke(index);
            }
        });
        this.plateViews.add(view);
        this.plateContainer.addView(view);
        notifyChanged();
    }

    public void removePlate(int index) {
        RegistrationNumberView view = (RegistrationNumberView) this.plateViews.remove(index);
        this.plateContainer.removeView(view);
        if (view == this.activePlateView) {
            view.input.stopBlinking();
            this.activePlateView = null;
        }
        notifyChanged();
    }

    public void setActivePlate(int index) {
        if (this.activePlateView != null) {
            this.activePlateView.input.stopBlinking();
        }
        this.activePlateView = index >= 0 && index < this.plateViews.size() ? (RegistrationNumberView) this.plateViews.get(index) : null;
        if (this.activePlateView != null) {
            this.activePlateView.input.startBlinking();
        }
    }

    public void scrollToActivePlate() {
        if (this.activePlateView != null) {
            this.scrollView.smoothScrollTo(0, this.activePlateView.getTop());
        }
    }

    /** A plate can be added while every plate is complete. */
    public boolean canAddPlate() {
        for (Object mask : getMasks()) {
            if (!((CharRow) mask).isFull()) {
                return false;
            }
        }
        return true;
    }

    /** The appeal can be sent when every plate is complete. */
    public boolean isReady() {
        return canAddPlate();
    }

    public ArrayList getMasks() {
        ArrayList masks = new ArrayList(this.plateViews.size());
        for (Object view : this.plateViews) {
            masks.add(((RegistrationNumberView) view).getMask());
        }
        return masks;
    }

    public void notifyChanged() {
        for (Object listener : new ArrayList(this.plateListeners)) {
            ((Function0) listener).invoke();
        }
    }
}
