/*
 * Binds an already inflated view by checking that a button and seven text views exist under it,
 * then exposes the button and the root. Unlike the inflating bindings, bind creates no views: the
 * caller owns the hierarchy and decides when and where it is attached. Every lookup must succeed
 * before an instance is built, so a tree missing any of the eight ids cannot be bound at all.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.ViewIds;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class ButtonTextGridBinding {

    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final IncodeButton button;

    /**
     * Seven parameters share the type IncodeTextView, so swapping their order in the call from
     * bind still compiles. Keep that call aligned with this parameter list.
     */
    private ButtonTextGridBinding(@NonNull ConstraintLayout root,
                                  @NonNull IncodeButton button,
                                  @NonNull IncodeTextView tag1,
                                  @NonNull IncodeTextView tag2,
                                  @NonNull IncodeTextView tag3,
                                  @NonNull IncodeTextView tag4,
                                  @NonNull IncodeTextView tag5,
                                  @NonNull IncodeTextView tag6,
                                  @NonNull IncodeTextView tag7) {
        this.root = root;
        this.button = button;
    }

    @NonNull
    public static ButtonTextGridBinding bind(@NonNull View root) {
        int id = ViewIds.L;
        IncodeButton button = ViewBindings.findChildViewById(root, id);
        if (button == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The seven text lookups run in the order ViewIds.j0, k0, l0, m0, W0, X0, Y0. When several
        // are absent, only the first one in this order appears in the exception message.
        id = ViewIds.j0;
        IncodeTextView tag1 = ViewBindings.findChildViewById(root, id);
        if (tag1 == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.k0;
        IncodeTextView tag2 = ViewBindings.findChildViewById(root, id);
        if (tag2 == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.l0;
        IncodeTextView tag3 = ViewBindings.findChildViewById(root, id);
        if (tag3 == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.m0;
        IncodeTextView tag4 = ViewBindings.findChildViewById(root, id);
        if (tag4 == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.W0;
        IncodeTextView tag5 = ViewBindings.findChildViewById(root, id);
        if (tag5 == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.X0;
        IncodeTextView tag6 = ViewBindings.findChildViewById(root, id);
        if (tag6 == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = ViewIds.Y0;
        IncodeTextView tag7 = ViewBindings.findChildViewById(root, id);
        if (tag7 == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast comes after all lookups. So a tree that has every id but a root other than
        // ConstraintLayout fails here with ClassCastException, not with NullPointerException.
        return new ButtonTextGridBinding((ConstraintLayout) root, button, tag1, tag2, tag3, tag4, tag5, tag6, tag7);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

}
