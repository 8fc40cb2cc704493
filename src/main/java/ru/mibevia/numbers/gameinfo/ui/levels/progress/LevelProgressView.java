/*
 * Paints a vertical stack of level segments, each filled with the pending or reached colour by
 * comparing its threshold with progress, then overlays the covered part of the current level in
 * the reached colour. Colours and the tip and spacing sizes come from styled attributes read in
 * the constructor. onDraw rebuilds every segment through buildLevelPath, which places a segment's
 * top at the previous segment's end Y plus spacing. levels needs at least one entry and levelPaths
 * a Path for each level, because onDraw indexes both without checks.
 */
package ru.mibevia.numbers.gameinfo.ui.levels.progress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import kotlin.jvm.functions.Function0;

import unnamed.Pair2;
import unnamed.ConstraintWidgetUtils;
import unnamed.LevelProgressStyleable;

/**
 * Draws levels as vertical segments, one under another, each with a pointed bottom edge. Each
 * entry in levels pairs a progress threshold (first) with a Function0 that returns the segment's end
 * Y (second).
 */
public final class LevelProgressView extends View {
    public final Paint pendingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint reachedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Path progressPath = new Path();
    /**
     * The overlay search treats each pair of neighbouring thresholds as a range, so it only finds
     * the current level when thresholds rise from one level to the next.
     */
    public Pair2[] levels = new Pair2[0];
    public int progress;
    /**
     * One Path per level, reset and refilled on every draw instead of being allocated there.
     */
    public Path[] levelPaths = new Path[0];
    public final float tipHeight;
    public final float levelSpacing;

    public LevelProgressView(Context context) {
        this(context, null);
    }

    public LevelProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LevelProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Attribute indices: 0 is tip height, 1 is spacing, 2 is the pending colour and 3 the
        // reached colour; unset dimensions default to 0.
        TypedArray a = context.obtainStyledAttributes(
                attrs,
                LevelProgressStyleable.ATTRS,
                defStyleAttr,
                2131887424
        );

        pendingPaint.setColor(
                a.getColor(2, context.getColor(2131034201))
        );

        // The reached colour falls back to a colour resolved from a theme attribute when the
        // view's attributes leave index 3 unset.
        final TypedValue levelReachedAttr = new TypedValue();
        context.getTheme().resolveAttribute(2130903369, levelReachedAttr, true);
        reachedPaint.setColor(
                a.getColor(3, levelReachedAttr.data)
        );

        tipHeight = a.getDimension(0, 0);
        levelSpacing = a.getDimension(1, 0);

        // The TypedArray must not be read after recycle, so every value is taken out first.
        a.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        int i;
        int k;

        final int pathCount = levels.length;
        for (i = 0; i < pathCount; ++i) {
            levelPaths[i].reset();
            buildLevelPath(levelPaths[i], i, 1);
        }

        k = 0;
        for (i = 0; i < levels.length; ++i) {
            // Only a threshold strictly above progress counts as pending; threshold 10 with
            // progress 10 is drawn as reached.
            final Paint paint = ((Number) levels[i].first).intValue() > progress ? pendingPaint : reachedPaint;
            canvas.drawPath(levelPaths[k++], paint);
        }

        progressPath.reset();
        // Below the first threshold the overlay fills level 0 by progress over that threshold,
        // e.g. progress 5 of 10 gives completion 0.5.
        if (((Number) levels[0].first).intValue() > progress) {
            buildLevelPath(progressPath, 0, progress / ((Number) levels[0].first).floatValue());
            canvas.drawPath(progressPath, reachedPaint);
        } else {
            // With thresholds 10 and 20 and progress 15, i is 0 and level 1 is filled to (15 - 10)
            // / (20 - 10) = 0.5; progress above the last threshold matches no range and adds no
            // overlay.
            for (i = 0; i < levels.length - 1; ++i) {
                final int levelStart = ((Number) levels[i].first).intValue();
                final int levelEnd = ((Number) levels[i + 1].first).intValue();
                if (levelStart <= progress && progress <= levelEnd) {
                    float partialProgress = (progress - ((Number) levels[i].first).intValue())
                            / (float) (((Number) levels[i + 1].first).intValue() - ((Number) levels[i].first).intValue());
                    // Completion is capped at 1 so the overlay never runs past the segment's full
                    // end.
                    if (partialProgress > 1) {
                        partialProgress = 1;
                    }
                    buildLevelPath(progressPath, i + 1, partialProgress);
                    canvas.drawPath(progressPath, reachedPaint);
                    // Only the first matching range is drawn: with thresholds 10, 20, 30 and
                    // progress 20, i = 0 matches and level 1 is drawn full, so level 2 gets no
                    // overlay.
                    return;
                }
            }
        }
    }

    public final void buildLevelPath(Path outPath, int level, float completion) {
        float startY;
        // Later levels start levelSpacing below the previous level's end Y, so their top notch
        // follows the previous tip at that gap.
        if (level == 0) {
            startY = 0;
        } else {
            startY = ((Number) ((Function0) levels[level - 1].second).invoke()).floatValue() + levelSpacing;
        }

        final int maxLevel = levels.length - 1;
        final float endY = ConstraintWidgetUtils.lerp(
                1,
                completion,
                startY,
                (level == maxLevel
                        ? ((Number) ((Function0) levels[level].second).invoke()).floatValue() - tipHeight
                        : ((Number) ((Function0) levels[level].second).invoke()).floatValue()) * completion
        );

        // When the computed end lies above the start nothing is added, leaving the path empty
        // after its reset.
        if (startY > endY) {
            return;
        }

        // Outline: left edge down, a point tipHeight below the end at mid-width, right edge up,
        // then for every level but the first a notch tipHeight below the top.
        outPath.moveTo(0, startY);
        outPath.lineTo(0, endY);
        outPath.lineTo(getWidth() / 2f, endY + tipHeight);
        outPath.lineTo(getWidth(), endY);
        outPath.lineTo(getWidth(), startY);
        if (level != 0) {
            outPath.lineTo(getWidth() / 2f, startY + tipHeight);
        }
        outPath.close();
    }
}
