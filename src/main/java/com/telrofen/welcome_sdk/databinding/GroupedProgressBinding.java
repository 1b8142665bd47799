/*
 * Inflates the grouped_progress layout and exposes its action button, an icon, two
 * ConstraintLayout groups, a progress bar and two text views. inflate requires ten views in a
 * fixed order, with each lookup gated on the previous one succeeding. It builds the binding only
 * when all ten are present. The two Group fields let callers switch the visibility of whole sets
 * of views together. The first unresolved id is reported by name in a NullPointerException.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class GroupedProgressBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IncodeButton actionButton;

    @NonNull
    public final ImageView icon;

    /**
     * A ConstraintLayout Group applies its visibility to every view it references, so changing
     * group1 shows or hides that whole set at once; the same holds for group2.
     */
    @NonNull
    public final Group group1;

    @NonNull
    public final Group group2;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Holds the view found under ResourceIds.progress_title_text, passed in as the titleText
     * constructor argument.
     */
    @NonNull
    public final IncodeTextView subtitleText;

    @NonNull
    public final IncodeTextView messageText;

    /**
     * The second image view and the footer text are required by inflate but are not stored on the
     * binding.
     */
    private GroupedProgressBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton actionButton,
                                   @NonNull ImageView icon, @NonNull ImageView icon2, @NonNull Group group1,
                                   @NonNull Group group2, @NonNull ProgressBar progressBar,
                                   @NonNull IncodeTextView titleText, @NonNull IncodeTextView footerText,
                                   @NonNull IncodeTextView messageText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.icon = icon;
        this.group1 = group1;
        this.group2 = group2;
        this.progressBar = progressBar;
        this.subtitleText = titleText;
        this.messageText = messageText;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static GroupedProgressBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a parent and returned detached for the caller to attach.
        View view = inflater.inflate(LayoutIds.grouped_progress, null, false);
        int id = ResourceIds.action_button;
        IncodeButton actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            // Two image ids are required here: the view under group_icon becomes the exposed icon
            // field, while the view under icon is only checked for presence.
            id = ResourceIds.group_icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon != null) {
                id = ResourceIds.icon;
                ImageView icon2 = ViewBindings.findChildViewById(view, id);
                if (icon2 != null) {
                    id = ResourceIds.first_group;
                    Group group1 = ViewBindings.findChildViewById(view, id);
                    if (group1 != null) {
                        id = ResourceIds.second_group;
                        Group group2 = ViewBindings.findChildViewById(view, id);
                        if (group2 != null) {
                            id = ResourceIds.progress_bar;
                            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                            if (progressBar != null) {
                                id = ResourceIds.progress_title_text;
                                IncodeTextView titleText = ViewBindings.findChildViewById(view, id);
                                if (titleText != null) {
                                    id = ResourceIds.progress_footer_text;
                                    IncodeTextView footerText = ViewBindings.findChildViewById(view, id);
                                    if (footerText != null) {
                                        id = ResourceIds.progress_message_text;
                                        IncodeTextView messageText = ViewBindings.findChildViewById(view, id);
                                        if (messageText != null) {
                                            // The root must be a ConstraintLayout or this cast
                                            // throws.
                                            return new GroupedProgressBinding((ConstraintLayout) view, actionButton, icon, icon2, group1, group2, progressBar, titleText, footerText, messageText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if second_group is absent, id still equals ResourceIds.second_group when
        // the loop of checks falls through, so the message names that group.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
