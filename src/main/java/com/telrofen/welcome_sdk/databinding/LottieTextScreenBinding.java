/*
 * Inflates the lottie_text_screen layout and exposes its action button and Lottie animation view.
 * inflate requires five child views, found in order, and builds the binding only if all five are
 * present and the root is a ConstraintLayout. A missing id produces a NullPointerException naming
 * it.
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

public final class LottieTextScreenBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IncodeButton actionButton;

    /**
     * Exposed so callers can drive the animation; it comes from ResourceIds.animation_view.
     */
    @NonNull
    public final IncodeLottieAnimationView animationView;

    /**
     * The icon, title and footer arguments enforce presence only and are not stored.
     */
    private LottieTextScreenBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton actionButton,
                                    @NonNull ImageView icon, @NonNull IncodeLottieAnimationView animationView,
                                    @NonNull IncodeTextView titleText, @NonNull IncodeTextView footerText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.animationView = animationView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static LottieTextScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned detached because no parent is passed to the inflater.
        View view = inflater.inflate(LayoutIds.lottie_text_screen, null, false);
        int id = ResourceIds.action_button;
        IncodeButton actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = ResourceIds.icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon != null) {
                id = ResourceIds.animation_view;
                IncodeLottieAnimationView animationView = ViewBindings.findChildViewById(view, id);
                if (animationView != null) {
                    // The title uses lottie_title_text and the footer uses footer_text, which
                    // differ from the ids that LottieScreenBinding looks up for its title and
                    // footer.
                    id = ResourceIds.lottie_title_text;
                    IncodeTextView titleText = ViewBindings.findChildViewById(view, id);
                    if (titleText != null) {
                        id = ResourceIds.footer_text;
                        IncodeTextView footerText = ViewBindings.findChildViewById(view, id);
                        if (footerText != null) {
                            // The cast requires a ConstraintLayout root.
                            return new LottieTextScreenBinding((ConstraintLayout) view, actionButton, icon, animationView, titleText, footerText);
                        }
                    }
                }
            }
        }

        // For example, a missing lottie_title_text leaves id at that value, and the footer is
        // never looked up.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
