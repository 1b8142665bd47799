/*
 * Inflates a form layout against an optional parent and binds six required children, keeping the
 * button, two text views and the edit field as public fields. The inflate method drives
 * everything: it inflates, looks up each id in order, throws on the first absent one, and hands
 * the views to the private constructor. The root comes back unattached, so the caller adds it to
 * parent or elsewhere.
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
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class FormBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IncodeButton button;

    @NonNull
    public final IncodeTextView text1;

    @NonNull
    public final IncodeEditText input;

    @NonNull
    public final IncodeTextView text2;

    private FormBinding(@NonNull ConstraintLayout rootView,
                        @NonNull IncodeButton button,
                        @NonNull IncodeTextView text1,
                        @NonNull IncodeEditText input,
                        @NonNull IncodeTextView text2,
                        @NonNull IncodeTextView spinner,
                        @NonNull IncodeTextView text) {
        this.rootView = rootView;
        this.button = button;
        this.text1 = text1;
        this.input = input;
        this.text2 = text2;
    }

    @NonNull
    public static FormBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // A non-null parent is used only to build LayoutParams from the root element's layout_
        // attributes; with null, those attributes are dropped. Because attachToRoot is false,
        // passing parent never adds the view to it.
        View root = inflater.inflate(LayoutIds.M, parent, false);
        // The button is found under ViewIds.l, the same id used for the button by the input and
        // animation bindings. The grid and image bindings use ViewIds.L instead.
        int id = ViewIds.l;
        IncodeButton button = ViewBindings.findChildViewById(root, id);
        if (button == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.n;
        IncodeTextView text1 = ViewBindings.findChildViewById(root, id);
        if (text1 == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.z0;
        IncodeEditText input = ViewBindings.findChildViewById(root, id);
        if (input == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.h3;
        IncodeTextView text2 = ViewBindings.findChildViewById(root, id);
        if (text2 == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The view at ViewIds.B3 must be an IncodeTextView, or this assignment throws
        // ClassCastException before the null check runs.
        id = ViewIds.B3;
        IncodeTextView spinner = ViewBindings.findChildViewById(root, id);
        if (spinner == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.K3;
        IncodeTextView text = ViewBindings.findChildViewById(root, id);
        if (text == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // This argument order must match the constructor. Four of its parameters are
        // IncodeTextView, so a swap compiles and silently binds the wrong view.
        return new FormBinding((ConstraintLayout) root, button, text1, input, text2, spinner, text);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
