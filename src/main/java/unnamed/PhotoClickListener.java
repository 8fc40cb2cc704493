package unnamed;

import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A tap on the detail screen's photo views, by kind. Kind 0: the photo itself opens full screen
 * through the binder's viewer. Kind 1: the plate action text opens the plate edit screen.
 */
public final class PhotoClickListener implements View.OnClickListener {
    public final PhotoViewBinder binder;
    public final Photo2 photo;
    public final int kind;

    public PhotoClickListener(PhotoViewBinder binder, Photo2 photo, int kind) {
        this.binder = binder;
        this.photo = photo;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                OnPhotoClickListener viewer = (OnPhotoClickListener) binder.viewer;
                if (viewer != null) {
                    viewer.onPhotoSelected(0, photo, (SimpleDraweeView) view);
                }
                return;
            default:
                ((ProcessingTask) binder.listener).editPhoto(photo);
        }
    }
}
