/*
 * Forces the view square by measuring with the width spec for both dimensions, then clips the
 * image drawing to a rounded rectangle whose corner radius scales with the width.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A square image (as tall as it is wide) with rounded corners.
 */
public class RoundedCornersFixedWidthSquareImage extends AppCompatImageView {
    /** Corner radius as a share of the width. */
    static final float CORNER_RATIO = 0.08f;

    private final Path clip = new Path();

    public RoundedCornersFixedWidthSquareImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 500-pixel-wide view gets corners of radius 40.
        float radius = getWidth() * CORNER_RATIO;
        clip.reset();
        clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        // Only what super draws is clipped; View draws the background before onDraw, so the
        // background keeps square corners.
        super.onDraw(canvas);
        canvas.restore();
    }
}
