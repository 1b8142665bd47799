/*
 * Inflates a small detached layout and binds its image and its title text view, throwing
 * NullPointerException with the id's name if either is absent. getRoot returns the inflated
 * ConstraintLayout, which the caller must attach.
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

public final class ImageTitleBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView image;

    @NonNull
    public final IncodeTextView title;

    private ImageTitleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull IncodeTextView title) {
        this.rootView = rootView;
        this.image = image;
        this.title = title;
    }

    @NonNull
    public static ImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout_ attributes yield no LayoutParams, so its size
        // is set by whichever container later receives it.
        View root = inflater.inflate(LayoutIds.e, null, false);
        int id = ViewIds.p1;
        ImageView image = ViewBindings.findChildViewById(root, id);
        if (image == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // ViewIds.K3 is also looked up by the form, input, scroll and two-image bindings, each
        // with its own inflate id. The id is shared across those layouts, not unique to this one.
        id = ViewIds.K3;
        IncodeTextView title = ViewBindings.findChildViewById(root, id);
        if (title == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ImageTitleBinding((ConstraintLayout) root, image, title);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
