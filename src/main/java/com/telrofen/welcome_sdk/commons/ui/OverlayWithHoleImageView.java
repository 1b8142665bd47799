/*
 * Paints one color over the image as a single path filled by the even-odd rule, so a shape added
 * inside the full-view rectangle stays clear. The mode chosen by setMode picks which shape onDraw
 * adds, from the setHole rectangle or the circle radius. animateColor fades the paint from its
 * current color, and reset returns to a clear overlay. The color field always holds the last
 * painted color, so each fade starts where the previous one stopped.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;


/**
 * A colored overlay over the camera preview with a clear hole: none (FULL), a centred circle
 * (FACE) or a rounded rectangle (RECTANGLE).
 */
public class OverlayWithHoleImageView extends AppCompatImageView {
    static final long COLOR_ANIMATION_MS = 300L;

    public enum Mode {
        FULL,
        FACE,
        RECTANGLE
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF hole = new RectF();
    private Mode mode = Mode.FULL;
    private float holeCornerRadius;
    private float circleRadius;
    private int color = Color.TRANSPARENT;
    private ValueAnimator colorAnimator;

    public OverlayWithHoleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Even-odd filling is what makes the second shape a hole: its area is covered twice and so
        // is left unfilled.
        path.setFillType(Path.FillType.EVEN_ODD);
        paint.setColor(color);
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
        invalidate();
    }

    /** The rectangle hole (RECTANGLE mode) and the radius of its corners. */
    public void setHole(Rect rect, int cornerRadius) {
        hole.set(rect);
        holeCornerRadius = cornerRadius;
        invalidate();
    }

    /** The radius of the circle hole (FACE mode); 0 takes a third of the view's width. */
    public void setCircleRadius(int radius) {
        circleRadius = radius;
        invalidate();
    }

    public void setCircleDiameter(int diameter) {
        // Integer division drops an odd pixel: a diameter of 301 gives a radius of 150.
        setCircleRadius(diameter / 2);
    }

    /** Fades the overlay to the color, then runs onEnd. */
    public void animateColor(int toColor, final Runnable onEnd) {
        cancelAnimation();
        colorAnimator = ValueAnimator.ofObject(new ArgbEvaluator(), color, toColor);
        colorAnimator.setDuration(COLOR_ANIMATION_MS);
        colorAnimator.addUpdateListener(animation -> setOverlayColor((Integer) animation.getAnimatedValue()));
        colorAnimator.addListener(new AnimatorEndListener() {
            // Each fade gets its own flag; Android calls onAnimationEnd after onAnimationCancel,
            // and the flag keeps a cancelled fade from running its onEnd.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (!cancelled && onEnd != null) {
                    onEnd.run();
                }
            }
        });
        colorAnimator.start();
    }

    public void cancelAnimation() {
        if (colorAnimator != null) {
            colorAnimator.cancel();
            colorAnimator = null;
        }
    }

    /** Back to a clear overlay without a hole. */
    public void reset() {
        cancelAnimation();
        mode = Mode.FULL;
        // reset leaves circleRadius and holeCornerRadius as they were, so only the mode and
        // rectangle must be set again.
        hole.setEmpty();
        setOverlayColor(Color.TRANSPARENT);
    }

    private void setOverlayColor(int color) {
        this.color = color;
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The image is drawn first and the overlay on top of it.
        super.onDraw(canvas);
        path.reset();
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        if (mode == Mode.FACE) {
            // With no radius set, a 900-pixel-wide view gets a centred circle of radius 300,
            // whatever its height.
            float radius = circleRadius > 0 ? circleRadius : getWidth() / 3f;
            path.addCircle(getWidth() / 2f, getHeight() / 2f, radius, Path.Direction.CW);
        } else if (mode == Mode.RECTANGLE && !hole.isEmpty()) {
            path.addRoundRect(hole, holeCornerRadius, holeCornerRadius, Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
    }
}
