/*
 * Holds one photo's URLs, original size, creation time, plates and optional description as an
 * immutable value with field-by-field equality. The constructor null-checks the three URLs.
 * equals, hashCode and toString all read the same nine fields, so two items that compare equal
 * also hash alike.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoItem {

    public final String description;
    public final long id;

    public final String imageUrl;

    public final String thumbnailUrl;

    public final String pageUrl;
    public final int originalWidth;
    public final int originalHeight;

    public final long createdAt;

    public final List numberPlates;

    public PhotoItem(
            long id,
            String imageUrl,
            String thumbnailUrl,
            String pageUrl,
            int originalWidth,
            int originalHeight,
            long createdAt,
            List numberPlates,
            String description) {
        // Calling getClass on a null reference throws NullPointerException, so the three URLs must
        // be non-null. description may be null, and numberPlates is stored without a check.
        imageUrl.getClass();
        thumbnailUrl.getClass();
        pageUrl.getClass();
        this.id = id;
        this.imageUrl = imageUrl;
        this.thumbnailUrl = thumbnailUrl;
        this.pageUrl = pageUrl;
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
        this.createdAt = createdAt;
        this.numberPlates = numberPlates;
        this.description = description;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other instanceof PhotoItem) {
            PhotoItem item = (PhotoItem) other;
            // Intrinsics.areEqual accepts null on either side. numberPlates is compared through
            // its own equals, so this field must be non-null whenever equals runs.
            return this.id == item.id
                    && Intrinsics.areEqual(this.imageUrl, item.imageUrl)
                    && Intrinsics.areEqual(this.thumbnailUrl, item.thumbnailUrl)
                    && Intrinsics.areEqual(this.pageUrl, item.pageUrl)
                    && this.originalWidth == item.originalWidth
                    && this.originalHeight == item.originalHeight
                    && this.createdAt == item.createdAt
                    && this.numberPlates.equals(item.numberPlates)
                    && Intrinsics.areEqual(this.description, item.description);
        }

        return false;
    }

    @Override
    public final int hashCode() {
        // A standard multiplier-31 chain over the same fields as equals. Long.hashCode folds the
        // high and low 32 bits together, so id 5 gives 5.
        int idHash = Long.hashCode(this.id);

        int hash = (idHash * 31 + this.imageUrl.hashCode()) * 31;
        hash = (hash + this.thumbnailUrl.hashCode()) * 31;
        hash = (hash + this.pageUrl.hashCode()) * 31;
        hash = (hash + this.originalWidth) * 31;
        hash = (hash + this.originalHeight) * 31;
        long createdAt = this.createdAt;
        hash = (hash + Long.hashCode(createdAt)) * 31;
        hash = (hash + this.numberPlates.hashCode()) * 31;
        String description = this.description;
        int descriptionHash;
        // A null description contributes 0, which fits equals treating two null descriptions as
        // equal.
        if (description != null) {
            descriptionHash = description.hashCode();
        } else {
            descriptionHash = 0;
        }

        return hash + descriptionHash;
    }

    @Override
    public final String toString() {
        // The label is Photo rather than the class name, and every field is printed in a fixed
        // order. Null values print as null.
        StringBuilder builder = new StringBuilder("Photo(id=");
        builder.append(this.id);
        builder.append(", imageUrl=");
        builder.append(this.imageUrl);
        builder.append(", thumbnailUrl=").append(this.thumbnailUrl).append(", pageUrl=").append(this.pageUrl);
        builder.append(", originalWidth=");
        builder.append(this.originalWidth);
        builder.append(", originalHeight=");
        builder.append(this.originalHeight);
        builder.append(", createdAt=");
        builder.append(this.createdAt);
        builder.append(", numberPlates=");
        builder.append(this.numberPlates);
        builder.append(", description=");
        builder.append(this.description);
        builder.append(")");
        return builder.toString();
    }
}
