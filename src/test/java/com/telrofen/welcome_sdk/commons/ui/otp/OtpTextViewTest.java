/*
 * Checks an OtpTextView that is driven through its EditText child at index 1. It tests three
 * things: the digits show up in the OtpDigitView cells of its LinearLayout child at index 0, each
 * edit is reported to the OtpListener, and onOtpComplete fires only when the sixth digit arrives.
 */
package com.telrofen.welcome_sdk.commons.ui.otp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtpTextViewTest {

    @Test
    public void typingSixDigitsFillsTheCellsAndCompletesTheCode() {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        OtpTextView view = new OtpTextView(activity);
        // One-element arrays let the anonymous listener record what it receives, since it may only
        // capture effectively final locals.
        String[] completed = new String[1];
        int[] changes = new int[1];
        view.setOtpListener(new OtpListener() {
            @Override
            public void onOtpChanged() {
                changes[0]++;
            }

            @Override
            public void onOtpComplete(String otp) {
                completed[0] = otp;
            }
        });
        EditText input = (EditText) view.getChildAt(1);

        input.setText("12345");
        // Five digits are one short of a code, so no completion may have fired yet.
        assertNull(completed[0]);
        input.append("6");

        assertEquals("123456", completed[0]);
        assertEquals("123456", view.currentOtp());
        // Two edits were made, the setText and the append, so two change callbacks mean each edit
        // notifies exactly once.
        assertEquals(2, changes[0]);
        LinearLayout cells = (LinearLayout) view.getChildAt(0);
        // Cell index 3 is the fourth digit of "123456", so it shows "4". Each OtpDigitView keeps
        // its TextView as child 0.
        assertEquals("4", ((TextView) ((OtpDigitView) cells.getChildAt(3)).getChildAt(0)).getText().toString());

        view.clearOtp();
        assertEquals("", view.currentOtp());
    }
}
