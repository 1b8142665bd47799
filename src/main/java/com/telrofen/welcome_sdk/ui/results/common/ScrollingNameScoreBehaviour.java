/*
 * Moves a container of title and subtitle text in step with an AppBarLayout. The first app bar
 * passed to layoutDependsOn gets an offset listener. Each layout pass stores the container, reads
 * the screen density and takes its first two children as title and subtitle. Each offset change
 * scrolls the container up to a density-scaled cap, swaps the title text when the cap is reached
 * or left, and fades the subtitle as the app bar collapses.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

public class ScrollingNameScoreBehaviour<V extends ViewGroup> extends CoordinatorLayout.Behavior {
    private AppBarLayout appBarLayout;
    private TextViewName titleView;
    private TextView subtitleView;
    private V parentView;

    private float density;
    /**
     * True after the title last switched to primary text and false after it switched to secondary
     * text. It keeps showTitles and hideTitles from running on every offset event.
     */
    private boolean collapsed;
    private int totalScrollRange;

    public ScrollingNameScoreBehaviour() {
        totalScrollRange = -1;
        setupOffsetListener();
    }

    public ScrollingNameScoreBehaviour(Context context, AttributeSet attributes) {
        super(context, attributes);
        totalScrollRange = -1;
        setupOffsetListener();
    }

    private void showTitles() {
        titleView.showPrimaryText();
        subtitleView.setVisibility(View.VISIBLE);
    }

    private void hideTitles() {
        titleView.showSecondaryText();
        subtitleView.setVisibility(View.INVISIBLE);
    }

    private AppBarLayout.OnOffsetChangedListener offsetListener;
    private void setupOffsetListener() {
        offsetListener = (appBarLayout, verticalOffset) -> onOffsetChanged(appBarLayout, verticalOffset);
    }

    private void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        float alpha;
        int offset;

        // The parent scrolls along with the app bar for at most 68dp
        int MAX_OFFSET = (int)(68 * density);

        if (totalScrollRange == -1) {
            totalScrollRange = appBarLayout.getTotalScrollRange();
        }

        if (totalScrollRange > 0f) {
            alpha = -verticalOffset / (float) totalScrollRange;
        } else {
            alpha = 0f;
        }

        // With density 2 the cap is 136 pixels. An offset of -150 scrolls the container 136 pixels
        // and counts as hidden, while -100 scrolls it 100 pixels and keeps the primary title.
        offset = Math.min(-verticalOffset, MAX_OFFSET);

        if (parentView != null) {
            parentView.setScrollY(offset);
        }

        boolean sdkParentHidden = offset >= MAX_OFFSET;

        if (titleView != null) {
            if (!sdkParentHidden && !collapsed) {
                showTitles();
                collapsed = true;
            } else if (sdkParentHidden) {
                if (collapsed) {
                    hideTitles();
                    collapsed = false;
                }
            }
        }

        if (subtitleView != null) {
            subtitleView.setAlpha(1 - alpha);
        }
    }

    /**
     * Binds only while no app bar is held. Unlike the alpha behaviour, a later call for the
     * already bound app bar returns false.
     */
    public boolean bindAppBar(CoordinatorLayout parent, final V child, View dependency) {
        if (dependency instanceof AppBarLayout) {
            if (appBarLayout == null) {
                appBarLayout = (AppBarLayout) dependency;
                appBarLayout.addOnOffsetChangedListener(offsetListener);
                return true;
            }
        }

        return false;
    }

    /**
     * Clearing the cached range makes the next bound app bar's range be read afresh.
     */
    public void unbindAppBar(CoordinatorLayout parent, V child, View dependency) {
        if (dependency == appBarLayout) {
            appBarLayout = null;
            totalScrollRange = -1;
        }
    }

    public boolean setupChildViews(CoordinatorLayout parent, V child, int layoutDirection) {
        parentView = child;
        if (parentView == null) {
            titleView = (TextViewName) parentView.getChildAt(0);
            subtitleView = (TextView) parentView.getChildAt(1);
            return super.onLayoutChild(parent, child, layoutDirection);
        }

        // Density scales the 68dp cap. Before the first layout it is 0, so the cap is 0 and any
        // offset counts as hidden.
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = parentView.getDisplay();
        display.getMetrics(metrics);

        density = metrics.density;

        // The container's children must be ordered title then subtitle, with the first a
        // TextViewName, or these casts throw ClassCastException.
        titleView = (TextViewName) parentView.getChildAt(0);
        subtitleView = (TextView) parentView.getChildAt(1);
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    /**
     * The class extends the raw Behavior type, so these overrides take View and cast it to V
     * before delegating.
     */
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, final View child, View dependency) {
        return bindAppBar(parent, (V) child, dependency);
    }

    @Override
    public void onDependentViewRemoved(CoordinatorLayout parent, View child, View dependency) {
        unbindAppBar(parent, (V) child, dependency);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        return setupChildViews(parent, (V) child, layoutDirection);
    }
}
