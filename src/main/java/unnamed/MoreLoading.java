/*
 * Parcelable value pairing a request with a page number. Equality and hash use only the request
 * and page, so cachedItem can change without affecting either. The parcel writes the request, then
 * the page, and the creator from ParcelCreatorFactory must read them back in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MoreLoading implements ParcelableEntity {

    public static final Parcelable.Creator<MoreLoading> CREATOR = new ParcelCreatorFactory(13);

    public final Parcelable request;

    public final int page;

    public Object cachedItem;

    public MoreLoading(final Parcelable request, final int page) {
        // Calling getClass on a null request throws NullPointerException here, so a null request
        // fails at construction.
        request.getClass();
        this.request = request;
        this.page = page;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof MoreLoading)) {
            return false;
        }

        final MoreLoading that = (MoreLoading) other;

        if (!Objects2.areEqual(request, that.request)) {
            return false;
        }

        return page == that.page;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination: a request hashing to 7 with page 2 gives 31 * 7 + 2
        // = 219.
        int result = request.hashCode();
        result = 31 * result + Integer.hashCode(page);
        return result;
    }

    @Override
    public String toString() {
        return "MoreLoading(request=" + request + ", page=" + page + ")";
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.getClass();
        dest.writeParcelable(request, flags);
        dest.writeInt(page);
    }
}
