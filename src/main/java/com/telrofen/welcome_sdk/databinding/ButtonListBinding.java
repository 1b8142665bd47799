/*
 * Inflates the button-list layout and gives typed access to its action button, header layout and
 * two linear containers. inflate looks up five child views in a fixed order and stops at the first
 * one that is absent, throwing a NullPointerException that names that view's resource. Only when
 * all five resolve does it wrap the ConstraintLayout root, which getRoot then returns.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ViewIds;
import com.telrofen.welcome_sdk.views.IncodeButton;

public final class ButtonListBinding {
    public final IncodeButton actionButton;
    public final LinearLayout buttonContainer;
    public final ConstraintLayout headerLayout;
    public final LinearLayout itemContainer;
    /**
     * Private, so callers reach the inflated root only through getRoot.
     */
    private final ConstraintLayout rootLayout;

    private ButtonListBinding(ConstraintLayout constraintLayout, IncodeButton actionButton, ConstraintLayout headerLayout, LinearLayout buttonContainer, LinearLayout itemContainer, ImageView splitImage) {
        this.rootLayout = constraintLayout;
        this.actionButton = actionButton;
        this.headerLayout = headerLayout;
        this.buttonContainer = buttonContainer;
        this.itemContainer = itemContainer;
    }

    public final ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static ButtonListBinding inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        // attachToRoot is false, so the new view is not added to viewGroup; viewGroup only
        // supplies LayoutParams for the root's layout_* attributes, and a null viewGroup is
        // accepted.
        View rootView = inflater.inflate(LayoutIds.buttonList, viewGroup, false);
        int id = ViewIds.listActionButton;
        // findChildViewById searches the root's descendants, not the root itself; the declared
        // type acts as a cast, so a view of another class under this id throws ClassCastException
        // instead of the missing-view error.
        IncodeButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            int id2 = ViewIds.listHeaderLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id2);
            if (headerLayout != null) {
                int id3 = ViewIds.buttonContainer;
                LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id3);
                if (buttonContainer != null) {
                    int id4 = ViewIds.itemContainer;
                    LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id4);
                    if (itemContainer != null) {
                        int id5 = ViewIds.splitImage;
                        ImageView splitImage = ViewBindings.findChildViewById(rootView, id5);
                        if (splitImage != null) {
                            return new ButtonListBinding((ConstraintLayout) rootView, actionButton, headerLayout, buttonContainer, itemContainer, splitImage);
                        }
                        // At the throw, id holds the id of the first lookup that came back null;
                        // e.g. with the header absent, id becomes ViewIds.listHeaderLayout and the
                        // last three ids are never tried.
                        id = id5;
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
        // getResourceName turns the id into its package:type/entry name for the message; for an id
        // that is not a resource it throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
