package unnamed;

import android.net.Uri;
import android.view.View;

import me.relex.photodraweeview.PhotoDraweeView;

import ru.mibevia.numbers.gallery.GalleryActivity;

public final class GalleryPagerAdapter extends PagerAdapterBase {
    public final GalleryActivity activity;

    public GalleryPagerAdapter(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void destroyItem(ViewGroupContainer container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final int getCount() {
        return activity.urls.length;
    }

    @Override
    public final Object instantiateItem(ViewGroupContainer container, int position) {
        PhotoDraweeView photoDraweeView = new PhotoDraweeView(activity);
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
