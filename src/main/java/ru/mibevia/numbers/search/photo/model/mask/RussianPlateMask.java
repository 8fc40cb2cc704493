/*
 * Wraps a PlateData with plate-specific rules and makes it Parcelable and Serializable. Equality
 * and hashing delegate entirely to the wrapped PlateData, so two masks with equal data act as the
 * same key in a set or map.
 */
package ru.mibevia.numbers.search.photo.model.mask;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

import java.io.Serializable;

import ru.mibevia.numbers.search.photo.model.carplate.PlateData;

@Keep
public class RussianPlateMask implements Parcelable, Serializable {

	private final PlateData plateData;


	public RussianPlateMask(String firstLetters, String number, String secondLetters, String region) {
		plateData = new PlateData(firstLetters, number, secondLetters, region);
	}


	public RussianPlateMask(PlateData plateData) {
		this.plateData = plateData;
	}


	public PlateData plateData() {
		return plateData;
	}


	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		if (this == obj) {
			return true;
		}

		if (!(obj instanceof RussianPlateMask)) {
			return false;
		}

		return plateData.equals(((RussianPlateMask) obj).plateData());
	}


	@Override
	public int hashCode() {
		return plateData.hashCode();
	}


	public boolean isEmpty() {
		return plateData.isEmpty();
	}


	/**
	 * A plate counts as complete with exactly 1 leading letter, a 3-character number, 2 trailing
	 * letters and a region of 2 or more characters: А, 123, ВС, 77 passes, while a region of 7 or
	 * a number of 12 does not.
	 */
	public boolean isComplete() {
		return plateData.firstLetters().length() == 1
				&& plateData.number().length() == 3
				&& plateData.secondLetters().length() == 2
				&& plateData.region().length() >= 2;

	}


	//--------------------------------------------------------------------
	// Parcelable
	//--------------------------------------------------------------------

	@Override
	public int describeContents() {
		return 0;
	}


	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Writes only the PlateData; the Parcel constructor below reads it back with PlateData's
		// class loader, so the two sides must stay in step.
		parcel.writeParcelable(plateData, flags);
	}


	public static final Creator<RussianPlateMask> CREATOR = new Creator<RussianPlateMask>()
	{

		@Override
		public RussianPlateMask createFromParcel(Parcel parcel) {
			return new RussianPlateMask(parcel);
		}


		@Override
		public RussianPlateMask[] newArray(int size) {
			return new RussianPlateMask[size];
		}

	};


	protected RussianPlateMask(Parcel parcel) {
		plateData = parcel.readParcelable(PlateData.class.getClassLoader());
	}

}
