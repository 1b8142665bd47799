/*
 * Inflates the three_text_screen layout, requires two image views and three text views beside the
 * action button, and exposes only the root and action button. inflate checks the six ids in a
 * fixed order and constructs the binding only when all resolve. The first id that does not resolve
 * is reported in a NullPointerException.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class ThreeTextScreenBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IncodeButton actionButton;

    /**
     * The two icons and three text views enforce presence only and are not stored.
     */
    private ThreeTextScreenBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton actionButton,
                                   @NonNull ImageView topIcon, @NonNull ImageView icon, @NonNull IncodeTextView titleText,
                                   @NonNull IncodeTextView subtitleText, @NonNull IncodeTextView footerText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static ThreeTextScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the returned root is detached.
        View view = inflater.inflate(LayoutIds.three_text_screen, null, false);
        int id = ResourceIds.action_button;
        IncodeButton actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = ResourceIds.top_icon;
            ImageView topIcon = ViewBindings.findChildViewById(view, id);
            if (topIcon != null) {
                id = ResourceIds.icon;
                ImageView icon = ViewBindings.findChildViewById(view, id);
                if (icon != null) {
                    // The title text comes from ResourceIds.heading_text, not from a title-named
                    // id.
                    id = ResourceIds.heading_text;
                    IncodeTextView titleText = ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = ResourceIds.subtitle_text;
                        IncodeTextView subtitleText = ViewBindings.findChildViewById(view, id);
                        if (subtitleText != null) {
                            id = ResourceIds.footer_text;
                            IncodeTextView footerText = ViewBindings.findChildViewById(view, id);
                            if (footerText != null) {
                                // Requires the layout root to be a ConstraintLayout.
                                return new ThreeTextScreenBinding((ConstraintLayout) view, actionButton, topIcon, icon, titleText, subtitleText, footerText);
                            }
                        }
                    }
                }
            }
        }

        // For example, a missing subtitle_text leaves id at that value, and the message names it
        // without the footer ever being checked.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
