/*
 * Inflates the input-form layout and keeps its submit button and phone input field. inflate checks
 * four children, the action button, edit text, input row and bottom text, in that order, throws a
 * NullPointerException with the first missing one's resource name, and otherwise wraps the
 * ConstraintLayout root returned by getRoot.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ViewIds;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeEditText;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class InputFormBinding {
    /**
     * Filled from ViewIds.inputEditText.
     */
    public final IncodeEditText phoneInput;
    /**
     * Filled from ViewIds.actionButton, the same id other bindings use, found here under this
     * form's own root.
     */
    public final IncodeButton submitButton;
    private final ConstraintLayout rootLayout;

    private InputFormBinding(ConstraintLayout constraintLayout, IncodeButton submitButton, IncodeEditText editText, View inputRow, IncodeTextView titleLabel) {
        this.rootLayout = constraintLayout;
        this.submitButton = submitButton;
        this.phoneInput = editText;
    }

    public final ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static InputFormBinding inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        View rootView = inflater.inflate(LayoutIds.inputForm, viewGroup, false);
        int id = ViewIds.actionButton;
        IncodeButton submitButton = ViewBindings.findChildViewById(rootView, id);
        if (submitButton != null) {
            int id2 = ViewIds.inputEditText;
            IncodeEditText editText = ViewBindings.findChildViewById(rootView, id2);
            if (editText != null) {
                int id3 = ViewIds.inputRow;
                // Fetched as a plain View, so only the presence of ViewIds.inputRow is tested, not
                // its class.
                View inputRow = ViewBindings.findChildViewById(rootView, id3);
                if (inputRow != null) {
                    int id4 = ViewIds.bottomText;
                    IncodeTextView titleLabel = ViewBindings.findChildViewById(rootView, id4);
                    if (titleLabel != null) {
                        return new InputFormBinding((ConstraintLayout) rootView, submitButton, editText, inputRow, titleLabel);
                    }
                    // id records the first lookup that returned null, so e.g. an absent input row
                    // reports ViewIds.inputRow and the bottom text is never checked.
                    id = id4;
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // The cast to ConstraintLayout happens only after all four lookups succeed, so a wrong
        // root class surfaces as ClassCastException rather than this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
