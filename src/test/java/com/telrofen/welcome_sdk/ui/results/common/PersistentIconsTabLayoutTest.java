/*
 * Puts a tab layout and a view pager inside a themed activity and binds them with setupWithIcons
 * and a position-to-icon mapper. It then raises the pager's page count and checks every tab again.
 * After each step the main looper is idled, so work the layout posted to the main thread has run
 * before the tabs are read. Each tab must have an AppCompatImageView as its custom view, and its
 * drawable must come from the mapper's resource for that position.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telrofen.welcome_sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The results tabs show the icon the mapper gives for each position, and keep showing them after
 * the pager's data changes and the tabs are rebuilt.
 */
@RunWith(RobolectricTestRunner.class)
public class PersistentIconsTabLayoutTest {

    /**
     * Icons by tab position. The mapper indexes this array directly, so the pager must never
     * report more than three pages.
     */
    private static final int[] ICONS = {R.drawable.results_tab_id, R.drawable.results_tab_face, R.drawable.results_tab_liveness};

    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate so the theme is in place when views are later created with
            // this activity as their context.
            setTheme(R.style.IncodeTheme);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * Minimal adapter whose count the test changes directly. Each page is a blank view, and that
     * view is also the page object, which is why isViewFromObject compares by identity.
     */
    private static final class Pages extends PagerAdapter {
        /**
         * Starts at two. A new value only reaches the pager after notifyDataSetChanged.
         */
        int count = 2;

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View page = new View(container.getContext());
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * For each position up to count, Robolectric's shadow of the drawable must report ICONS at
     * that position as the resource it was created from. For example, tab 1 must show
     * results_tab_face.
     */
    private static void assertIcons(PersistentIconsTabLayout tabs, int count) {
        assertEquals(count, tabs.getTabCount());
        for (int position = 0; position < count; position++) {
            View icon = tabs.getTabAt(position).getCustomView();
            assertTrue(icon instanceof AppCompatImageView);
            assertEquals(ICONS[position], shadowOf(((AppCompatImageView) icon).getDrawable()).getCreatedFromResId());
        }
    }

    @Test
    public void tabsKeepTheirIconsWhenThePagesChange() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        LinearLayout root = new LinearLayout(host);
        PersistentIconsTabLayout tabs = new PersistentIconsTabLayout(host, null);
        ViewPager pager = new ViewPager(host);
        Pages pages = new Pages();
        pager.setAdapter(pages);
        root.addView(tabs);
        root.addView(pager);
        host.setContentView(root);

        // Maps a position straight to its array entry, for example position 2 to
        // results_tab_liveness.
        ValueMapper icons = position -> ICONS[position];
        tabs.setupWithIcons(pager, icons);
        shadowOf(Looper.getMainLooper()).idle();
        assertIcons(tabs, 2);

        // A third page makes the layout rebuild its tabs. The check after it shows that the two
        // old tabs and the new one all carry mapped icons.
        pages.count = 3;
        pages.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
        assertIcons(tabs, 3);
    }
}
