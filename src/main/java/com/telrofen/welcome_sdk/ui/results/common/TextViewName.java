/*
 * Text view that stores two strings through setTexts and swaps between them on request. Both show
 * methods only call setText, so before setTexts runs they pass null.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewName extends AppCompatTextView {
    private String primaryText;
    private String secondaryText;

    public TextViewName(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTexts(String primary, String secondary) {
        primaryText = primary;
        secondaryText = secondary;
    }

    public void showPrimaryText() {
        setText(primaryText);
    }

    public void showSecondaryText() {
        setText(secondaryText);
    }
}
