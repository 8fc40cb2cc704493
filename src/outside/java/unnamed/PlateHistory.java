package unnamed;

public final class PlateHistory {

    public final String plateData;
    public final String searchTime;

    public final PlateTime2 time;

    public final PlateInfo info;

    public final CachedPhotoEntry newPhotos;

    public final PlatePreview preview;

    public final TimeStamp favorite;

    /**
     * plateData and searchTime are checked here. time is unchecked, but equals and hashCode
     * dereference it, so it must not be null.
     */
    public PlateHistory(
            String plateData,
            String searchTime,
            PlateTime2 time,
            PlateInfo info,
            CachedPhotoEntry newPhotos,
            PlatePreview preview,
            TimeStamp favorite) {
        plateData.getClass();
        searchTime.getClass();
        this.plateData = plateData;
        this.searchTime = searchTime;
        this.time = time;
        this.info = info;
        this.newPhotos = newPhotos;
        this.preview = preview;
        this.favorite = favorite;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Equality is field by field; when adding a field, keep hashCode over the same fields.
        if (other instanceof PlateHistory) {
            PlateHistory history = (PlateHistory) other;
            return Objects2.areEqual(this.plateData, history.plateData)
                    && Objects2.areEqual(this.searchTime, history.searchTime)
                    && this.time.equals(history.time)
                    && Objects2.areEqual(this.info, history.info)
                    && Objects2.areEqual(this.newPhotos, history.newPhotos)
                    && Objects2.areEqual(this.preview, history.preview)
                    && Objects2.areEqual(this.favorite, history.favorite);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // Each step adds a field's hash and multiplies by 31; a null nullable field adds 0.
        int result = HashUtils.hashString(this.plateData.hashCode() * 31, this.searchTime, 31);
        result = (this.time.hashCode() + result) * 31;
        PlateInfo info = this.info;
        result = (result + (info == null ? 0 : info.hashCode())) * 31;
        CachedPhotoEntry newPhotos = this.newPhotos;
        result = (result + (newPhotos == null ? 0 : newPhotos.hashCode())) * 31;
        PlatePreview preview = this.preview;
        result = (result + (preview == null ? 0 : preview.hashCode())) * 31;
        TimeStamp favorite = this.favorite;
        // The last field is added without a final multiply by 31.
        return result + (favorite != null ? favorite.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Output reads History(plateData=..., ..., favorite=...).
        StringBuilder builder = HashUtils.startToString("History(plateData=", this.plateData, ", searchTime=", this.searchTime, ", time=");
        builder.append(this.time);
        builder.append(", info=");
        builder.append(this.info);
        builder.append(", newPhotos=");
        builder.append(this.newPhotos);
        builder.append(", preview=");
        builder.append(this.preview);
        builder.append(", favorite=");
        builder.append(this.favorite);
        builder.append(")");
        return builder.toString();
    }
}
