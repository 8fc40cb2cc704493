/*
 * ViewPager adapter showing one zoomable PhotoDraweeView per URL in the activity's urls array.
 * instantiateItem builds the view, adds it to the container and returns the view itself as the
 * page key. That is why isViewFromObject compares by identity and destroyItem removes that same
 * view.
 */
package unnamed;

import androidx.viewpager.widget.PagerAdapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import me.relex.photodraweeview.PhotoDraweeView;

import ru.mibevia.numbers.gallery.GalleryActivity;

public final class GalleryPagerAdapter extends PagerAdapter {
    public final GalleryActivity activity;

    public GalleryPagerAdapter(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return activity.urls.length;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        PhotoDraweeView photoDraweeView = new PhotoDraweeView(activity);
        // position is in [0, urls.length) as set by getCount, and the URL string is parsed as-is.
        photoDraweeView.setPhotoUri(Uri.parse(activity.urls[position]));
        container.addView(photoDraweeView);
        photoDraweeView.setOnPhotoTapListener(new ClickListener(26, this));
        return photoDraweeView;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
