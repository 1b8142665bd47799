/*
 * Inflates the image_text layout, requires an action button, two image views and a footer text,
 * and exposes only the action button and root. inflate checks the four ids in order and throws a
 * NullPointerException naming the first one that is missing.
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

public final class ImageTextBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The top icon, icon and footer text are required at inflate time but are not kept.
     */
    private ImageTextBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton actionButton,
                             @NonNull ImageView topIcon, @NonNull ImageView icon,
                             @NonNull IncodeTextView footerText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * The one child exposed, taken from the view under ResourceIds.action_button.
     */
    @NonNull
    public final IncodeButton actionButton;

    @NonNull
    public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated without a parent, so the caller must attach the returned root.
        View view = inflater.inflate(LayoutIds.image_text, null, false);
        int id = ResourceIds.action_button;
        IncodeButton actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = ResourceIds.top_icon;
            ImageView topIcon = ViewBindings.findChildViewById(view, id);
            if (topIcon != null) {
                id = ResourceIds.icon;
                ImageView icon = ViewBindings.findChildViewById(view, id);
                if (icon != null) {
                    id = ResourceIds.footer_text;
                    IncodeTextView footerText = ViewBindings.findChildViewById(view, id);
                    if (footerText != null) {
                        // Succeeds only when all four lookups found a view and the root is a
                        // ConstraintLayout.
                        return new ImageTextBinding((ConstraintLayout) view, actionButton, topIcon, icon, footerText);
                    }
                }
            }
        }

        // id holds the last id tried; for example, a missing footer_text yields a message ending
        // in that resource's full name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
