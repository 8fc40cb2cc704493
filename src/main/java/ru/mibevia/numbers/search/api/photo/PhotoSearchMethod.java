/*
 * Describes a GET request for a list of photos, filtered by ids, plate, tag, tokens and an id
 * bound, with limit/offset paging and an optional request for related photos. Callers chain
 * Builder setters and call build(). The constructor then copies every builder field through the
 * static getters into final annotated query fields. Offset is the only value it derives, from the
 * explicit offset and the related-photos flag. setFrom turns a SearchSource into a fixed name
 * before it is stored.
 */
package ru.mibevia.numbers.search.api.photo;

import com.norlavia.android.httpbox.annotation.GET;
import com.norlavia.android.httpbox.annotation.Query;

import local.app.main.api.BaseMethod;
import local.app.main.search.source.SearchSource;

@GET("v1.1/photo/list")
public class PhotoSearchMethod extends BaseMethod {

    @Query("limit")
    public final Integer limit;

    @Query
    public final Integer offset;

    @Query("with_related_photos")
    public final Integer withRelatedPhotos;

    @Query("id")
    public final Integer photoId;

    @Query("norlavia_id")
    public final Integer norlaviaId;

    /**
     * Filled from the builder's carplate field through getCarNumber, so the builder and request
     * use different field names for the same value.
     */
    @Query("carplate")
    public final String carNumber;

    @Query("tag_name")
    public final String tagName;

    @Query("id_before")
    public final Integer idBefore;

    @Query("tokens_j")
    public final String tokens;

    @Query
    public final String from;

    @Query("my_device_id")
    public final String myDeviceId;

    @Query("sort_by")
    public final String sortBy;

    /**
     * sortBy, norlaviaId, carplate and tagName have no setters on the builder, so they are null
     * unless the builder's public fields are assigned directly.
     */
    public PhotoSearchMethod(Builder builder) {
        limit = Builder.getLimit(builder);
        sortBy = Builder.getSortBy(builder);
        photoId = Builder.getPhotoId(builder);

        carNumber = Builder.getCarNumber(builder);
        tagName = Builder.getTagName(builder);

        norlaviaId = Builder.getNorlaviaId(builder);
        idBefore = Builder.getIdBefore(builder);

        tokens = Builder.getTokens(builder);
        from = Builder.getFrom(builder);
        myDeviceId = Builder.getMyDeviceId(builder);

        // withRelatedPhotos must be assigned before the offset branch below, because that branch
        // reads it.
        withRelatedPhotos = Builder.getWithRelatedPhotos(builder);
        // Without an explicit offset, 0 is sent unless related photos are requested.
        if (Builder.getOffset(builder) != null) {
            offset = Builder.getOffset(builder);
        } else {
            // For example, a builder with only setWithRelatedPhotos() yields offset null, and a
            // plain builder yields 0. setOffset(20) yields 20 in both cases because the explicit
            // value is checked first.
            if (withRelatedPhotos != null && withRelatedPhotos == 1) {
                offset = null;
            } else {
                offset = 0;
            }
        }

    }

    /**
     * The static getters only read the public fields, so assigning a field directly has the same
     * effect as a setter.
     */
    public static final class Builder {
        public Integer limit;
        public Integer offset;
        public Integer withRelatedPhotos;

        public String sortBy;

        public Integer photoId;
        public Integer norlaviaId;
        public Integer idBefore;

        public String carplate;
        public String tagName;

        public String tokens;

        public String from;
        public String myDeviceId;

        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        /**
         * This setter takes an Integer rather than an int, so unlike the other numeric setters it
         * can put null back.
         */
        public Builder setIdBefore(Integer id) {
            this.idBefore = id;
            return this;
        }

        public Builder setOffset(int offset) {
            this.offset = offset;
            return this;
        }

        public Builder setPhotoId(int photoId) {
            this.photoId = photoId;
            return this;
        }

        public Builder setTokens(String tokens) {
            this.tokens = tokens;
            return this;
        }

        /**
         * 1 is the only value this setter stores, and it is the value the constructor tests to
         * leave offset null by default.
         */
        public Builder setWithRelatedPhotos() {
            this.withRelatedPhotos = 1;
            return this;
        }

        public Builder setMyDeviceId(String myDeviceId) {
            this.myDeviceId = myDeviceId;
            return this;
        }

        /**
         * A null source clears any earlier value and never reaches toSourceName, whose switch
         * would throw NullPointerException on a null enum.
         */
        public Builder setFrom(SearchSource source) {
            if (source == null) {
                this.from = null;
                return this;
            }
            this.from = toSourceName(source);
            return this;
        }

        public PhotoSearchMethod build() {
            return new PhotoSearchMethod(this);
        }

        public static Integer getLimit(Builder builder) {
            return builder.limit;
        }

        public static Integer getOffset(Builder builder) {
            return builder.offset;
        }

        public static Integer getWithRelatedPhotos(Builder builder) {
            return builder.withRelatedPhotos;
        }

        public static String getSortBy(Builder builder) {
            return builder.sortBy;
        }

        public static Integer getPhotoId(Builder builder) {
            return builder.photoId;
        }

        public static String getCarNumber(Builder builder) {
            return builder.carplate;
        }

        public static String getTagName(Builder builder) {
            return builder.tagName;
        }

        public static Integer getNorlaviaId(Builder builder) {
            return builder.norlaviaId;
        }

        public static Integer getIdBefore(Builder builder) {
            return builder.idBefore;
        }

        public static String getTokens(Builder builder) {
            return builder.tokens;
        }

        public static String getFrom(Builder builder) {
            return builder.from;
        }

        public static String getMyDeviceId(Builder builder) {
            return builder.myDeviceId;
        }

        /**
         * CARPLATE_CLICK and UPLOAD_SCREEN get their own names. Every other SearchSource constant
         * falls to "search", so adding a constant needs no change here unless it needs its own
         * name.
         */
        public final String toSourceName(SearchSource source) {
            switch (source) {
                case CARPLATE_CLICK:
                    return "carplate_click";
                case UPLOAD_SCREEN:
                    return "upload_screen";
                default:
                    return "search";
            }
        }

    }
}
