/*
 * Describes a POST to an absolute payment URL rather than a relative API path. The action and type
 * go into the query string, and a raw body is sent with its own Content-Type header.
 */
package ru.mibevia.numbers.payment.ui.googlepay.process;

import com.norlavia.android.httpbox.annotation.Body;
import com.norlavia.android.httpbox.annotation.Header;
import com.norlavia.android.httpbox.annotation.POST;
import com.norlavia.android.httpbox.annotation.Query;

@POST("https://payments.example/ajax/pay/")
public class GooglePayProcessMethod {

    @Query
    private String action;

    @Query
    private String type;

    @Body
    private String body;

    @Header("Content-Type")
    private String contentType;

}
