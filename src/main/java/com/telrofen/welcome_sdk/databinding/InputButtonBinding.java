/*
 * Inflates a detached layout and requires a button, an edit field, a divider and a title to be
 * present, exposing the button, the edit field and the ConstraintLayout root. Lookups run in a
 * fixed order, and the first absent id aborts with a NullPointerException that carries its
 * resource name. No instance is built unless all four views are found.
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

public final class InputButtonBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IncodeButton button;

    @NonNull
    public final IncodeEditText input;

    private InputButtonBinding(@NonNull ConstraintLayout rootView,
                               @NonNull IncodeButton button,
                               @NonNull IncodeEditText input,
                               @NonNull View divider,
                               @NonNull IncodeTextView title) {
        this.rootView = rootView;
        this.button = button;
        this.input = input;
    }

    @NonNull
    public static InputButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent drops the root element's layout_ attributes, and attachToRoot false leaves
        // the view unattached until the caller adds getRoot somewhere.
        View root = inflater.inflate(LayoutIds.f, null, false);
        int id = ViewIds.l;
        IncodeButton button = ViewBindings.findChildViewById(root, id);
        if (button == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The edit field is looked up under ViewIds.A0, the one view id that differs from
        // InputActionBinding, which uses ViewIds.G0.
        id = ViewIds.A0;
        IncodeEditText input = ViewBindings.findChildViewById(root, id);
        if (input == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.F2;
        // Only presence is checked here, since the variable is a plain View. Any view class at
        // ViewIds.F2 satisfies it.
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

        // If the inflated root is not a ConstraintLayout, this cast throws ClassCastException even
        // though every child lookup has succeeded.
        return new InputButtonBinding((ConstraintLayout) root, button, input, divider, title);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
