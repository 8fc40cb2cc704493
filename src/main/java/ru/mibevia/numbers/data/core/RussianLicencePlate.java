/*
 * Pairs a numeric id with a PlateData and carries both through a Parcel, writing the id first and
 * then the plate as a nested parcelable. Equality and hashCode look only at the plate, so two
 * entries with different ids but the same plate compare equal. extractPlateDataList drops the ids
 * from a list and keeps the order and any duplicates.
 */
package ru.mibevia.numbers.data.core;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import unnamed.ParcelCreatorFactory;

public class RussianLicencePlate implements Parcelable {

	private final int id;
	private final PlateData plateData;

	public RussianLicencePlate(int id, PlateData plateData) {
		this.id = id;
		this.plateData = plateData;
	}

	public RussianLicencePlate(int id, String firstLetters, String number, String secondLetters, String region) {
		this.id = id;
		// Validation is left to PlateData, so invalid letter groups throw here as well.
		this.plateData = new PlateData(firstLetters, number, secondLetters, region);
	}

	public static List<PlateData> extractPlateDataList(List<RussianLicencePlate> russianLicencePlates) {
		ArrayList<PlateData> result = new ArrayList<>();
		for (RussianLicencePlate russianLicencePlate : russianLicencePlates) {
			result.add(russianLicencePlate.plateData());
		}
		return result;
	}

	/* Parcelable implementation. */
	// =======================================================================================

	// @formatter:off
	@SuppressWarnings("unused")
	public RussianLicencePlate(final Parcel in) {
		this.id = in.readInt();
		// Read after the id, in the order writeToParcel writes. PlateData's class loader lets the
		// nested object's creator be found.
		this.plateData = in.readParcelable(PlateData.class.getClassLoader());
	}//RussianLicencePlate
	// @formatter:on

	@Override public int describeContents() {
		return 0;
	}

	@Override public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeInt(this.id);
		dest.writeParcelable(this.plateData, flags);
	}//writeToParcel
	// @formatter:on

	public static final Creator<RussianLicencePlate> CREATOR = new ParcelCreatorFactory(22);

	@Override public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		RussianLicencePlate that = (RussianLicencePlate) o;
		// The id is ignored, so only the plates decide equality.
		return plateData().equals(that.plateData);
	}

	@Override public int hashCode() {
		// A missing plate hashes to 0, and otherwise the plate's own hash is used, which matches
		// the plate-only equals.
		return plateData != null ? plateData.hashCode() : 0;
	}

	public int id() {
		return id;
	}//id

	public PlateData plateData() {
		return plateData;
	}//plateData

}
