package me.relex.photodraweeview;

import android.view.View;

/**
 * Stand-in for PhotoDraweeView's tap listener (me.relex:photodraweeview is served by no registry).
 * x and y are the tap's place in the view, each from 0 to 1.
 */
public interface OnPhotoTapListener {
    void onPhotoTap(View view, float x, float y);
}
