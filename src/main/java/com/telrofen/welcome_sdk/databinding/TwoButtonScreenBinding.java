/*
 * Inflates the two_button_screen layout and exposes its two buttons. inflate checks, in order,
 * first_button, second_button and footer_text, and throws a NullPointerException naming the first
 * id that is missing.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class TwoButtonScreenBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IncodeButton firstButton;

    @NonNull
    public final IncodeButton secondButton;

    /**
     * The footer text is required by inflate but not stored.
     */
    private TwoButtonScreenBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton firstButton,
                                   @NonNull IncodeButton secondButton, @NonNull IncodeTextView footerText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static TwoButtonScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent; the caller attaches the returned root.
        View view = inflater.inflate(LayoutIds.two_button_screen, null, false);
        // Unlike TwoButtonGuidelineBinding, the buttons here come from first_button and
        // second_button rather than action_button and alternate_button.
        int id = ResourceIds.first_button;
        IncodeButton firstButton = ViewBindings.findChildViewById(view, id);
        if (firstButton != null) {
            id = ResourceIds.second_button;
            IncodeButton secondButton = ViewBindings.findChildViewById(view, id);
            if (secondButton != null) {
                id = ResourceIds.footer_text;
                IncodeTextView footerText = ViewBindings.findChildViewById(view, id);
                if (footerText != null) {
                    // The root must be a ConstraintLayout for this cast to succeed.
                    return new TwoButtonScreenBinding((ConstraintLayout) view, firstButton, secondButton, footerText);
                }
            }
        }

        // For example, a missing second_button leaves id at that value, so the message names it
        // and the footer is never looked up.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
