/*
 * Inflates a detached layout with a ScrollView root, checks for a button and two text views, and
 * exposes only the button and the root.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ScrollView;

import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ViewIds;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

public final class ScrollButtonBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final IncodeButton button;

    private ScrollButtonBinding(@NonNull ScrollView rootView, @NonNull IncodeButton button, @NonNull IncodeTextView text1, @NonNull IncodeTextView text2) {
        this.rootView = rootView;
        this.button = button;
    }

    @NonNull
    public static ScrollButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes are ignored, and with attachToRoot
        // false the caller must add getRoot to a container itself.
        View root = inflater.inflate(LayoutIds.a, null, false);
        int id = ViewIds.f;
        IncodeButton button = ViewBindings.findChildViewById(root, id);
        if (button == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The text lookups run after the button check, under ViewIds.Z2 and then ViewIds.K3. If
        // several views are missing, only the first in this order is named in the exception.
        id = ViewIds.Z2;
        IncodeTextView text1 = ViewBindings.findChildViewById(root, id);
        if (text1 == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.K3;
        IncodeTextView text2 = ViewBindings.findChildViewById(root, id);
        if (text2 == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires a ScrollView root. Both text parameters are IncodeTextView, so their
        // order here must match the constructor.
        return new ScrollButtonBinding((ScrollView) root, button, text1, text2);
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

}
