/*
 * Gson-serialized appeal payload that pairs a photo id with an optional existing plate id and a
 * new plate text.
 */
package ru.mibevia.numbers.numberplates.appeal.model;

import com.google.gson.annotations.SerializedName;

public class AppealSendModel {

	@SerializedName("photo_id")
	public final long photoId;

	@SerializedName("carplate_id")
	public final Integer carplateId;

	@SerializedName("newcarplate")
	public final String newCarplate;

	public AppealSendModel(long photoId, int carplateId, String carPlate) {
		this.photoId = photoId;
		// A negative id such as -1 is stored as null; 0 and above are kept as given.
		this.carplateId = carplateId >= 0 ? carplateId : null;
		newCarplate = carPlate;
	}

}
