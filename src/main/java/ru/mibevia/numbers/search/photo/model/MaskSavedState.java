/*
 * Saves and restores the plate mask and the editing flag through a Parcel when view state is saved
 * and restored.
 */
package ru.mibevia.numbers.search.photo.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import ru.mibevia.numbers.search.photo.model.carplate.PlateData;
import ru.mibevia.numbers.search.photo.model.mask.PlateMaskState;

/**
 * EditableRussianNumberView's saved state: the typed slots, the selected slot and whether it was
 * editing.
 */
public class MaskSavedState extends View.BaseSavedState {

	private final PlateMaskState maskState;

	private final boolean editing;

	public MaskSavedState(Parcelable superState, PlateMaskState maskState, boolean editing) {
		super(superState);
		this.maskState = maskState;
		this.editing = editing;
	}

	/**
	 * Reads in exactly the order writeToParcel writes: four strings (first letter, digits,
	 * letters, region), the selected slot, then editing as an int. Changing one side without the
	 * other misreads the parcel.
	 */
	protected MaskSavedState(Parcel in) {
		super(in);
		maskState = new PlateMaskState(new PlateData(in.readString(), in.readString(), in.readString(), in.readString()));
		maskState.setSelectedSlot(in.readInt());
		editing = in.readInt() != 0;
	}

	public PlateMaskState getMaskState() {
		return maskState;
	}

	public boolean isEditing() {
		return editing;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		super.writeToParcel(out, flags);
		out.writeString(maskState.getFirstLetter());
		out.writeString(maskState.getDigits());
		out.writeString(maskState.getLetters());
		out.writeString(maskState.getRegion());
		out.writeInt(maskState.getSelectedSlot());
		// The boolean goes as an int, 1 for true and 0 for false; the reader takes any non-zero
		// value as true.
		out.writeInt(editing ? 1 : 0);
	}

	/**
	 * Android finds this field by the name CREATOR to rebuild the state from a parcel.
	 */
	public static final Creator<MaskSavedState> CREATOR = new Creator<MaskSavedState>() {
		@Override
		public MaskSavedState createFromParcel(Parcel in) {
			return new MaskSavedState(in);
		}

		@Override
		public MaskSavedState[] newArray(int size) {
			return new MaskSavedState[size];
		}
	};
}
