/*
 * Inflates the consent layout with no parent and exposes its title, body and footer text, check
 * box and action button. inflate resolves nine children one after another, each lookup running
 * only when the one before succeeded; the first absent view ends the chain with a
 * NullPointerException naming it. With all nine present, the root is cast to ConstraintLayout and
 * wrapped, and getRoot returns that root.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ViewIds;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class ConsentBinding {
    public final IncodeButton actionButton;
    public final IncodeTextView bodyText;
    public final CheckBox checkBox;
    public final IncodeTextView footerText;
    /**
     * Private, so callers reach the inflated root only through getRoot.
     */
    private final ConstraintLayout rootLayout;
    public final IncodeTextView titleText;

    private ConsentBinding(ConstraintLayout constraintLayout, IncodeTextView titleText, IncodeButton actionButton, CheckBox checkBox, View guidelineTop7, View guidelineBottom7, IncodeTextView bodyTitleText, ScrollView bodyContentView, IncodeTextView bodyText, IncodeTextView footerText) {
        this.rootLayout = constraintLayout;
        this.titleText = titleText;
        this.actionButton = actionButton;
        this.checkBox = checkBox;
        this.bodyText = bodyText;
        this.footerText = footerText;
    }

    public final ConstraintLayout getRoot() {
        return this.rootLayout;
    }

    public static ConsentBinding inflate(LayoutInflater inflater) {
        // The parent is null, so LayoutInflater has no ViewGroup to build LayoutParams from and
        // the XML root's layout_* attributes are dropped; whoever adds getRoot to a container sets
        // its params there.
        View rootView = inflater.inflate(LayoutIds.consent, (ViewGroup) null, false);
        int id = ViewIds.titleText;
        // findChildViewById searches descendants of rootView only; the declared type acts as a
        // cast, so a different view class under ViewIds.titleText throws ClassCastException rather
        // than the missing-view error.
        IncodeTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            int id2 = ViewIds.actionButton;
            // ViewIds.actionButton is looked up by other bindings as well; the search is scoped to
            // this rootView, so each layout supplies its own button.
            IncodeButton actionButton = ViewBindings.findChildViewById(rootView, id2);
            if (actionButton != null) {
                int id3 = ViewIds.checkBox;
                CheckBox checkBox = ViewBindings.findChildViewById(rootView, id3);
                if (checkBox != null) {
                    // The guidelines are fetched as plain View, so any view class under
                    // ViewIds.guidelineTop or ViewIds.guidelineBottom satisfies the check; only
                    // presence is tested.
                    int id4 = ViewIds.guidelineTop;
                    View guidelineTop7 = ViewBindings.findChildViewById(rootView, id4);
                    if (guidelineTop7 != null) {
                        int id5 = ViewIds.guidelineBottom;
                        View guidelineBottom7 = ViewBindings.findChildViewById(rootView, id5);
                        if (guidelineBottom7 != null) {
                            int id6 = ViewIds.bodyTitleText;
                            IncodeTextView bodyTitleText = ViewBindings.findChildViewById(rootView, id6);
                            if (bodyTitleText != null) {
                                int id7 = ViewIds.bodyScrollView;
                                ScrollView bodyContentView = ViewBindings.findChildViewById(rootView, id7);
                                if (bodyContentView != null) {
                                    int id8 = ViewIds.bodyText;
                                    IncodeTextView bodyText = ViewBindings.findChildViewById(rootView, id8);
                                    if (bodyText != null) {
                                        int id9 = ViewIds.footerText;
                                        IncodeTextView footerText = ViewBindings.findChildViewById(rootView, id9);
                                        if (footerText != null) {
                                            // The cast comes after every lookup, so a layout whose
                                            // root is not a ConstraintLayout passes all nine
                                            // checks and then throws ClassCastException.
                                            return new ConsentBinding((ConstraintLayout) rootView, titleText, actionButton, checkBox, guidelineTop7, guidelineBottom7, bodyTitleText, bodyContentView, bodyText, footerText);
                                        }
                                        // Reached only when footerText is null; every null branch
                                        // stores its own lookup's id, so e.g. an absent checkBox
                                        // leaves id as ViewIds.checkBox and the later six ids are
                                        // never tried.
                                        id = id9;
                                    } else {
                                        id = id8;
                                    }
                                } else {
                                    id = id7;
                                }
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
        // getResourceName yields the package:type/entry name of the first absent view; for an id
        // that is not a resource it throws Resources.NotFoundException instead.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
