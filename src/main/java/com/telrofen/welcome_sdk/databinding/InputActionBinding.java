/*
 * Inflates a detached layout holding a button, an edit field, a divider view and a title, and
 * keeps the button and the edit field as public fields. inflate checks all four ids in order and
 * throws on the first missing one before the private constructor runs. As a result, every field of
 * a returned instance is non-null.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ViewIds;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class InputActionBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IncodeButton button;

    @NonNull
    public final IncodeEditText input;

    private InputActionBinding(@NonNull ConstraintLayout rootView,
                               @NonNull IncodeButton button,
                               @NonNull IncodeEditText input,
                               @NonNull View divider,
                               @NonNull IncodeTextView title) {
        this.rootView = rootView;
        this.button = button;
        this.input = input;
    }

    @NonNull
    public static InputActionBinding inflate(@NonNull LayoutInflater inflater) {
        // This differs from InputButtonBinding only in the id passed to inflate here and in the
        // edit field's id, ViewIds.G0 instead of ViewIds.A0. Button, divider and title use the
        // same ids in both.
        View root = inflater.inflate(LayoutIds.n, null, false);
        int id = ViewIds.l;
        IncodeButton button = ViewBindings.findChildViewById(root, id);
        if (button == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.G0;
        IncodeEditText input = ViewBindings.findChildViewById(root, id);
        if (input == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.F2;
        // This is typed as plain View, so any view class at ViewIds.F2 passes; only its absence
        // fails.
        View divider = ViewBindings.findChildViewById(root, id);
        if (divider == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.K3;
        IncodeTextView title = ViewBindings.findChildViewById(root, id);
        if (title == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the inflated root to be a ConstraintLayout. Any other root type throws
        // ClassCastException, after all four lookups have already passed.
        return new InputActionBinding((ConstraintLayout) root, button, input, divider, title);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
