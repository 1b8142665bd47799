/*
 * Binds an existing view tree by resolving two linear layouts, four image views and two text views
 * into public final fields. bind is the only entry point: it searches the passed view's
 * descendants for each id in turn and throws NullPointerException naming the first one that is
 * absent. There is no getRoot method. The public field root is the child LinearLayout found under
 * ViewIds.b, not the view passed to bind.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.ViewIds;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class IconGridBinding {
    /**
     * This is found by id among rootView's descendants, so it is a child container. Callers who
     * need the outermost view must keep their own reference to what they passed to bind.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final LinearLayout leftPanel;

    @NonNull
    public final ImageView icon1;

    @NonNull
    public final ImageView icon2;

    @NonNull
    public final ImageView icon3;

    @NonNull
    public final ImageView icon4;

    @NonNull
    public final IncodeTextView label1;

    @NonNull
    public final IncodeTextView label2;

    /**
     * The eight parameters after the first follow the lookup order in bind. Four ImageView and two
     * IncodeTextView parameters sit side by side, so the call must stay aligned with this list or
     * icons and labels land in the wrong fields without a compile error.
     */
    private IconGridBinding(@NonNull ConstraintLayout rootView,
                            @NonNull LinearLayout root,
                            @NonNull LinearLayout leftPanel,
                            @NonNull ImageView icon1,
                            @NonNull ImageView icon2,
                            @NonNull ImageView icon3,
                            @NonNull ImageView icon4,
                            @NonNull IncodeTextView label1,
                            @NonNull IncodeTextView label2) {
        this.root = root;
        this.leftPanel = leftPanel;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.label1 = label1;
        this.label2 = label2;
    }

    @NonNull
    public static IconGridBinding bind(@NonNull View rootView) {
        int id = ViewIds.b;
        // The search skips rootView itself, so even if rootView carries ViewIds.b it is not
        // returned here; a descendant must have that id.
        LinearLayout root = ViewBindings.findChildViewById(rootView, id);
        if (root == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.O0;
        LinearLayout leftPanel = ViewBindings.findChildViewById(rootView, id);
        if (leftPanel == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.n2;
        ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
        if (icon1 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.o2;
        ImageView icon2 = ViewBindings.findChildViewById(rootView, id);
        if (icon2 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.T2;
        ImageView icon3 = ViewBindings.findChildViewById(rootView, id);
        if (icon3 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.U2;
        ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
        if (icon4 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.O3;
        IncodeTextView label1 = ViewBindings.findChildViewById(rootView, id);
        if (label1 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.P3;
        IncodeTextView label2 = ViewBindings.findChildViewById(rootView, id);
        if (label2 == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast runs after every lookup and requires rootView to be a ConstraintLayout, even
        // though the children found above are LinearLayouts. A tree whose outer view is any other
        // type throws ClassCastException here.
        return new IconGridBinding((ConstraintLayout) rootView, root, leftPanel, icon1, icon2, icon3, icon4, label1, label2);
    }
}
