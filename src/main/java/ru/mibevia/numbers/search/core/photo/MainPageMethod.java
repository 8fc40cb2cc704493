/*
 * Describes a GET request to v1.1/photo/main_page whose limit and cursor fields are sent as query
 * parameters through their annotations. Builder collects the values through chained setters, and
 * build copies them into the request's final fields, so a built request does not change when the
 * builder is later modified.
 */
package ru.mibevia.numbers.search.core.photo;

import com.norlavia.android.httpbox.annotation.GET;
import com.norlavia.android.httpbox.annotation.Query;

import api.ApiMethod;

@GET("v1.1/photo/main_page")
public class MainPageMethod extends ApiMethod {

    /**
     * Boxed, so it stays null when setLimit was never called on the builder.
     */
    @Query("limit")
    public final Integer limit;

    @Query("cursor")
    public final String cursor;

    public MainPageMethod(Builder builder) {
        limit = Builder.getLimit(builder);
        cursor = Builder.getCursor(builder);
    }

    public static final class Builder {

        public Integer limit;

        public String cursor;

        public static Integer getLimit(Builder builder) {
            return builder.limit;
        }

        public static String getCursor(Builder builder) {
            return builder.cursor;
        }

        public MainPageMethod build() {
            return new MainPageMethod(this);
        }

        public Builder setCursor(String cursor) {
            this.cursor = cursor;
            return this;
        }

        /**
         * The int is autoboxed into the Integer field; no range check is applied, so zero or
         * negative values pass through.
         */
        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

    }

}
