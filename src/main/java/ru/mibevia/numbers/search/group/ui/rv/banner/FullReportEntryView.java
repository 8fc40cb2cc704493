/*
 * Row view that inflates its own layout with a title and a lock icon and draws a dotted line near
 * its bottom between them; the paint and path are built once in the constructor and reused in
 * onDraw.
 */
package ru.mibevia.numbers.search.group.ui.rv.banner;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norlavia.android.util.display.DimensionUtils;

import ru.mibevia.numbers.R;

public class FullReportEntryView extends RelativeLayout {
    public TextView title;

    public View lockImage;

    public int density;
    public Paint linePaint;
    public Path linePath;
    public int lineOffset;

    public FullReportEntryView(Context context, AttributeSet attr) {
        this(context, attr, 0);
    }

    public FullReportEntryView(Context context, AttributeSet attr, int defStyleAttr) {
        super(context, attr, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_full_report_entry, this, true);

        title = (TextView) findViewById(R.id.entry_title);
        lockImage = findViewById(R.id.image_lock);

        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        // The density is truncated for the stroke width, so 2.75 gives a 2 px stroke. The dash
        // intervals use the exact value: at density 2 that is 2 px on and 4 px off.
        density = (int) displayMetrics.density;

        linePaint = new Paint();
        linePaint.setColor(getResources().getColor(R.color.black));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(density);

        float[] intervals = {displayMetrics.density, displayMetrics.density * 2};
        DashPathEffect pathEffect = new DashPathEffect(intervals, 0);
        linePaint.setPathEffect(pathEffect);

        linePath = new Path();

        lineOffset = (int) DimensionUtils.dpToPx(5);

        // A RelativeLayout skips onDraw by default; without this the line is never drawn.
        setWillNotDraw(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Пунктирная линия от заголовка до иконки замка
        linePath.reset();
        linePath.moveTo(title.getRight(), getHeight() - lineOffset);
        linePath.lineTo(lockImage.getLeft() - DimensionUtils.dpToPx(6), getHeight() - lineOffset);
        canvas.drawPath(linePath, linePaint);
    }

    public void setTitle(String entryTitle) {
        title.setText(entryTitle);
    }

}
