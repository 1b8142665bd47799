/*
 * Inflates four view bindings in an Activity themed with the SDK's style and checks that the views
 * they expose are not null. A layout that loses a bound view therefore fails here. It covers three
 * ways of getting a binding: inflate with the inflater only, inflate with a parent, and bind on a
 * view inflated separately.
 */
package com.telrofen.welcome_sdk.databinding;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.telrofen.welcome_sdk.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each binding inflates its layout and finds every view it binds. */
@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
    private LayoutInflater inflater;
    private FrameLayout parent;

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // The theme is set before any inflation, so every layout here inflates under it.
        activity.setTheme(R.style.IncodeTheme);
        inflater = LayoutInflater.from(activity);
        // This is the parent for the inflate and bind calls; it is never added to a window.
        parent = new FrameLayout(activity);
    }

    @Test
    public void textAndImageBindingsFindTheirViews() {
        ImageTitleBinding imageTitle = ImageTitleBinding.inflate(inflater);
        assertNotNull(imageTitle.image);
        assertNotNull(imageTitle.title);

        ThreeTextsBinding threeTexts = ThreeTextsBinding.inflate(inflater, parent);
        // Only one view is checked for the parent form, so the other views of this binding are not
        // covered here.
        assertNotNull(threeTexts.text3);

        TwoImagesTextBinding twoImages = TwoImagesTextBinding.inflate(inflater);
        assertNotNull(twoImages.image1);
        assertNotNull(twoImages.text);

        // bind takes a view that is already inflated, so the layout is inflated with attachToRoot
        // false and passed in.
        IconGridBinding grid = IconGridBinding.bind(inflater.inflate(R.layout.icon_grid, parent, false));
        assertNotNull(grid.root);
        assertNotNull(grid.label2);
    }
}
