package ru.mibevia.numbers.numberplates.appeal.model;

import unnamed.kw2;

public class AppealSendModel {

	@kw2("photo_id")
	public final long photoId;

	@kw2("carplate_id")
	public final Integer carplateId;

	@kw2("newcarplate")
	public final String newCarplate;

	public AppealSendModel(long photoId, int carplateId, String carPlate) {
		this.photoId = photoId;
		// Any negative carplateId becomes null, so callers pass a negative value when there is no
		// plate.
		this.carplateId = carplateId >= 0 ? carplateId : null;
		newCarplate = carPlate;
	}

}
