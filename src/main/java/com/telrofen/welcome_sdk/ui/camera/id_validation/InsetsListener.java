/*
 * Forwards each window-inset dispatch for a view to the static
 * ValidationActivity.applyWindowInsets, passing the activity it was created for. It then returns
 * the insets object it received unchanged, consuming none of them.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final ValidationActivity activity;

    public InsetsListener(ValidationActivity validationActivity) {
        this.activity = validationActivity;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        ValidationActivity.applyWindowInsets(this.activity, view, windowInsetsCompat);
        return windowInsetsCompat;
    }
}
