/*
 * Holds a Gson-serialized correction of one photo's plate. The constructor turns any negative
 * carplateId into null, so -1 becomes null while 0 stays 0.
 */
package ru.mibevia.numbers.edit.model;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class ReportSendModel {
    @SerializedName("photo_id") public final int photoId;
    @SerializedName("carplate_id") public final Integer carplateId;
    @SerializedName("newcarplate") public final String newCarplate;

    public ReportSendModel(int photoId, int carplateId, String newCarplate) {
        this.photoId = photoId;
        // The field is a boxed Integer so it can hold null. With default Gson settings a null
        // field is left out of the JSON, so "carplate_id" is omitted rather than sent as a
        // negative number.
        if (carplateId < 0) {
            this.carplateId = null;
        } else {
            this.carplateId = carplateId;
        }
        this.newCarplate = newCarplate;
    }
}
