/*
 * A checked exception for a URI that could not be handled, with or without the exception that
 * caused it.
 */
package ru.mibevia.numbers.deeplink;

import android.net.Uri;

public class DeepLinkException extends Exception {

    public DeepLinkException(Uri uri, Exception e) {
        super("Deep link cant handle " + uri, e);
    }

    public DeepLinkException(Uri uri) {
        super("Deep link cant handle " + uri);
    }
}
