/*
 * Inflates the edit-form layout and exposes its action button, editable input field and title,
 * subtitle and hint texts. Six children are looked up in order, and the first missing one stops
 * inflate with a NullPointerException carrying its resource name. When all are present, the
 * ConstraintLayout root is wrapped and later returned by getRoot.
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

public final class EditFormBinding {
    public final IncodeButton actionButton;
    /**
     * Filled from ViewIds.formEditText, the third lookup in inflate.
     */
    public final IncodeEditText inputField;
    public final IncodeTextView hintText;
    private final ConstraintLayout rootLayout;
    public final IncodeTextView subtitleText;
    public final IncodeTextView titleText;

    private EditFormBinding(ConstraintLayout constraintLayout, IncodeButton actionButton, IncodeTextView titleText, IncodeEditText editText, IncodeTextView subTitle, IncodeTextView hintText, IncodeTextView footerText) {
        this.rootLayout = constraintLayout;
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.inputField = editText;
        this.subtitleText = subTitle;
        this.hintText = hintText;
    }

    public final ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static EditFormBinding inflate(LayoutInflater inflater, ViewGroup viewGroup) {
        // attachToRoot is false, so viewGroup only supplies LayoutParams and the caller attaches
        // getRoot itself.
        View rootView = inflater.inflate(LayoutIds.editForm, viewGroup, false);
        int id = ViewIds.actionButton;
        // The declared type acts as a cast, so a view under ViewIds.actionButton that is not an
        // IncodeButton throws ClassCastException instead of the missing-view error.
        IncodeButton actionButton = ViewBindings.findChildViewById(rootView, id);
        if (actionButton != null) {
            int id2 = ViewIds.formTitle;
            IncodeTextView titleText = ViewBindings.findChildViewById(rootView, id2);
            if (titleText != null) {
                int id3 = ViewIds.formEditText;
                IncodeEditText editText = ViewBindings.findChildViewById(rootView, id3);
                if (editText != null) {
                    int id4 = ViewIds.formSubtitle;
                    IncodeTextView subTitle = ViewBindings.findChildViewById(rootView, id4);
                    if (subTitle != null) {
                        int id5 = ViewIds.formHint;
                        IncodeTextView hintText = ViewBindings.findChildViewById(rootView, id5);
                        if (hintText != null) {
                            // ViewIds.bottomText is shared with InputFormBinding and
                            // SignatureScreenBinding; here it must exist under this form's root
                            // for inflate to succeed.
                            int id6 = ViewIds.bottomText;
                            IncodeTextView footerText = ViewBindings.findChildViewById(rootView, id6);
                            if (footerText != null) {
                                return new EditFormBinding((ConstraintLayout) rootView, actionButton, titleText, editText, subTitle, hintText, footerText);
                            }
                            // id ends as the first null lookup's id; e.g. an absent subtitle
                            // leaves id as ViewIds.formSubtitle and the hint and bottom text are
                            // never looked up.
                            id = id6;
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
        // The message names only the first absent view; getResourceName throws
        // Resources.NotFoundException instead if the id is not a resource.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
