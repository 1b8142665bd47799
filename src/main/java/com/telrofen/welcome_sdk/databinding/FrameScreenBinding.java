/*
 * Inflates the frame_screen layout and exposes its action button, content frame and a nested
 * binding for an included sub-layout. inflate resolves nine required pieces in order: action
 * button, icon, left and right progress rows, content frame, included layout, title and message.
 * Unlike the other lookups, the included layout is not returned as a view but is wrapped through
 * IconGridBinding.bind, and the result is stored as a field. Callers reach that sub-layout's
 * children through includedBinding. Any id that fails to resolve produces a NullPointerException
 * naming it, and no binding is created.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class FrameScreenBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final IncodeButton actionButton;

    @NonNull
    public final FrameLayout contentFrame;

    /**
     * Built from the view found under ResourceIds.included_layout, so children of the included
     * layout are reached through this nested binding rather than through fields of this class.
     */
    @NonNull
    public final IconGridBinding includedBinding;

    /**
     * Keeps the root, action button, content frame and nested binding. The icon, progress rows,
     * title and message arguments only enforce their presence during inflate.
     */
    private FrameScreenBinding(@NonNull ConstraintLayout rootView, @NonNull IncodeButton actionButton,
                               @NonNull ImageView icon, @NonNull LinearLayout leftProgress,
                               @NonNull LinearLayout rightProgress, @NonNull FrameLayout contentFrame,
                               @NonNull IconGridBinding includedBinding, @NonNull IncodeTextView titleText,
                               @NonNull IncodeTextView messageText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.contentFrame = contentFrame;
        this.includedBinding = includedBinding;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static FrameScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned unattached because no parent is given; the caller places it.
        View view = inflater.inflate(LayoutIds.frame_screen, null, false);
        int id = ResourceIds.action_button;
        IncodeButton actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = ResourceIds.frame_icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon != null) {
                id = ResourceIds.left_progress;
                LinearLayout leftProgress = ViewBindings.findChildViewById(view, id);
                if (leftProgress != null) {
                    id = ResourceIds.right_progress;
                    LinearLayout rightProgress = ViewBindings.findChildViewById(view, id);
                    if (rightProgress != null) {
                        id = ResourceIds.content_frame;
                        FrameLayout contentFrame = ViewBindings.findChildViewById(view, id);
                        if (contentFrame != null) {
                            // The included layout is found by the id on its include element and
                            // then bound as a whole. bind runs before the title and message
                            // lookups, so any failure inside it surfaces before those two ids are
                            // checked.
                            id = ResourceIds.included_layout;
                            View includedView =  ViewBindings.findChildViewById(view, id);
                            if(includedView != null) {
                                IconGridBinding includedBinding = IconGridBinding.bind(includedView);
                                id = ResourceIds.frame_title_text;
                                IncodeTextView titleText = ViewBindings.findChildViewById(view, id);
                                if (titleText != null) {
                                    id = ResourceIds.frame_message_text;
                                    IncodeTextView messageText = ViewBindings.findChildViewById(view, id);
                                    if (messageText != null) {
                                        // The layout root must be a ConstraintLayout for this cast
                                        // to succeed.
                                        return new FrameScreenBinding((ConstraintLayout) view, actionButton, icon, leftProgress, rightProgress, contentFrame, includedBinding, titleText, messageText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the step that failed. For example, a missing frame_message_text leaves id at
        // that value, and the exception message carries its full resource name.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
