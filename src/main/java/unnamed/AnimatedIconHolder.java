package unnamed;

import android.content.Context;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieDrawable;

/**
 * A button icon that plays its Lottie animation from the given resource. An animation that cannot
 * be read leaves the drawable empty.
 */
public final class AnimatedIconHolder {
    public final LottieDrawable drawable = new LottieDrawable();

    public AnimatedIconHolder(Context context, int resId) {
        LottieComposition composition = LottieCompositionFactory.fromRawResSync(context, resId).getValue();
        if (composition != null) {
            drawable.setComposition(composition);
        }
    }
}
