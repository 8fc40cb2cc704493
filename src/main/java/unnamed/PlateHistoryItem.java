package unnamed;

/**
 * A plate correction as AppealSendTask keeps it: the photo, the plate id (-1 for a plate the
 * server does not know yet), the four plate parts, when it was sent, and the plate it replaced
 * (null when the plate was added).
 */
public final class PlateHistoryItem {
    public final int carplateId;
    public final long photoId;
    public final String firstLetters;
    public final String number;
    public final String secondLetters;
    public final String region;
    public final long createdAt;
    public final String oldPlate;

    public PlateHistoryItem(int carplateId, long photoId, String firstLetters, String number, String secondLetters, String region, long createdAt, String oldPlate) {
        this.carplateId = carplateId;
        this.photoId = photoId;
        this.firstLetters = firstLetters;
        this.number = number;
        this.secondLetters = secondLetters;
        this.region = region;
        this.createdAt = createdAt;
        this.oldPlate = oldPlate;
    }
}
