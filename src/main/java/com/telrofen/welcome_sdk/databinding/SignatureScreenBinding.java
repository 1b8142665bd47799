/*
 * Inflates the signature screen with no parent and exposes its confirm and cancel buttons,
 * progress spinner and three text views. Seven children, including the SignatureView, are looked
 * up in a fixed order; the first null result aborts inflate with a NullPointerException naming
 * that view. Otherwise the ConstraintLayout root is wrapped and returned by getRoot.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.commons.ui.SignatureView;
import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ViewIds;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class SignatureScreenBinding {
    public final IncodeButton cancelButton;
    /**
     * Filled from ViewIds.bottomText, the last of the seven lookups.
     */
    public final IncodeTextView confirmationHint;
    public final IncodeButton confirmButton;
    /**
     * A ProgressBar from ViewIds.signProgress; a view of another class under that id throws
     * ClassCastException in inflate.
     */
    public final ProgressBar loadingSpinner;
    public final IncodeTextView signatureInstructions;
    private final ConstraintLayout rootLayout;
    public final IncodeTextView signatureTitle;

    private SignatureScreenBinding(ConstraintLayout constraintLayout, IncodeButton confirmButton, IncodeButton cancelButton, ProgressBar loadingSpinner, SignatureView signatureCanvas, IncodeTextView signatureTitle, IncodeTextView signatureInstructions, IncodeTextView confirmationHint) {
        this.rootLayout = constraintLayout;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.loadingSpinner = loadingSpinner;
        this.signatureTitle = signatureTitle;
        this.signatureInstructions = signatureInstructions;
        this.confirmationHint = confirmationHint;
    }

    public final ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static SignatureScreenBinding inflate(LayoutInflater inflater) {
        // The parent is null, so the XML root's layout_* attributes are dropped and the caller
        // must give getRoot its LayoutParams when adding it to a container.
        View rootView = inflater.inflate(LayoutIds.signatureScreen, (ViewGroup) null, false);
        int id = ViewIds.signConfirmButton;
        IncodeButton confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {
            int id2 = ViewIds.signCancelButton;
            IncodeButton cancelButton = ViewBindings.findChildViewById(rootView, id2);
            if (cancelButton != null) {
                int id3 = ViewIds.signProgress;
                ProgressBar loadingSpinner = ViewBindings.findChildViewById(rootView, id3);
                if (loadingSpinner != null) {
                    int id4 = ViewIds.signatureView;
                    // Typed as SignatureView, so a different view class under
                    // ViewIds.signatureView throws ClassCastException at this assignment instead
                    // of the missing-view error.
                    SignatureView signatureCanvas = ViewBindings.findChildViewById(rootView, id4);
                    if (signatureCanvas != null) {
                        int id5 = ViewIds.signTitle;
                        IncodeTextView signatureTitle = ViewBindings.findChildViewById(rootView, id5);
                        if (signatureTitle != null) {
                            int id6 = ViewIds.signInstructions;
                            IncodeTextView signatureInstructions = ViewBindings.findChildViewById(rootView, id6);
                            if (signatureInstructions != null) {
                                int id7 = ViewIds.bottomText;
                                IncodeTextView confirmationHint = ViewBindings.findChildViewById(rootView, id7);
                                if (confirmationHint != null) {
                                    return new SignatureScreenBinding((ConstraintLayout) rootView, confirmButton, cancelButton, loadingSpinner, signatureCanvas, signatureTitle, signatureInstructions, confirmationHint);
                                }
                                // id ends as the first lookup that came back null; e.g. with the
                                // signature view absent, id is ViewIds.signatureView and the
                                // title, instructions and bottom text are never tried.
                                id = id7;
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                id = id2;
            }
        }
        // getResourceName supplies the package:type/entry name for the message; if id is not a
        // resource it throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
