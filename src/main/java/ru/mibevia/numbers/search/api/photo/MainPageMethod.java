/*
 * Describes a GET request to the photo main page endpoint with an optional limit and cursor. A
 * fluent Builder collects the values, and the constructor copies them into final fields annotated
 * as query parameters.
 */
package ru.mibevia.numbers.search.api.photo;

import com.norlavia.android.httpbox.annotation.GET;
import com.norlavia.android.httpbox.annotation.Query;

import local.app.main.api.BaseMethod;

@GET("v1.1/photo/main_page")
public class MainPageMethod extends BaseMethod {

    @Query("limit")
    public final Integer limit;

    @Query("cursor")
    public final String cursor;

    /**
     * The values are read once through the static getters. Calling setters on the same builder
     * after build() does not change an already built method.
     */
    public MainPageMethod(Builder builder) {
        limit = Builder.getLimit(builder);
        cursor = Builder.getCursor(builder);
    }

    public static final class Builder {
        public Integer limit;
        public String cursor;

        public Builder setLimit(int limit) {
            this.limit = limit;
            return this;
        }

        public Builder setCursor(String cursor) {
            this.cursor = cursor;
            return this;
        }

        public MainPageMethod build() {
            return new MainPageMethod(this);
        }

        public static Integer getLimit(Builder builder) {
            return builder.limit;
        }

        public static String getCursor(Builder builder) {
            return builder.cursor;
        }
    }
}
