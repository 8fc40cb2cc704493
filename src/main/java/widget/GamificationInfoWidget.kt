/*
 * Fills the profile header's text views and toggles what is visible. All views are looked up once
 * at construction, and the callers pass the level name and counts ready to show.
 */
package widget

import android.view.View
import android.widget.TextView
import ru.mibevia.numbers.R

/** The profile header: the level, the photos count, the progress to the next level and the views. */
class GamificationInfoWidget(private val view: View) {
    /**
     * Each lookup throws a NullPointerException at construction if the given view lacks that id.
     */
    private val levelName = view.findViewById<TextView>(R.id.profile_level_name)!!
    private val photosCount = view.findViewById<TextView>(R.id.profile_photos_count)!!
    private val progress = view.findViewById<TextView>(R.id.profile_level_progress)!!
    private val views = view.findViewById<TextView>(R.id.profile_views_count)!!
    private val divider = view.findViewById<View>(R.id.profile_info_divider)!!

    fun show() {
        view.visibility = View.VISIBLE
    }

    fun setOnClickListener(listener: () -> Unit) {
        view.setOnClickListener { listener() }
    }

    /**
     * GONE, not INVISIBLE, so the header closes the space the divider took.
     */
    fun setDividerVisible(isVisible: Boolean) {
        divider.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun showPhotosViews(viewsCount: Int, likesCount: Int) {
        views.visibility = View.VISIBLE
        views.text = viewsCount.toString()
    }

    fun setLevelName(name: String) {
        levelName.text = name
    }

    fun setPhotosCount(count: Int) {
        photosCount.text = count.toString()
    }

    /** "7 / 10" toward the next level; hidden once it is reached. */
    fun setProgress(photosCount: Int, photosToNextLevel: Int) {
        // Equal counts count as reached. For 12 and 10 the label hides; for 3 and 10 it reads "3 /
        // 10".
        if (photosCount >= photosToNextLevel) {
            progress.visibility = View.GONE
        } else {
            progress.visibility = View.VISIBLE
            progress.text = "$photosCount / $photosToNextLevel"
        }
    }
}
