/*
 * Builds OtpDigitView from attribute sets made with Robolectric instead of a layout. The tests
 * read its children by index: child 0 is the digit TextView and child 1 is the divider, painted
 * with a ColorDrawable. One test maps each view state to its divider colour. The other checks that
 * empty mode hides a typed digit behind the empty background.
 */
package com.telrofen.welcome_sdk.commons.ui.otp;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.widget.TextView;

import com.telrofen.welcome_sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtpDigitViewTest {

    private static int dividerColor(OtpDigitView view) {
        // The cast fails if the divider is painted with anything but a plain colour.
        return ((ColorDrawable) view.getChildAt(1).getBackground()).getColor();
    }

    @Test
    public void eachStatePaintsTheDividerInItsColor() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        // The colours are opaque ARGB strings equal to the Color constants: for example, #FF0000FF
        // is Color.BLUE.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.otpDividerEnabled, "true")
                .addAttribute(R.attr.otpSelectedDividerColor, "#FF0000FF")
                .addAttribute(R.attr.otpDefaultDividerColor, "#FF00FF00")
                .addAttribute(R.attr.otpErrorDividerColor, "#FFFF0000")
                .build();
        OtpDigitView view = new OtpDigitView(activity, attrs);

        // State 1 takes the selected colour, 0 the default, 2 the error colour, and -1 the
        // disabled colour from resources, which no attribute sets.
        view.setViewState(1);
        assertEquals(Color.BLUE, dividerColor(view));
        view.setViewState(0);
        assertEquals(Color.GREEN, dividerColor(view));
        view.setViewState(2);
        assertEquals(Color.RED, dividerColor(view));
        view.setViewState(-1);
        assertEquals(activity.getColor(R.color.incode_otp_divider_disabled), dividerColor(view));
    }

    @Test
    public void emptyModeHidesTheDigitBehindItsBackground() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.otpEmptyModeEnabled, "true")
                .build();
        OtpDigitView view = new OtpDigitView(activity, attrs);
        TextView digit = (TextView) view.getChildAt(0);

        // In empty mode the typed "7" is not shown. The digit's text is empty and its background
        // is the empty drawable.
        view.setText("7");

        assertEquals("", digit.getText().toString());
        // Robolectric's shadow gives the resource id the drawable was created from, which
        // identifies it.
        assertEquals(R.drawable.otp_digit_empty_background,
                org.robolectric.Shadows.shadowOf(digit.getBackground()).getCreatedFromResId());
    }
}
