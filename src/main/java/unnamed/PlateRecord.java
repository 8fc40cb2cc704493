/*
 * Serializable record linking a photo id and a plate id to up to two plate values; Gson reads the
 * ids from photo_id and carplate_id, while plate and secondPlate use keys taken from their field
 * names.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import ru.mibevia.numbers.data.core.PlateData;

public class PlateRecord implements Serializable {
    @SerializedName("photo_id")
    public final long photoId;

    @SerializedName("carplate_id")
    public final int carplateId;

    public final PlateData plate;
    public final PlateData secondPlate;

    public PlateRecord(long photoId, int carplateId, PlateData plate, PlateData secondPlate) {
        this.photoId = photoId;
        this.carplateId = carplateId;
        this.plate = plate;
        this.secondPlate = secondPlate;
    }
}
