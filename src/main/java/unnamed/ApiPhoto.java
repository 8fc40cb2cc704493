/*
 * Value object for one photo record: image links, original pixel size, recognised plates, car
 * details and a creation time, all in final fields. Identity is the numeric id alone, since equals
 * and hashCode ignore every other field. Two records with the same id but different descriptions
 * or URLs are therefore equal, and they replace each other in hash-based sets and maps.
 */
package unnamed;

import java.util.ArrayList;

public final class ApiPhoto {
    public final ArrayList carplates;
    public final int carplateId;
    public final String carFirm;
    public final String carModel;
    public final long createdAt;
    public final String croppedImageUrl;
    public final String description;
    public final long id;
    public final String imageUrl;
    public final int originalHeight;
    public final int originalWidth;
    public final String pageUrl;
    public final String sourceUrl;
    public final String thumbnailUrl;
    public final Integer year;

    public ApiPhoto(long id, String description, String imageUrl, String croppedImageUrl, String thumbnailUrl, int originalWidth, int originalHeight, ArrayList carplates, int carplateId, String carFirm, String carModel, Integer year, String sourceUrl, String pageUrl, long createdAt) {
        // Calling getClass() on imageUrl, thumbnailUrl and pageUrl throws NullPointerException
        // when any of them is null, so these three are required; the other reference arguments may
        // be null.
        imageUrl.getClass();
        thumbnailUrl.getClass();
        pageUrl.getClass();
        this.id = id;
        this.description = description;
        this.imageUrl = imageUrl;
        this.croppedImageUrl = croppedImageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
        // The list reference is stored as passed, so later changes made by the caller show through
        // this field.
        this.carplates = carplates;
        this.carplateId = carplateId;
        this.carFirm = carFirm;
        this.carModel = carModel;
        this.year = year;
        this.sourceUrl = sourceUrl;
        this.pageUrl = pageUrl;
        this.createdAt = createdAt;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only id is compared, matching hashCode below; because the class is final, an instanceof
        // check is enough for symmetry.
        return (obj instanceof ApiPhoto) && this.id == ((ApiPhoto) obj).id;
    }

    @Override
    public final int hashCode() {
        // Long.hashCode folds the 64-bit id into an int by XOR-ing its high and low halves.
        return Long.hashCode(this.id);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("ApiPhoto(id=");
        builder.append(this.id);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(", imageUrl=");
        builder.append(this.imageUrl);
        builder.append(", croppedImageUrl=");
        builder.append(this.croppedImageUrl);
        builder.append(", thumbnailUrl=");
        builder.append(this.thumbnailUrl);
        builder.append(", originalWidth=");
        builder.append(this.originalWidth);
        builder.append(", originalHeight=");
        builder.append(this.originalHeight);
        builder.append(", carplates=");
        builder.append(this.carplates);
        builder.append(", carplateId=");
        builder.append(this.carplateId);
        builder.append(", carFirm=");
        builder.append(this.carFirm);
        builder.append(", carModel=");
        builder.append(this.carModel);
        builder.append(", year=");
        builder.append(this.year);
        builder.append(", sourceUrl=");
        builder.append(this.sourceUrl);
        builder.append(", pageUrl=");
        builder.append(this.pageUrl);
        // Fields appear in constructor order, and createdAt closes the text, e.g. "ApiPhoto(id=5,
        // description=null, ..., createdAt=0)".
        return builder.append(", createdAt=").append(this.createdAt).append(")").toString();
    }
}
