/*
 * Plain value object for one album: an id, a display name and two cover image URIs,
 * originalCoverImage and coverImage. No equals is defined, so albums compare by identity; toString
 * prints all four fields.
 */
package unnamed;

import android.net.Uri;

public final class Album {
    public final String albumId;
    public final String name;

    public final Uri originalCoverImage;
    public final Uri coverImage;

    public Album(String albumId, String name, Uri originalCoverImage, Uri coverImage) {
        this.albumId = albumId;
        this.name = name;
        this.originalCoverImage = originalCoverImage;
        this.coverImage = coverImage;
    }

    @Override
    public String toString() {
        return "Album{" +
                "id='" + albumId + '\'' +
                ", name='" + name + '\'' +
                ", originalCoverImage=" + originalCoverImage +
                ", coverImage=" + coverImage +
                '}';
    }
}
