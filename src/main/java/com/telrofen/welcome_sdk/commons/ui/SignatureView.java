/*
 * Collects every finger stroke into one path, starting a new contour at each touch-down and
 * extending it on each move, and repaints that path with a round-capped black stroke. The same
 * path and paint serve both the screen and getBitmap, so the exported image matches what was
 * drawn, in view coordinates. clear empties the path; the listener hears each stroke start and
 * end, and onUpdated after each completed stroke.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A pad the user signs on with a finger; the strokes can be cleared or taken as a bitmap.
 */
public class SignatureView extends View {

    public interface OnSignatureUpdatedListener {
        /** A stroke was added. */
        void onUpdated();

        /** The user started (true) or ended (false) a stroke. */
        void onStateChanged(boolean isActive);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private OnSignatureUpdatedListener listener;
    private boolean drawingEnabled = true;

    public SignatureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // Four density-independent pixels, so on a screen of density 2.75 the stroke is 11 pixels
        // wide.
        paint.setStrokeWidth(4f * context.getResources().getDisplayMetrics().density);
    }

    public void setOnSignatureUpdatedListener(OnSignatureUpdatedListener listener) {
        this.listener = listener;
    }

    public void setDrawingEnabled(boolean enabled) {
        drawingEnabled = enabled;
    }

    public boolean isEmpty() {
        return path.isEmpty();
    }

    public void clear() {
        path.reset();
        invalidate();
    }

    /** The signature on a transparent background, the size of the view. */
    public Bitmap getBitmap() {
        // Bitmap.createBitmap rejects a zero size, so a view not yet laid out still yields a 1 by
        // 1 bitmap.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(getWidth(), 1), Math.max(getHeight(), 1), Bitmap.Config.ARGB_8888);
        new Canvas(bitmap).drawPath(path, paint);
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!drawingEnabled) {
            // Returning false leaves the event to the parent while drawing is off.
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new contour keeps separate strokes from being joined; returning true below
                // keeps this gesture's moves coming to the view.
                path.moveTo(event.getX(), event.getY());
                notifyState(true);
                break;
            case MotionEvent.ACTION_MOVE:
                path.lineTo(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                // A tap with no move gives a zero-length segment, which the round cap draws as a
                // dot.
                path.lineTo(event.getX(), event.getY());
                notifyState(false);
                if (listener != null) {
                    listener.onUpdated();
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture keeps what it drew but is not reported through onUpdated.
                notifyState(false);
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    private void notifyState(boolean active) {
        if (listener != null) {
            listener.onStateChanged(active);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
