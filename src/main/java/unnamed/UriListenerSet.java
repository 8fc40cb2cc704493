/*
 * Contract for a set of URIs: listeners can register, membership can be checked, notifyUri reports
 * a URI with a selected flag, and size gives the count.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import android.net.Uri;

public interface UriListenerSet {
   void addListener(Function2 listener);

   boolean hasUri(Uri uri);

   void removeListener(Function2 listener);

   void notifyUri(boolean selected, Uri uri);

   int size();
}
