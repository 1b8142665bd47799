/*
 * Each case makes a new field with a new watcher for the given region. It types the keys one at a
 * time through append and compares only the final text with the expected formatting.
 */
package com.telrofen.welcome_sdk.ui.phone_number;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The watcher formats a number as it is typed, for the region it was made for, and leaves the
 * text alone once the user types a separator.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneNumberTextWatcherTest {

    /**
     * One append per character fires the field's text-change callbacks once per key, as typing
     * does. Setting the whole string at once would give the watcher a single edit.
     */
    private static String type(String region, String keys) {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.addTextChangedListener(new PhoneNumberTextWatcher(RuntimeEnvironment.getApplication(), region));
        for (char key : keys.toCharArray()) {
            field.append(String.valueOf(key));
        }
        return field.getText().toString();
    }

    @Test
    public void formatsNumbersAsTheyAreTyped() {
        assertEquals("(650) 253-0000", type("US", "6502530000"));
        assertEquals("+52 55 1234 5678", type("MX", "+525512345678"));
        // The region only sets the default: a number typed with +44 into a US watcher still gets
        // the UK grouping.
        assertEquals("+44 20 7946 0958", type("US", "+442079460958"));
    }

    @Test
    public void aTypedSeparatorStopsTheFormatting() {
        // Once the dash is typed, the digits after it stay as typed, with no parentheses or spaces
        // added.
        assertEquals("650-25", type("US", "650-25"));
    }
}
