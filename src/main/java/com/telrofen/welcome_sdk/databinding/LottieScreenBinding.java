/*
 * Inflates the lottie_screen layout, requires five child views including a Lottie animation view,
 * and exposes the root and action button. inflate walks the ids in order and constructs the
 * binding only if every lookup succeeds. Otherwise it reports the first missing id in a
 * NullPointerException.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView;
import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class LottieScreenBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IncodeButton actionButton;

    /**
     * The icon, animation view, title and footer are checked for presence during inflate but are
     * not kept.
     */
    private LottieScreenBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton actionButton,
                                @NonNull ImageView icon, @NonNull IncodeLottieAnimationView animationView,
                                @NonNull IncodeTextView titleText, @NonNull IncodeTextView footerText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static LottieScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent; the caller is responsible for attaching the returned root.
        View view = inflater.inflate(LayoutIds.lottie_screen, null, false);
        int id = ResourceIds.action_button;
        IncodeButton actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = ResourceIds.icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon != null) {
                // The generic lookup casts to the declared type at assignment, so a view with this
                // id that is not an IncodeLottieAnimationView throws ClassCastException rather
                // than returning null.
                id = ResourceIds.animation_view;
                IncodeLottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
                if (animationView != null) {
                    id = ResourceIds.title_text;
                    IncodeTextView titleText = ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        // The footer text is taken from ResourceIds.bottom_text and the title from
                        // ResourceIds.title_text, not from footer- or lottie-prefixed ids.
                        id = ResourceIds.bottom_text;
                        IncodeTextView footerText = ViewBindings.findChildViewById(view, id);
                        if (footerText != null) {
                            // The root must be a ConstraintLayout for this cast.
                            return new LottieScreenBinding((ConstraintLayout) view, actionButton, icon, animationView, titleText, footerText);
                        }
                    }
                }
            }
        }
        // For example, if animation_view is missing, the message names that id and the title and
        // footer lookups are never attempted.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
