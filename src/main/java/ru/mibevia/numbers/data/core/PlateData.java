/*
 * Holds an immutable licence plate as four strings: a leading letter group, the digits, a trailing
 * letter group and the region code. A plate can be built from its parts, parsed from a compact
 * string by fixed positions, written to and read back from a Parcel in field order, and formatted
 * for display. Equality and hashing cover all four parts. matchesMask compares a plate against a
 * partly filled template in which empty parts match anything.
 */
package ru.mibevia.numbers.data.core;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.io.Serializable;

import unnamed.HashUtils;
import unnamed.CyrillicTranslit;
import unnamed.ParcelCreatorFactory;

public class PlateData implements Parcelable, Serializable {

	private final String firstLetters;
	private final String number;
	private final String secondLetters;
	private final String region;

	public PlateData(String firstLetters, String number, String secondLetters, String region) {
		this.firstLetters = firstLetters;
		this.number = number;
		this.secondLetters = secondLetters;
		this.region = region;
		// Both letter groups must pass CyrillicTranslit.containsCyrillic or the constructor
		// throws. The error message is built from fields that have already been assigned.
		if (!CyrillicTranslit.containsCyrillic(firstLetters)) {
			throw new RuntimeException("firstLetters некорректен: " + toString());
		}
		if (!CyrillicTranslit.containsCyrillic(secondLetters)) {
			throw new RuntimeException("secondLetters некорректен: " + toString());
		}
	}

	public static PlateData empty() {
		return new PlateData("", "", "", "");
	}

	/**
	 * s2 acts as the pattern: an empty s2 matches any s1, and otherwise the two strings must be
	 * equal.
	 */
	private static boolean equalsNonEmpty(final String s1, final String s2) {
		if (s2.isEmpty()) {
			return true;
		}

		if (s2.equals(s1)) {
			return true;
		}//if

		return false;
	}//equalsNonEmpty

	public static String plateDataToFormattedString(PlateData plateData) {
		// For example, the parts "а", "123", "вс" give "А 123 ВС". The region is left out of this
		// format.
		return plateData.firstLetters().toUpperCase() + " " + plateData.number() + " " + plateData.secondLetters().toUpperCase();
	}

	public static PlateData stringToPlateData(String licencePlate) {
		// Splits the string by position: index 0 is the first letter, 1–3 the digits, 4–5 the
		// second letters and the rest the region. So "а123вс77" gives а, 123, вс, 77. An input
		// shorter than six characters makes substring throw.
		final String firstLetters = licencePlate.substring(0, 1);
		final String number = licencePlate.substring(1, 4);
		final String secondLetters = licencePlate.substring(4, 6);
		final String region = licencePlate.substring(6);
		return new PlateData(firstLetters, number, secondLetters, region);
	}

	/* Parcelable implementation. */
	// =======================================================================================

	// @formatter:off
	@SuppressWarnings("unused")
	public PlateData(final Parcel in) {
		// Reads the four strings in the same order that writeToParcel writes them, so changing
		// only one of the two orders mixes up the parts. This path also skips the main
		// constructor's Cyrillic checks.
		this.firstLetters = in.readString();
		this.number = in.readString();
		this.secondLetters = in.readString();
		this.region = in.readString();
	}//PlateData
	// @formatter:on

	@Override public int describeContents() {
		return 0;
	}

	@Override public void writeToParcel(final Parcel dest, final int flags) {
		dest.writeString(this.firstLetters);
		dest.writeString(this.number);
		dest.writeString(this.secondLetters);
		dest.writeString(this.region);
	}//writeToParcel
	// @formatter:on

	public static final Creator<PlateData> CREATOR = new ParcelCreatorFactory(19);

	@Override public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		PlateData plateData = (PlateData) o;

		// Equal plates must match in all four parts, including the region.
		if (!this.firstLetters.equals(plateData.firstLetters)) return false;
		if (!this.number.equals(plateData.number)) return false;
		if (!this.secondLetters.equals(plateData.secondLetters)) return false;
		return this.region.equals(plateData.region);
	}

	@Override public int hashCode() {
		// Feeds the three leading parts into nested HashUtils.combineHash calls seeded with 527
		// and multiplier 31, then adds the region's hash. Plates that are equal therefore get
		// equal hashes.
		int result = HashUtils.combineHash(
				HashUtils.combineHash(
						HashUtils.combineHash(527, this.firstLetters, 31),
						this.number, 31),
				this.secondLetters, 31);
		return this.region.hashCode() + result;
	}

	public String firstLetters() {
		return firstLetters;
	}//firstLetters

	public boolean isComplete() {
		// Only lengths are checked, not content. For example, "а", "123", "вс", "77" is complete,
		// but a plate with a one-character region is not.
		return this.firstLetters.length() == 1
				&& this.number.length() == 3
				&& this.secondLetters.length() == 2
				&& this.region.length() >= 2;
	}//isComplete

	public boolean isEmpty() {
		return this.firstLetters.isEmpty()
				&& this.number.isEmpty()
				&& this.secondLetters.isEmpty()
				&& this.region.isEmpty();
	}//isEmpty

	public boolean matchesMask(final PlateData mask) {
		// The number and the region each have to equal the mask's part, unless that part of the
		// mask is empty.
		if (!equalsNonEmpty(this.number, mask.number)) {
			return false;
		}//if

		if (!equalsNonEmpty(this.region, mask.region)) {
			return false;
		}//if

		// The letter groups are compared as one joined string. A mask with only its first letter
		// set, such as "а" + "", therefore fails against "а" + "вс", because "а" is not equal to
		// "авс".
		if (!equalsNonEmpty(this.firstLetters + this.secondLetters, mask.firstLetters + mask.secondLetters)) {
			return false;
		}//if

		return true;
	}//matchesMask

	public String number() {
		return number;
	}//number

	public String plateData() {
		// Uses the same concatenation as toString, for example "а123вс77".
		return firstLetters + number + secondLetters + region;
	}//plateData

	/**
	 * Региональный код
	 */
	public String region() {
		return region;
	}//region

	public String secondLetters() {
		return secondLetters;
	}//secondLetters

	@NonNull @Override public String toString() {
		return firstLetters + number + secondLetters + region;
	}
}
