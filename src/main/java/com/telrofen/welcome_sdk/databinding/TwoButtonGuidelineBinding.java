/*
 * Inflates the two_button_guideline layout and exposes two buttons and an image view. inflate
 * requires seven children, including two ConstraintLayout guidelines, and looks them up in order.
 * It constructs the binding only if all seven are present. Any missing id is reported by name in a
 * NullPointerException.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class TwoButtonGuidelineBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Taken from ResourceIds.action_button.
     */
    @NonNull
    public final IncodeButton firstButton;

    /**
     * Taken from ResourceIds.alternate_button.
     */
    @NonNull
    public final IncodeButton secondButton;

    @NonNull
    public final ImageView imageView;

    /**
     * The guidelines, title and footer text are required during inflate but are not kept on the
     * binding.
     */
    private TwoButtonGuidelineBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton firstButton,
                                      @NonNull IncodeButton secondButton, @NonNull Guideline lGuide,
                                      @NonNull Guideline rGuide, @NonNull ImageView imageView,
                                      @NonNull IncodeTextView titleText, @NonNull IncodeTextView footerText) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.imageView = imageView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static TwoButtonGuidelineBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no parent and returned detached.
        View view = inflater.inflate(LayoutIds.two_button_guideline, null, false);
        int id = ResourceIds.action_button;
        IncodeButton firstButton = ViewBindings.findChildViewById(view, id);
        if (firstButton != null) {
            id = ResourceIds.alternate_button;
            IncodeButton secondButton = ViewBindings.findChildViewById(view, id);
            if (secondButton != null) {
                // Both guidelines must exist; the lookup returns null for an absent one, which
                // stops construction just as for a visible view.
                id = ResourceIds.left_guideline;
                Guideline lGuide = ViewBindings.findChildViewById(view, id);
                if (lGuide != null) {
                    id = ResourceIds.right_guideline;
                    Guideline rGuide = ViewBindings.findChildViewById(view, id);
                    if (rGuide != null) {
                        id = ResourceIds.image_view;
                        ImageView imageView = ViewBindings.findChildViewById(view, id);
                        if (imageView != null) {
                            id = ResourceIds.title_text;
                            IncodeTextView titleText = ViewBindings.findChildViewById(view, id);
                            if (titleText != null) {
                                // The footer is read from ResourceIds.bottom_text.
                                id = ResourceIds.bottom_text;
                                IncodeTextView footerText = ViewBindings.findChildViewById(view, id);
                                if (footerText != null) {
                                    // The root must be a ConstraintLayout for this cast.
                                    return new TwoButtonGuidelineBinding((ConstraintLayout) view, firstButton, secondButton, lGuide, rGuide, imageView, titleText, footerText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a missing right_guideline leaves id at that value, and the image and text
        // lookups are never reached.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
