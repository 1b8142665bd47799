/*
 * Inflates the checkbox_screen layout and gives callers typed references to its action button,
 * checkbox and description text. The static inflate is the only way to build an instance. It
 * inflates the layout, then looks up each required child by id in a fixed order, with one nested
 * null check per view. It constructs the binding only when all eight views are found. The first id
 * that does not resolve ends the search and becomes a NullPointerException naming that resource,
 * so a layout edit that drops or renames any listed id fails as soon as inflate is called.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class CheckboxScreenBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IncodeButton actionButton;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final IncodeTextView descriptionText;

    /**
     * Only the root, action button, checkbox and description text are stored. The divider, space,
     * title, scroll view and footer arguments exist so that inflate can require those views, and
     * they are not kept once the constructor returns.
     */
    private CheckboxScreenBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton actionButton,
                                  @NonNull CheckBox checkBox, @NonNull View divider, @NonNull View space,
                                  @NonNull IncodeTextView titleText, @NonNull ScrollView scrollView,
                                  @NonNull IncodeTextView descriptionText, @NonNull IncodeTextView footerText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.checkBox = checkBox;
        this.descriptionText = descriptionText;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        // Returns the layout's top view, which inflate leaves unattached, so the caller must add
        // it to a window or parent.
        return rootView;
    }

    @NonNull
    public static CheckboxScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToParent false, the inflater returns the root unattached,
        // and the root's own layout_ attributes are not turned into LayoutParams until it is added
        // somewhere.
        View view = inflater.inflate(LayoutIds.checkbox_screen, null, false);
        // id always holds the id currently being looked up, so after any failed check it still
        // names the first missing view.
        int id = ResourceIds.action_button;
        IncodeButton actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = ResourceIds.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(view, id);
            if (checkBox != null) {
                id = ResourceIds.divider;
                View divider = ViewBindings.findChildViewById(view, id);
                if (divider != null) {
                    id = ResourceIds.space;
                    View space = ViewBindings.findChildViewById(view, id);
                    if (space != null) {
                        id = ResourceIds.checkbox_title_text;
                        IncodeTextView titleText = ViewBindings.findChildViewById(view, id);
                        if (titleText != null) {
                            id = ResourceIds.scroll_view;
                            ScrollView scrollView = ViewBindings.findChildViewById(view, id);
                            if (scrollView != null) {
                                id = ResourceIds.description_text;
                                IncodeTextView descriptionText = ViewBindings.findChildViewById(view, id);
                                if (descriptionText != null) {
                                    id = ResourceIds.checkbox_footer_text;
                                    IncodeTextView footerText = ViewBindings.findChildViewById(view, id);
                                    if (footerText != null) {
                                        // The cast assumes the layout root is a ConstraintLayout;
                                        // any other root type throws ClassCastException here.
                                        return new CheckboxScreenBinding((ConstraintLayout) view, actionButton, checkBox, divider, space, titleText, scrollView, descriptionText, footerText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. For example, if the layout lacks check_box, id
        // still equals ResourceIds.check_box, and the message ends with that resource's full name
        // as getResourceName reports it.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
