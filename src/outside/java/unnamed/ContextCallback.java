/*
 * Adapts a three-argument callback to PhotoActions.create. It casts the arguments to context,
 * photo and options, and always passes false as the flag.
 */
package unnamed;

import android.content.Context;

public final class ContextCallback implements ContextCallbackBase {
   @Override
   public final Object invoke(Object first, Object second, Object third) {
      Context context = (Context)first;
      Photo2 photo = (Photo2)second;
      PhotoOptions options = (PhotoOptions)third;
      return PhotoActions.create(context, photo, false, options);
   }
}
