/*
 * Inflates a standalone layout and resolves five required child views into typed final fields,
 * failing fast if any of them is absent. The static inflate method is the only way to get an
 * instance. It looks up each child by id in a fixed order, and the private constructor just stores
 * what it found. The returned root is not attached to anything, so the caller must add it to a
 * view hierarchy.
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
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

/**
 * Instances are immutable after construction, and every public field points into the same view
 * tree that getRoot returns.
 */
public final class ButtonImagesBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IncodeButton button;

    @NonNull
    public final RoundedCornersFixedWidthSquareImage image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final RoundedCornersFixedWidthSquareImage image3;

    @NonNull
    public final IncodeTextView text;

    private ButtonImagesBinding(@NonNull ConstraintLayout rootView,
                                @NonNull IncodeButton button,
                                @NonNull RoundedCornersFixedWidthSquareImage image1,
                                @NonNull ImageView image2,
                                @NonNull RoundedCornersFixedWidthSquareImage image3,
                                @NonNull IncodeTextView text) {
        this.rootView = rootView;
        this.button = button;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.text = text;
    }

    @NonNull
    public static ButtonImagesBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root element's layout_ attributes produce no LayoutParams, so
        // the container that later receives getRoot decides its size. Passing attachToRoot as
        // false keeps the view unattached.
        View root = inflater.inflate(LayoutIds.b, null, false);
        int id = ViewIds.L;
        // findChildViewById searches the root's children and their descendants, but not the root
        // itself, and returns the first match in child order. A view of another class at this id
        // fails with ClassCastException at this assignment, not at the null check.
        IncodeButton button = ViewBindings.findChildViewById(root, id);
        if (button == null) {
            // getResourceName turns the id into a readable package:type/name string for the
            // message. Because the first missing view aborts inflate, any later missing views are
            // not reported.
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.B1;
        RoundedCornersFixedWidthSquareImage image1 = ViewBindings.findChildViewById(root, id);
        if (image1 == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.C1;
        ImageView image2 = ViewBindings.findChildViewById(root, id);
        if (image2 == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.D1;
        RoundedCornersFixedWidthSquareImage image3 = ViewBindings.findChildViewById(root, id);
        if (image3 == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.z3;
        IncodeTextView text = ViewBindings.findChildViewById(root, id);
        if (text == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the inflated layout's root to be a ConstraintLayout; any other root
        // type throws ClassCastException.
        return new ButtonImagesBinding((ConstraintLayout) root, button, image1, image2, image3, text);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
