/*
 * Lays out a coordinator that holds a subclassed app bar and a header with a name and a score
 * line. It attaches the behaviour by hand and then drives it by calling the offset listener the
 * behaviour registered on the app bar. After each offset the test checks the header's scrollY, the
 * name text, and the score's visibility and alpha. The last offset scrolls back, to show that the
 * changes reverse.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.telrofen.welcome_sdk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The results header scrolls with the app bar up to 68dp, fades its score line, and switches the
 * name to its short form once the header is scrolled away.
 */
@RunWith(RobolectricTestRunner.class)
public class ScrollingNameScoreBehaviourTest {

    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.IncodeTheme);
            super.onCreate(savedInstanceState);
        }
    }

    /** An app bar that hands out the listener the behaviour adds. */
    private static final class AppBar extends AppBarLayout {
        /**
         * Overriding without calling super keeps the listener out of the app bar's own list, so
         * only the test's explicit calls reach it. It is null until the behaviour registers during
         * setUp.
         */
        OnOffsetChangedListener listener;

        AppBar(Context context) {
            super(context);
        }

        @Override
        public void addOnOffsetChangedListener(OnOffsetChangedListener listener) {
            this.listener = listener;
        }

    }

    private AppBar appBar;
    private LinearLayout header;
    private TextViewName name;
    private TextView score;
    private int maxOffset;

    @Before
    public void setUp() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        CoordinatorLayout coordinator = new CoordinatorLayout(host);
        appBar = new AppBar(host);
        header = new LinearLayout(host);
        name = new TextViewName(host, null);
        score = new TextView(host);
        // Full form, then short form. The full one is expected below the cap and the short one at
        // the cap.
        name.setTexts("Ana Gómez", "Ana · 95");
        header.addView(name);
        header.addView(score);
        View scrolling = new View(host);
        // A 200px scrolling child gives the app bar a scroll range larger than the 68dp cap, so
        // offsets such as -150 can be passed.
        AppBarLayout.LayoutParams params = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200);
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
        appBar.addView(scrolling, params);
        coordinator.addView(appBar);
        coordinator.addView(header);
        host.setContentView(coordinator);
        // Measured and laid out by hand so the app bar and header have sizes and positions before
        // onLayoutChild runs.
        coordinator.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        coordinator.layout(0, 0, 480, 800);
        // The cap in pixels is 68dp times the display density, truncated. At density 2, for
        // example, it is 136.
        maxOffset = (int) (68 * host.getResources().getDisplayMetrics().density);

        ScrollingNameScoreBehaviour<LinearLayout> behaviour = new ScrollingNameScoreBehaviour<>();
        // The behaviour is attached by hand rather than through layout params, so the test asserts
        // directly that it treats the app bar as the header's dependency.
        assertTrue(behaviour.layoutDependsOn(coordinator, header, appBar));
        behaviour.onLayoutChild(coordinator, header, View.LAYOUT_DIRECTION_LTR);
    }

    @Test
    public void theHeaderScrollsUpToItsCapAndSwitchesTheName() {
        // Below the cap, scrollY equals the size of the offset, 50. The full name stays, and the
        // score stays visible but partly faded.
        appBar.listener.onOffsetChanged(appBar, -50);
        assertEquals(50, header.getScrollY());
        assertEquals("Ana Gómez", name.getText().toString());
        assertEquals(View.VISIBLE, score.getVisibility());
        assertEquals(0.75F, score.getAlpha(), 0.001F);

        // 150 is past the cap, so scrollY stops at maxOffset. There the short name replaces the
        // full one, and the score is hidden with INVISIBLE, which keeps its space in the header.
        appBar.listener.onOffsetChanged(appBar, -150);
        assertEquals(maxOffset, header.getScrollY());
        assertEquals("Ana · 95", name.getText().toString());
        assertEquals(View.INVISIBLE, score.getVisibility());

        // Scrolling back below the cap brings back the full name and shows the score again.
        appBar.listener.onOffsetChanged(appBar, -10);
        assertEquals(10, header.getScrollY());
        assertEquals("Ana Gómez", name.getText().toString());
        assertEquals(View.VISIBLE, score.getVisibility());
    }
}
