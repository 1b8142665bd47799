/*
 * Each method defers its work with View.post, so it runs on the UI thread after the current layout
 * pass, when getWidth returns measured sizes.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Width adjustments of laid-out views (they run once the views have been measured).
 */
public final class LayoutUtils {

    private LayoutUtils() {
    }

    /** Gives every view the width of the widest one. */
    public static void equalizeWidths(final View... views) {
        if (views.length == 0) {
            return;
        }
        // Posting on the first view runs the whole loop once. All widths are read before any is
        // changed, so the widest is the originally measured one.
        views[0].post(() -> {
            int widest = 0;
            for (View view : views) {
                widest = Math.max(widest, view.getWidth());
            }
            for (View view : views) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                // Setting the layout params again requests a new layout with the fixed width.
                params.width = widest;
                view.setLayoutParams(params);
            }
        });
    }

    /** Keeps the view at its measured width, whatever its content becomes later. */
    public static void setFixedWidth(final View view) {
        view.post(() -> {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = view.getWidth();
            view.setLayoutParams(params);
        });
    }

    /** Pads the view evenly left and right so that it is as wide as the given width. */
    public static void addPaddingToMatchWidth(final View view, final int width) {
        view.post(() -> {
            int contentWidth = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
            // Example: width 300 and a view 200 wide with 10 padding on each side give content
            // 180, so 60 goes on each side. An odd remainder is dropped, and content that is
            // already wider gets 0.
            int side = Math.max(0, (width - contentWidth) / 2);
            view.setPadding(side, view.getPaddingTop(), side, view.getPaddingBottom());
        });
    }
}
