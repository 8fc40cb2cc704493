/*
 * Describes a GET request to the group list endpoint, with each annotated field sent as a query
 * parameter; a Builder collects the values and the constructor copies them into final fields.
 */
package ru.mibevia.numbers.search.group.api;

import com.norlavia.android.httpbox.annotation.GET;
import com.norlavia.android.httpbox.annotation.Query;

import ru.mibevia.numbers.app.api.method.BaseSearchMethod;
import ru.mibevia.numbers.search.photo.api.SearchSource;

@GET("v1.1/group/list")
public class GroupPhotoSearchMethod extends BaseSearchMethod {

    @Query
    public final String boobs;

    @Query("user_id")
    public final Integer userId;

    @Query("norlavia_id")
    public final Integer norlaviaId;

    @Query("carplate")
    public final String carplate;

    @Query
    public final String from;

    /**
     * Copies every builder field, so later changes to the builder don't affect a request that is
     * already built.
     */
    public GroupPhotoSearchMethod(final Builder builder) {
        this.boobs = builder.boobs;
        this.userId = builder.userId;
        this.norlaviaId = builder.norlaviaId;
        this.carplate = builder.carplate;
        this.from = builder.from;
    }

    public static class Builder {

        private String boobs;
        private Integer userId;
        private Integer norlaviaId;
        private String carplate;
        private String from;

        public Builder setCarplate(final String carplate) {
            this.carplate = carplate;
            return this;
        }

        /**
         * Maps the source to its query value: SEARCH gives "search", CARPLATE_CLICK gives
         * "carplate_click", and null clears the parameter. A constant the switch doesn't handle
         * leaves the previously set value in place.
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

        public GroupPhotoSearchMethod build() {
            return new GroupPhotoSearchMethod(this);
        }
    }
}
