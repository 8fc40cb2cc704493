/*
 * Compound view that inflates a title and an anchor view, then draws a dashed line between them
 * near its bottom edge. The constructor sets up the paint, path and padding once, and onDraw
 * rebuilds the path on each pass from the children's current positions.
 */
package ru.mibevia.numbers.search.ui.old.ui.rv.banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.mibevia.numbers.R;

import unnamed.DimensionUtils;

public class FullReportEntryView extends RelativeLayout {

  public final TextView titleView;
  public final View anchorView;
  public final Paint paint;
  public final Path path;
  public final int bottomPadding;

  public FullReportEntryView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.full_report_entry_view, this, true);
    titleView = (TextView) findViewById(R.id.fr_entry_view_title);
    anchorView = findViewById(R.id.fr_entry_view_anchor);

    // Stroke width and dash lengths scale with density, so the dashes look the same on every
    // screen.
    float density = getResources().getDisplayMetrics().density;
    paint = new Paint();
    TypedValue textColor = new TypedValue();
    context.getTheme().resolveAttribute(android.R.attr.textColorPrimary, textColor, true);
    // Line color comes from the theme's textColorPrimary, so the dashes match the title text.
    paint.setColor(getResources().getColor(textColor.resourceId));
    paint.setStyle(Paint.Style.STROKE);
    paint.setStrokeWidth((int) density);
    // Each dash is density px long with a gap twice that; at density 2 that is 2 px on and 4 px
    // off.
    paint.setPathEffect(new DashPathEffect(new float[] {density, density * 2.f}, 0));
    path = new Path();
    bottomPadding = DimensionUtils.dpToPx(getResources(), 5);
    // A ViewGroup skips onDraw by default, so without this call the dashed line would never
    // appear.
    setWillNotDraw(false);
  }

  public FullReportEntryView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FullReportEntryView(Context context) {
    this(context, null);
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    // The path is cleared first, or each redraw would add another segment to the old ones.
    path.reset();
    // The line is horizontal, bottomPadding above the bottom edge. With a height of 100 px and
    // padding of 10 px it runs at y = 90, from the title's right edge to 6 dp before the anchor.
    path.moveTo(titleView.getRight(), getHeight() - bottomPadding);
    path.lineTo(anchorView.getLeft() - DimensionUtils.dpToPx(getResources(), 6), getHeight() - bottomPadding);
    canvas.drawPath(path, paint);
  }

  public void setTitle(String title) {
    titleView.setText(title);
  }
}
