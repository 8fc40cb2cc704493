/*
 * Describes the GET request to /v1.1/user/new_photos, sending the given history list as the
 * history query parameter.
 */
package ru.mibevia.numbers.search.history.api;

import com.norlavia.android.httpbox.annotation.GET;
import com.norlavia.android.httpbox.annotation.Query;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiMethod;

@GET("/v1.1/user/new_photos")
public final class NewPhotosMethod extends ApiMethod {

    @Query("history")
    private final List<String> history;

    /**
     * The caller's list is stored by reference, so changes made to it before the request is built
     * are seen.
     */
    public NewPhotosMethod(ArrayList<String> history) {
        this.history = history;
    }
}
