/*
 * Detects that the soft keyboard has closed by watching layout passes. The part of the root view
 * below the visible frame, less the navigation bar height, must drop to zero or below. Then it
 * shows the search panel, copies the edit field's text into the banner's description and
 * unregisters itself, so it acts once.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Rect;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.norlavia.android.multiselectgallery.ui.HandlerBackEditText;

public final class KeyboardHideListener implements ViewTreeObserver.OnGlobalLayoutListener {
  public final PollBannerView presenter;
  public final ViewGroup rootView;
  public final ComponentHolder4 context;
  public final ViewGroup searchPanel;

  public KeyboardHideListener(PollBannerView presenter, ViewGroup rootView, ComponentHolder4 context, ViewGroup searchPanel) {
    this.presenter = presenter;
    this.rootView = rootView;
    this.context = context;
    this.searchPanel = searchPanel;
  }

  @Override
  public final void onGlobalLayout() {
    Rect r = new Rect();
    View view = rootView;
    view.getWindowVisibleDisplayFrame(r);
    // Example: root height 2000 px and visible bottom 1200 give 800 px covered; with a 120 px
    // navigation bar 680 remain, so the keyboard still counts as open.
    int height = view.getRootView().getHeight() - r.bottom;
    Resources resources = (Resources) context.second;
    int result = 0;
    int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
    // getIdentifier returns 0 when the dimension is not found, and the bar then counts as 0 px.
    if (resourceId > 0) {
      result = resources.getDimensionPixelSize(resourceId);
    }

    if (height - result <= 0) {
      searchPanel.setVisibility(View.VISIBLE);
      PollBannerView presenter = this.presenter;
      Editable text = ((HandlerBackEditText) presenter.fourthStar).getText();
      // A null Editable becomes an empty description.
      presenter.setDescription(text != null ? text.toString() : "");
      view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
  }
}
