/*
 * Inflates the recycler_screen layout and exposes its action button and RecyclerView. inflate
 * requires four children, including a DataProtectedView under disabled_content, and checks them in
 * order. It builds the binding only if all four are present and throws a NullPointerException
 * naming the first missing id.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.commons.ui.DataProtectedView;
import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class RecyclerScreenBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IncodeButton actionButton;

    /**
     * The list view found under ResourceIds.recycler_view.
     */
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The disabled-content view and footer text only enforce their presence during inflate and are
     * not kept.
     */
    private RecyclerScreenBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton actionButton,
                                  @NonNull DataProtectedView disabledContent, @NonNull RecyclerView recyclerView,
                                  @NonNull IncodeTextView footerText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static RecyclerScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned without a parent; the caller attaches it.
        View view = inflater.inflate(LayoutIds.recycler_screen, null, false);
        int id = ResourceIds.action_button;
        IncodeButton actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            // The generic lookup casts to DataProtectedView, so another view type under this id
            // throws ClassCastException instead of returning null.
            id = ResourceIds.disabled_content;
            DataProtectedView disabledContent = ViewBindings.findChildViewById(view, id);
            if (disabledContent != null) {
                id = ResourceIds.recycler_view;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
                if (recyclerView != null) {
                    id = ResourceIds.footer_text;
                    IncodeTextView footerText = ViewBindings.findChildViewById(view, id);
                    if (footerText != null) {
                        // The root must be a ConstraintLayout for this cast.
                        return new RecyclerScreenBinding((ConstraintLayout) view, actionButton, disabledContent, recyclerView, footerText);
                    }
                }
            }
        }
        // For example, with recycler_view absent, id equals ResourceIds.recycler_view and the
        // footer lookup is skipped.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
