/*
 * Describes a GET request for a list of photo groups, filtered by plate and ids, with a from value
 * naming where the search started. The constructor copies builder fields one to one into final
 * query fields and derives no defaults. setFrom passes the SearchSource through toSourceName,
 * which repeats the mapping in PhotoSearchMethod's builder.
 */
package ru.mibevia.numbers.search.api.photoset;

import com.norlavia.android.httpbox.annotation.GET;
import com.norlavia.android.httpbox.annotation.Query;

import local.app.main.api.BaseMethod;
import local.app.main.search.source.SearchSource;

/**
 * norlaviaId, userId and boobs have no setters, so they stay null unless the builder's public
 * fields are assigned directly.
 */
@GET("v1.1/group/list")
public class PhotoSetSearchMethod extends BaseMethod {

    @Query("norlavia_id")
    public final Integer norlaviaId;

    @Query("user_id")
    public final Integer userId;

    @Query("carplate")
    public final String carplate;

    @Query
    public final String boobs;

    @Query
    public final String from;

    public PhotoSetSearchMethod(Builder builder) {
        norlaviaId = Builder.getNorlaviaId(builder);
        userId = Builder.getUserId(builder);
        carplate = Builder.getCarplate(builder);
        boobs = Builder.getBoobs(builder);
        from = Builder.getFrom(builder);
    }

    /**
     * This builder is not final, unlike the other builders here, so it can be subclassed.
     */
    public static class Builder {

        public String carplate;

        public Integer norlaviaId;

        public Integer userId;

        public String boobs;

        public String from;

        public Builder setCarplate(String carplate) {
            this.carplate = carplate;
            return this;
        }

        /**
         * A null source clears from without calling toSourceName, which would throw
         * NullPointerException when switching on null.
         */
        public Builder setFrom(SearchSource source) {
            if (source == null) {
                this.from = null;
                return this;
            }
            this.from = toSourceName(source);
            return this;
        }

        public PhotoSetSearchMethod build() {
            return new PhotoSetSearchMethod(this);
        }

        public static String getBoobs(Builder builder) {
            return builder.boobs;
        }

        public static Integer getNorlaviaId(Builder builder) {
            return builder.norlaviaId;
        }

        public static String getFrom(Builder builder) {
            return builder.from;
        }

        public static String getCarplate(Builder builder) {
            return builder.carplate;
        }

        public static Integer getUserId(Builder builder) {
            return builder.userId;
        }

        /**
         * This mapping must stay in step with the copy in PhotoSearchMethod.Builder. If only one
         * is changed, photo and group requests report the same source under different names.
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
