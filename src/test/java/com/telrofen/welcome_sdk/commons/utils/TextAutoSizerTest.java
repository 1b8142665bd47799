/*
 * Checks that TextAutoSizer.refresh sets a TextView back to the text size recorded by
 * TextAutoSizer.setup. It also checks that the uniform auto-size type and the range configured
 * after setup survive the refresh. An AppCompatTextView is used so that the TextViewCompat
 * auto-size calls apply to it.
 */
package com.telrofen.welcome_sdk.commons.utils;

import static org.junit.Assert.assertEquals;

import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.TextViewCompat;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TextAutoSizerTest {

    @Test
    public void refreshRestoresTheRememberedSizeAndTheAutoSizeRange() {
        TextView view = new AppCompatTextView(ApplicationProvider.getApplicationContext());
        // 14.7 lies off the 10 to 30 grid with step 2 (10, 12, 14, 16 and so on), so a restored
        // 14.7 can only come from the remembered size.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, 14.7f);
        // Setup runs while the size is still 14.7, before auto-sizing is turned on, so that is the
        // size it has to keep.
        TextAutoSizer.setup(view);
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(view, 10, 30, 2, TypedValue.COMPLEX_UNIT_PX);

        TextAutoSizer.refresh(view);

        assertEquals(14.7f, view.getTextSize(), 0.001f);
        assertEquals(TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM, TextViewCompat.getAutoSizeTextType(view));
        assertEquals(10, TextViewCompat.getAutoSizeMinTextSize(view));
        assertEquals(30, TextViewCompat.getAutoSizeMaxTextSize(view));
    }
}
