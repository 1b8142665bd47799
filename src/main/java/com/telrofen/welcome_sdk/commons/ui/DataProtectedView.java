/*
 * A plain FrameLayout with only the inflation constructor; its children and behaviour come
 * entirely from outside this class.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The area of a screen whose content is disabled while the user's data is protected (the layout
 * gives it its content).
 */
public class DataProtectedView extends FrameLayout {

    public DataProtectedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
