package unnamed;

import android.net.Uri;

/**
 * Implemented by ResourceHolder kind 6, which caps selections in notifyUri.
 */
public interface UriListenerSet {
   void addListener(BinaryFunction listener);

   boolean hasUri(Uri uri);

   void removeListener(BinaryFunction listener);

   void notifyUri(boolean selected, Uri uri);

   int size();
}
