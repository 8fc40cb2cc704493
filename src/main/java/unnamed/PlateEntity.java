package unnamed;

/**
 * A row of main.db's report table: a plate correction sent for a photo. oldNumberPlate is null
 * when the plate was added rather than changed.
 */
public final class PlateEntity {
    public final long photoId;
    public final String oldNumberPlate;
    public final String numberPlate;
    public final long createdAt;
    public final int numberPlateId;

    public PlateEntity(long photoId, String oldNumberPlate, String numberPlate, long createdAt, int numberPlateId) {
        this.photoId = photoId;
        this.oldNumberPlate = oldNumberPlate;
        this.numberPlate = numberPlate;
        this.createdAt = createdAt;
        this.numberPlateId = numberPlateId;
    }
}
