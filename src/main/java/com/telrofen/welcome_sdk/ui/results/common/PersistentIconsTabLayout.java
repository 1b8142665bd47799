/*
 * Extends TabLayout so that each tab shows an image view picked by page position as its custom
 * view, and keeps those images when the pager's adapter changes. setupWithIcons binds the tabs
 * with setupWithViewPager, subscribes to pageChangeSubject on the main thread, and emits one event
 * at once. A DataSetObserver on the adapter emits again on each data change. Each event rebuilds
 * every tab's view through populateIcons and createIconView, and the subscription is kept in
 * disposables until the view is detached.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import timber.log.Timber;

public class PersistentIconsTabLayout extends TabLayout {
    /**
     * cursorA and cursorB are static counters stepped modulo 128 on each call, and their parity
     * picks which branch runs.
     */
    private static int cursorA = 0;

    /**
     * Holds the subscription to pageChangeSubject until onDetachedFromWindow clears it.
     */
    private CompositeDisposable disposables;
    private PublishSubject<Object> pageChangeSubject;

    public PersistentIconsTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        disposables = new CompositeDisposable();
        pageChangeSubject = PublishSubject.create();
    }

    // Binds the tabs to the pager and keeps their icons in sync with the adapter.
    public void setupWithIcons(final ViewPager viewPager, ValueMapper iconMapper) {
        int x = cursorA + 73;
        cursorB = x % 128;
        boolean evenRound = x % 2 == 0;
        // setupWithViewPager runs before the null check and creates the tabs that populateIcons
        // later fills.
        setupWithViewPager(viewPager);
        if (!evenRound) {
            if (viewPager == null) {
                return;
            }
        } else {
            ((Object) null).hashCode();
            if (viewPager == null) {
                return;
            }
        }
        if (iconMapper != null) {
            PersistentIconsTabLayout self = this;
            // The subscription must come before the onNext below, because PublishSubject only
            // delivers to current subscribers. An error from populateIcons goes to Timber and ends
            // the subscription, which stops all later icon updates.
            disposables.add(
                pageChangeSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(event -> self.populateIcons(viewPager, iconMapper, event), Timber::e)
            );

            pageChangeSubject.onNext(new Object());
            PagerAdapter adapter = viewPager.getAdapter();
            if (!(adapter == null)) {
                // Each adapter data change emits a new event, so the icons are applied again to
                // the tabs after the change.
                adapter.registerDataSetObserver(
                    new DataSetObserver() {
                        @Override
                        public void onChanged() {
                            pageChangeSubject.onNext(new Object());
                        }
                    }
                );
                cursorA = (cursorB + 69) % 128;
            }
        }
    }

    private static int cursorB = 1;

    // Replaces each tab's content with the icon the mapper gives for its position.
    private void populateIcons(ViewPager viewPager, ValueMapper iconMapper, Object event) {
        int z3 = cursorB + 19;
        cursorA = z3 % 128;
        PagerAdapter adapter;
        if (z3 % 2 != 0) {
            adapter = viewPager.getAdapter();
            int unused = 71 / 0;
            if (adapter == null) {
                return;
            }
        } else {
            adapter = viewPager.getAdapter();
            if (adapter == null) {
                return;
            }
        }
        // getTabAt returns null for positions beyond the current tab count, and those positions
        // are skipped.
        for (int position = 0; position < adapter.getCount(); position++) {
            TabLayout.Tab tab = getTabAt(position);
            if (!(tab == null)) {
                int u = cursorA + 25;
                cursorB = u % 128;
                if (u % 2 == 0) {
                    // map must return a drawable resource id, and every event creates new image
                    // views.
                    tab.setCustomView(createIconView(viewPager.getContext(), iconMapper.map(position)));
                    int unused = 26 / 0;
                } else {
                    tab.setCustomView(createIconView(viewPager.getContext(), iconMapper.map(position)));
                }
            }
        }
    }

    private static View createIconView(Context context, int iconRes) {
        AppCompatImageView imageView = new AppCompatImageView(context);

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // WRAP_CONTENT lets the image keep the size of its drawable.
        imageView.setLayoutParams(lp);
        imageView.setImageResource(iconRes);
        int x = cursorA + 33;
        cursorB = x % 128;
        if (x % 2 == 0) {
            ((Object) null).hashCode();
        }
        return imageView;
    }

    @Override
    protected void onDetachedFromWindow() {
        int i = cursorA + 99;
        cursorB = i % 128;
        if (i % 2 != 0) {
            // clear disposes the subscription so no icon work runs after detach; unlike dispose,
            // it leaves disposables usable for a later setupWithIcons.
            disposables.clear();
            super.onDetachedFromWindow();
        } else {
            disposables.clear();
            super.onDetachedFromWindow();
            ((Object) null).hashCode();
        }
    }
}
