/*
 * Inflates a layout whose root is a ScrollView and binds ten required children: a button, an
 * image, a progress bar, an OtpTextView input, a LinearLayout and five text views. inflate takes
 * an optional parent, used only for LayoutParams. It looks up each id in a fixed order, throws on
 * the first missing one, then passes all views to the private constructor. Public fields expose
 * the button, the OTP input, the LinearLayout and four of the text views. getRoot returns the
 * ScrollView, which the caller must attach.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ViewIds;
import com.telrofen.welcome_sdk.commons.ui.otp.OtpTextView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OtpScreenBinding {

    /**
     * This root is a ScrollView rather than a ConstraintLayout, so code that stores the result of
     * getRoot needs this type.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final IncodeButton button;

    @NonNull
    public final OtpTextView otpInput;

    @NonNull
    public final LinearLayout progressContainer;

    @NonNull
    public final IncodeTextView text1;

    @NonNull
    public final IncodeTextView text2;

    @NonNull
    public final IncodeTextView text3;

    @NonNull
    public final IncodeTextView text4;

    /**
     * The parameter order follows the lookup order. Five IncodeTextView parameters sit together as
     * text1, text2, title, text3, text4, so the call in inflate must keep that order, or texts
     * bind to the wrong fields without a compile error.
     */
    private OtpScreenBinding(@NonNull ScrollView rootView,
                             @NonNull IncodeButton button,
                             @NonNull ImageView image,
                             @NonNull ProgressBar progressBar,
                             @NonNull OtpTextView otpInput,
                             @NonNull LinearLayout progressContainer,
                             @NonNull IncodeTextView text1,
                             @NonNull IncodeTextView text2,
                             @NonNull IncodeTextView title,
                             @NonNull IncodeTextView text3,
                             @NonNull IncodeTextView text4) {
        this.rootView = rootView;
        this.button = button;
        this.otpInput = otpInput;
        this.progressContainer = progressContainer;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
    }

    @NonNull
    public static OtpScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // parent only supplies LayoutParams from the root's layout_ attributes; attachToRoot false
        // means the view is never added to it here. A null parent drops those attributes.
        View root = inflater.inflate(LayoutIds.R, parent, false);
        // The button here uses ViewIds.J, not the ViewIds.l or ViewIds.L used for buttons in the
        // other bindings.
        int id = ViewIds.J;
        IncodeButton button = ViewBindings.findChildViewById(root, id);
        if (button == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.w1;
        ImageView image = ViewBindings.findChildViewById(root, id);
        if (image == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.S1;
        ProgressBar progressBar = ViewBindings.findChildViewById(root, id);
        if (progressBar == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.b2;
        // The view at ViewIds.b2 must be an OtpTextView; any other class throws ClassCastException
        // at this assignment.
        OtpTextView otpInput = ViewBindings.findChildViewById(root, id);
        if (otpInput == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.s2;
        // This LinearLayout is checked separately from the ProgressBar at ViewIds.S1, and both
        // must exist for inflate to succeed.
        LinearLayout progressContainer = ViewBindings.findChildViewById(root, id);
        if (progressContainer == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.W3;
        IncodeTextView text1 = ViewBindings.findChildViewById(root, id);
        if (text1 == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.d4;
        IncodeTextView text2 = ViewBindings.findChildViewById(root, id);
        if (text2 == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.g4;
        IncodeTextView title = ViewBindings.findChildViewById(root, id);
        if (title == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.l4;
        IncodeTextView text3 = ViewBindings.findChildViewById(root, id);
        if (text3 == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = ViewIds.m4;
        IncodeTextView text4 = ViewBindings.findChildViewById(root, id);
        if (text4 == null) {
            String missingId = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The ScrollView cast throws ClassCastException if the inflated root is another type, and
        // it runs only after all ten lookups have passed.
        return new OtpScreenBinding((ScrollView) root, button, image, progressBar, otpInput, progressContainer, text1, text2, title, text3, text4);
    }

    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
