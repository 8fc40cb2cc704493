/*
 * Describes a GET request to the photo list endpoint, with each annotated field sent as a query
 * parameter. The constructor is private, so only the nested Builder can create it; the constructor
 * copies the builder's values and settles the offset. Fields never set on the builder stay null.
 */
package ru.mibevia.numbers.search.photo.api;

import com.norlavia.android.httpbox.annotation.GET;
import com.norlavia.android.httpbox.annotation.Query;

import ru.mibevia.numbers.app.api.method.BaseSearchMethod;

@GET("v1.1/photo/list")
public class PhotoSearchMethod extends BaseSearchMethod {

    @Query("limit")
    public final Integer limit;

    @Query("sort_by")
    public final String  sortBy;

    @Query("id")
    public final Integer photoId;

    @Query("carplate")
    public final String  carNumber;

    @Query("tag_name")
    public final String  tagName;

    @Query("norlavia_id")
    public final Integer norlaviaId;

    @Query("id_before")
    public final Integer idBefore;

    @Query("tokens_j")
    public final String tokens;

    @Query
    public final String from;

    @Query("my_device_id")
    public final String myDeviceId;

    @Query("with_related_photos")
    public final Integer withRelatedPhotos;

    @Query
    public final Integer offset;


    private PhotoSearchMethod(final Builder builder) {
        this.limit = builder.limit;
        this.sortBy = builder.sortBy;
        this.photoId = builder.photoId;
        this.carNumber = builder.carNumber;
        this.tagName = builder.tagName;
        this.norlaviaId = builder.norlaviaId;
        this.idBefore = builder.idBefore;
        this.tokens = builder.tokens;
        this.from = builder.from;
        this.myDeviceId = builder.myDeviceId;
        this.withRelatedPhotos = builder.withRelatedPhotos;
        // The offset is chosen in order: an explicit offset always wins; otherwise a request with
        // related photos leaves it null; otherwise it defaults to 0. For example,
        // enableRelatedPhotos() alone gives null, adding setOffset(20) gives 20, and a plain
        // build() gives 0. The related-photos test reads the field just copied from the builder
        // and checks it for null first, since unboxing a null Integer in the comparison would
        // throw.
        if (builder.offset != null) {
            this.offset = builder.offset;
        } else if (withRelatedPhotos != null && withRelatedPhotos == 1) {
            this.offset = null;
        } else {
            this.offset = 0;
        }
    }


    public static final class Builder {

        private Integer limit;
        private String  sortBy;
        private Integer photoId;
        private String  carNumber;
        private String  tagName;
        private Integer norlaviaId;
        private Integer idBefore;
        private String tokens;
        private String from;
        private String myDeviceId;
        private Integer withRelatedPhotos;
        private Integer offset;

        public Builder setIdBefore(final Integer idBefore) {
            this.idBefore = idBefore;
            return this;
        }

        /**
         * Takes a primitive, so a photo id that has been set is never null; it is boxed into the
         * Integer field.
         */
        public Builder setPhotoId(final int photoId) {
            this.photoId = photoId;
            return this;
        }

        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public Builder setTokens(final String tokens) {
            this.tokens = tokens;
            return this;
        }

        /**
         * Same mapping as the group search builder: null clears the value, and a constant the
         * switch doesn't handle keeps the previous one.
         */
        public Builder setFrom(final SearchSource from) {
            if (from == null) {
                this.from = null;
                return this;
            }
            switch (from) {
                case SEARCH:
                    this.from = "search";
                    break;
                case CARPLATE_CLICK:
                    this.from = "carplate_click";
                    break;
            }
            return this;
        }

        public Builder setMyDeviceId(final String myDeviceId) {
            this.myDeviceId = myDeviceId;
            return this;
        }

        /**
         * Taking an int means an offset that has been set is never null, so once this is called it
         * overrides the related-photos rule in the constructor.
         */
        public Builder setOffset(final int offset) {
            this.offset = offset;
            return this;
        }

        /**
         * Sets the parameter to 1, the only value the constructor treats as a request for related
         * photos.
         */
        public Builder enableRelatedPhotos() {
            this.withRelatedPhotos = 1;
            return this;
        }

        public PhotoSearchMethod build() {
            return new PhotoSearchMethod(this);
        }
    }

}
