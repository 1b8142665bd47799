/*
 * Inflates a layout against an optional parent and binds three required IncodeTextView children to
 * text1, text2 and text3, in the order ViewIds.g, ViewIds.B and ViewIds.K. The returned root is a
 * ConstraintLayout that inflate never attaches, so the caller adds it.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ViewIds;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class ThreeTextsBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IncodeTextView text1;

    @NonNull
    public final IncodeTextView text2;

    @NonNull
    public final IncodeTextView text3;

    /**
     * All three parameters share one type, so the order of arguments in the call from inflate is
     * the only thing tying each id to its field.
     */
    private ThreeTextsBinding(@NonNull ConstraintLayout rootView,
                              @NonNull IncodeTextView text1,
                              @NonNull IncodeTextView text2,
                              @NonNull IncodeTextView text3) {
        this.rootView = rootView;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
    }

    @NonNull
    public static ThreeTextsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // parent is used only to build LayoutParams for the root; attachToRoot false keeps it
        // detached. A null parent drops the root's layout_ attributes.
        View root = inflater.inflate(LayoutIds.G, parent, false);
        int id = ViewIds.g;
        IncodeTextView text1 = ViewBindings.findChildViewById(root, id);
        if (text1 == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.B;
        IncodeTextView text2 = ViewBindings.findChildViewById(root, id);
        if (text2 == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.K;
        IncodeTextView text3 = ViewBindings.findChildViewById(root, id);
        if (text3 == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // If the inflated root is not a ConstraintLayout, this cast throws ClassCastException
        // after all three lookups have passed.
        return new ThreeTextsBinding((ConstraintLayout) root, text1, text2, text3);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
