package unnamed

import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieDrawable
import com.google.gson.GsonBuilder

/**
 * Holder shared by several unrelated roles; [kind] tells which role an instance plays
 * and the four slots carry that role's collaborators. The other roles of this class are in
 * src/outside/java/unnamed/MultiRoleHolder.kt.
 */
class MultiRoleHolder {
    /**
     * Role tag set by each constructor; toString is the only member here that reads it, and only
     * kind 10 changes its output.
     */
    @JvmField
    val kind: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    @JvmField
    var tertiary: Any? = null

    @JvmField
    var quaternary: Any? = null

    constructor(client: AppController?, cache: DispatcherSet?, parser: FileCache2?) {
        kind = 3
        primary = client
        secondary = cache
        tertiary = parser
        val builder = GsonBuilder()
        builder.serializeNulls()
        quaternary = builder.create()
    }

    /**
     * The detail screen's plate panel: the plate stack, the "more plates" button and the expanded
     * flag.
     */
    constructor(plates: NumberPlateScreenController, moreButton: ImageDecoder, expanded: ServiceAdapter) {
        kind = 11
        secondary = plates
        tertiary = moreButton
        quaternary = expanded
    }

    /**
     * The first button is optional; the second button and the label are always set up, and the
     * label starts hidden.
     */
    constructor(firstButton: ImageView?, secondButton: ImageView, label: TextView) {
        kind = 7
        primary = firstButton
        secondary = label
        if (firstButton != null) {
            val icon = AnimatedIconHolder(firstButton.context, 2131165450)
            firstButton.setImageDrawable(icon.drawable as LottieDrawable)
            firstButton.setOnClickListener(IconClickListener(this, icon, 1))
        }
        val icon = AnimatedIconHolder(secondButton.context, 2131165449)
        secondButton.setImageDrawable(icon.drawable as LottieDrawable)
        secondButton.setOnClickListener(IconClickListener(this, icon, 0))
        label.setVisibility(8)
    }
}
