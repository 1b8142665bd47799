/*
 * Draws a rounded-rectangle stroke just outside a given window, with an optional vertical centre
 * line, and pulses its alpha with an infinite animator. setParams fixes the geometry and starts
 * the pulse through setColor. The frozen flag decides whether later color changes restart the
 * pulse, and detaching from the window stops it.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The border of the scan window; it flashes (its alpha pulses) until it is frozen on a color.
 */
public class FlashingBorderView extends View {
    static final long FLASH_PERIOD_MS = 600L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF border = new RectF();
    /**
     * Alpha runs from 255 down to 80 over FLASH_PERIOD_MS and then back by reverse repeat, so one
     * full pulse takes 1200 ms.
     */
    private final ValueAnimator flashing = ValueAnimator.ofInt(255, 80);
    private int cornerRadius;
    private boolean frozen;
    private boolean verticalLine;

    public FlashingBorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        flashing.setDuration(FLASH_PERIOD_MS);
        flashing.setRepeatMode(ValueAnimator.REVERSE);
        flashing.setRepeatCount(ValueAnimator.INFINITE);
        flashing.addUpdateListener(animation -> {
            // Replaces the alpha that setColor copied from the color, so a flashing border ignores
            // the color's own alpha.
            paint.setAlpha((Integer) animation.getAnimatedValue());
            invalidate();
        });
    }

    /** Frames the window with a border of the given thickness and color, and starts flashing. */
    public void setParams(Rect window, int cornerRadius, int thickness, int color) {
        border.set(window);
        float half = thickness / 2f;
        // Negative inset grows the rectangle by half the stroke so the stroke lies outside the
        // window: a left edge at 100 with thickness 8 puts the path at 96 and the stroke over
        // 92..100.
        border.inset(-half, -half);
        this.cornerRadius = cornerRadius;
        paint.setStrokeWidth(thickness);
        setColor(color);
    }

    /** Changes the color; the border keeps flashing unless it is frozen. */
    public void setColor(int color) {
        paint.setColor(color);
        if (!frozen && !flashing.isStarted()) {
            flashing.start();
        }
        invalidate();
    }

    /** Shows the color steadily, without flashing, until unfrozen. */
    public void setColorAndFreeze(int color) {
        frozen = true;
        flashing.cancel();
        // Set after cancelling: setColor replaces the paint's alpha, so the frozen border shows
        // the color's own alpha rather than the last pulsed value.
        paint.setColor(color);
        invalidate();
    }

    public void setColorAndUnfreeze(int color) {
        frozen = false;
        setColor(color);
    }

    /** Also draws a vertical line through the middle of the window. */
    public void enableVerticalLine() {
        verticalLine = true;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the repaint loop; nothing here restarts it on reattach, only a later setColor
        // while unfrozen.
        flashing.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (border.isEmpty()) {
            return;
        }
        canvas.drawRoundRect(border, cornerRadius, cornerRadius, paint);
        if (verticalLine) {
            canvas.drawLine(border.centerX(), border.top, border.centerX(), border.bottom, paint);
        }
    }
}
