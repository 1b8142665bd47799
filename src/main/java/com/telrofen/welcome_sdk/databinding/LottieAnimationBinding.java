/*
 * Inflates a detached layout containing a button, an image, an animation view and two text views,
 * and exposes the button and the animation view as public fields. inflate performs five required
 * lookups in order and throws NullPointerException naming the first absent id. Only after all of
 * them succeed is the private constructor called with the cast root.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ViewIds;
import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class LottieAnimationBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IncodeButton button;

    @NonNull
    public final IncodeLottieAnimationView animation;

    /**
     * The parameter order follows the lookup order in inflate. title and text are both
     * IncodeTextView, so swapping them in the call still compiles.
     */
    private LottieAnimationBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull IncodeButton button, @NonNull ImageView image,
                                   @NonNull IncodeLottieAnimationView animation, @NonNull IncodeTextView title,
                                   @NonNull IncodeTextView text){
        this.rootView = rootView;
        this.button = button;
        this.animation = animation;

    }

    @NonNull
    public static LottieAnimationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent, so the root's layout_ attributes give no LayoutParams, and with
        // attachToRoot false the caller must attach it.
        View root = inflater.inflate(LayoutIds.E, null, false);
        int id = ViewIds.l;
        IncodeButton button = ViewBindings.findChildViewById(root, id);
        if (button == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.w1;
        ImageView image = ViewBindings.findChildViewById(root, id);
        if (image == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.W1;
        // The view at ViewIds.W1 must be an IncodeLottieAnimationView. A different class there
        // throws ClassCastException at this assignment instead of reaching the null check.
        IncodeLottieAnimationView animation = ViewBindings.findChildViewById(root, id);
        if (animation == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.J2;
        IncodeTextView title = ViewBindings.findChildViewById(root, id);
        if (title == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The two text views here use ViewIds.J2 and ViewIds.R2, not the ViewIds.K3 id shared by
        // several other bindings.
        id = ViewIds.R2;
        IncodeTextView text = ViewBindings.findChildViewById(root, id);
        if (text == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new LottieAnimationBinding((ConstraintLayout) root, button, image, animation, title, text);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }


}
