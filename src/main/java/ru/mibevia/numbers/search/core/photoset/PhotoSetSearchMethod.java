/*
 * Describes the GET request to v1.1/group/list; each @Query field becomes a query parameter, with
 * version fixed at 1 and carplate and from taken from the Dispatcher.
 */
package ru.mibevia.numbers.search.core.photoset;

import com.norlavia.android.httpbox.annotation.GET;
import com.norlavia.android.httpbox.annotation.Query;

import unnamed.ApiMethod;
import unnamed.Dispatcher;

@GET("v1.1/group/list")
public class PhotoSetSearchMethod extends ApiMethod {

    @Query("version")
    private final Integer version = 1;

    @Query
    public final String boobs = null;

    @Query("user_id")
    public final Integer userId = null;

    @Query("norlavia_id")
    public final Integer norlaviaId = null;

    @Query("carplate")
    public final String carplate;

    @Query
    public final String from;

    /**
     * Both casts throw ClassCastException if first or second holds something other than a String.
     */
    public PhotoSetSearchMethod(Dispatcher str) {
        carplate = (String) str.first;
        from = (String) str.second;
    }
}
