/*
 * Fills the whole view with a translucent color except a rounded window, using an even-odd path so
 * the window area stays unpainted. setParams stores the window, optionally grown on every side,
 * and the getters report that grown window so other views can line up with it.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A dimming overlay over the camera preview with a clear rounded window (the scan area).
 */
public class VignetteView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final Rect window = new Rect();
    private int cornerRadius;

    public VignetteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Black at alpha 160 of 255, about 63 percent opaque, until setPaintColor replaces it.
        paint.setColor(Color.argb(160, 0, 0, 0));
        path.setFillType(Path.FillType.EVEN_ODD);
    }

    public void setPaintColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** The window and the radius of its corners. */
    public void setParams(Rect window, int cornerRadius) {
        setParams(window, cornerRadius, 0);
    }

    /** The window grown by inset on every side, and the radius of its corners. */
    public void setParams(Rect window, int cornerRadius, int inset) {
        this.window.set(window);
        // Negative inset grows the rectangle: a window of 100..300 with inset 10 becomes 90..310,
        // while the corner radius stays as given.
        this.window.inset(-inset, -inset);
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    public int getVignetteX() {
        return window.left;
    }

    public int getVignetteY() {
        return window.top;
    }

    public int getVignetteWidth() {
        return window.width();
    }

    public int getVignetteHeight() {
        return window.height();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        path.reset();
        path.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        // With no window set, the whole view is dimmed.
        if (!window.isEmpty()) {
            path.addRoundRect(new RectF(window), cornerRadius, cornerRadius, Path.Direction.CW);
        }
        canvas.drawPath(path, paint);
    }
}
