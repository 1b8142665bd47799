/*
 * Forwards each window-insets dispatch to BaseScreenActivity.onApplyInsets with both the stored
 * view and the dispatching view, then returns the insets unconsumed.
 */
package com.telrofen.welcome_sdk.base;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final View view;

    public InsetsListener(View view) {
        this.view = view;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        BaseScreenActivity.onApplyInsets(this.view, view, insets);
        return insets;
    }
}
