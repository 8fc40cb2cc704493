package unnamed

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import carwidget.CarWidget
import java.util.LinkedList
import ru.mibevia.numbers.core.ui.layer.LayerView
import ru.mibevia.numbers.gameinfo.ui.levels.progress.LevelProgressView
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
     * flag. A click on the button expands the stack, which shows every plate.
     */
    constructor(target: NumberPlateScreenController, views: ImageDecoder, holder: ServiceAdapter?) {
        kind = 28
        quaternary = holder
        secondary = target
        tertiary = views
        // Animates from 0 to 1 over 400 ms.
        val animator = ValueAnimator.ofFloat(0.0f, 1.0f)
        primary = animator
        animator.setDuration(400L)
        // The plates spread while the button shrinks away, gone by half way.
        animator.addUpdateListener {
            val value = it.animatedValue as Float
            target.expandPlates(value)
            views.applyFadeProgress(maxOf(0.0f, 1.0f - 2.0f * value))
        }
        val listener = ClickDispatcher(this, 11, holder)
        (views.clickListeners as HashSet<View.OnClickListener>).add(listener)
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

    /**
     * The level dialog's rows (kind 20): the context that inflates them, the ConstraintLayout they
     * are added to, the progress bar beside them and the rows' views in the order made.
     */
    constructor(context: Context?, container: ConstraintLayout?, progressView: LevelProgressView?) {
        kind = 20
        primary = context
        secondary = container
        tertiary = progressView
        quaternary = LinkedList<LevelItemViews>()
    }

    fun createItemView(): View {
        // Inflated against the container for its layout params but not attached; the caller adds
        // the view.
        val view = LayoutInflater.from(primary as Context).inflate(2131492965, secondary as ConstraintLayout, false)
        val firstText = view.findViewById<View>(2131297117) as TextView
        val secondText = view.findViewById<View>(2131297071) as TextView
        val thirdText = view.findViewById<View>(2131296666) as TextView
        val firstView = view.findViewById<View>(2131296400)
        val secondView = view.findViewById<View>(2131296733)
        val thirdView = view.findViewById<View>(2131296688)
        val layerView = view.findViewById<View>(2131296424) as LayerView
        val layerHolder = CarWidget(layerView)
        val item = LevelItemViews(view, firstText, secondText, thirdText, firstView, secondView, thirdView, layerHolder)
        (quaternary as LinkedList<LevelItemViews>).add(item)
        return view
    }

    companion object {
        /**
         * A level row's place in the dialog: the first at the container's top, each later one below
         * the row above; all as wide as the container.
         */
        @JvmStatic
        fun chainedParams(aboveId: Int, position: Int): ConstraintLayout.LayoutParams {
            val params = ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            if (position == 0) {
                params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            } else {
                params.topToBottom = aboveId
            }
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            return params
        }
    }
}
