/*
 * Scrolls and fades its child view in step with an AppBarLayout. The first app bar passed to
 * layoutDependsOn gets an offset listener, and each layout pass records the child. Each offset
 * change then scrolls the child by the app bar's collapsed distance and lowers its alpha by the
 * fraction of the total scroll range that has collapsed.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class ScrollingAlphaBehaviour<V extends View> extends CoordinatorLayout.Behavior<V> {
	private AppBarLayout appBarLayout;
	private V scrollTarget;
	/**
	 * -1 marks the range as unknown. It is read from the app bar on the first offset event and set
	 * back to -1 when that app bar is removed.
	 */
	private int totalScrollRange;

    public ScrollingAlphaBehaviour() {
        totalScrollRange = -1;
        setupOffsetListener();
    }

    public ScrollingAlphaBehaviour(Context context, AttributeSet attributes) {
        super(context, attributes);
        totalScrollRange = -1;
        setupOffsetListener();
    }

	private AppBarLayout.OnOffsetChangedListener offsetListener;
    private void setupOffsetListener() {
        offsetListener = (appBarLayout, verticalOffset) -> onOffsetChanged(appBarLayout, verticalOffset);
    }

    private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (totalScrollRange == -1) {
            totalScrollRange = appBarLayout.getTotalScrollRange();
        }

        if (scrollTarget != null) {
            float alpha;
            // With a range of 200 and an offset of -50, alpha is 0.25, so the child scrolls 50
            // pixels and is drawn at 0.75 opacity. A zero range keeps the child fully opaque.
            if (totalScrollRange > 0f) {
                alpha = -verticalOffset / (float) totalScrollRange;
            } else {
                alpha = 0f;
            }

            scrollTarget.setScrollY(-verticalOffset);
            scrollTarget.setAlpha(1 - alpha);
        }
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, final V child, View dependency) {
        if (dependency instanceof AppBarLayout) {
            // Only the first AppBarLayout is bound. Any other AppBarLayout returns false.
            if (appBarLayout == null) {
                appBarLayout = (AppBarLayout) dependency;
                appBarLayout.addOnOffsetChangedListener(offsetListener);
                return true;
            }
            return dependency == appBarLayout;
        }

        return false;
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, V child, View dependency) {
        if (dependency == appBarLayout) {
            appBarLayout = null;
            totalScrollRange = -1;
        }
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        // The child is stored here, so offset events that arrive before the first layout change
        // nothing.
        scrollTarget = child;
        return super.onLayoutChild(parent, child, layoutDirection);
    }


}
