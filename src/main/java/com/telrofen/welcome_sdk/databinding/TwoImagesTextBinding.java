/*
 * Inflates a detached layout, requires two image views and a text view, and exposes the first
 * image, the text view and the ConstraintLayout root.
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
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class TwoImagesTextBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image1;
    @NonNull
    public final IncodeTextView text;

    private TwoImagesTextBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull ImageView image1,
                                 @NonNull ImageView image2,
                                 @NonNull IncodeTextView text) {
        this.rootView = rootView;
        this.image1 = image1;
        this.text = text;
    }

    @NonNull
    public static TwoImagesTextBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes produce no LayoutParams, and
        // attachToRoot false leaves attaching to the caller.
        View root = inflater.inflate(LayoutIds.j, null, false);
        int id = ViewIds.p1;
        ImageView image1 = ViewBindings.findChildViewById(root, id);
        if (image1 == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // ViewIds.w1 is also the image id in the animation and OTP bindings. Here it is the second
        // of two ImageView lookups, after ViewIds.p1.
        id = ViewIds.w1;
        ImageView image2 = ViewBindings.findChildViewById(root, id);
        if (image2 == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.K3;
        IncodeTextView text = ViewBindings.findChildViewById(root, id);
        if (text == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // image1 and image2 share the type ImageView, so swapping them here compiles but stores
        // the ViewIds.w1 view in the image1 field.
        return new TwoImagesTextBinding((ConstraintLayout) root, image1, image2, text);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
