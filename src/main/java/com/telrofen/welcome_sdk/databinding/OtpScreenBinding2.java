/*
 * Inflates the otp_screen2 layout, whose root is a ScrollView, and exposes the action button,
 * progress bar, OTP input view and three text views. inflate looks up eight children in order,
 * mostly by otp_-prefixed ids, nesting one null check per view. It builds the binding only when
 * every one is present. The first missing id becomes a NullPointerException naming that resource.
 */
package com.telrofen.welcome_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.commons.ui.otp.OtpTextView;
import com.telrofen.welcome_sdk.views.IncodeButton;
import com.telrofen.welcome_sdk.views.IncodeTextView;

public final class OtpScreenBinding2 {
    /**
     * The root is a ScrollView, unlike the ConstraintLayout roots of the other bindings, so
     * getRootView returns that type.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final IncodeButton actionButton;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final IncodeTextView subtitleText;

    @NonNull
    public final IncodeTextView titleText;

    @NonNull
    public final IncodeTextView messageText;

    /**
     * The OTP entry view, found under ResourceIds.otp_view; the generic lookup casts to
     * OtpTextView, so a view of another type under that id throws ClassCastException.
     */
    @NonNull
    public final OtpTextView otpView;

    /**
     * The icon and footer text are required by inflate but are not stored.
     */
    private OtpScreenBinding2(@NonNull ScrollView rootView, @NonNull IncodeButton actionButton,
                              @NonNull ImageView icon, @NonNull ProgressBar progressBar, @NonNull OtpTextView otpView,
                              @NonNull IncodeTextView titleText, @NonNull IncodeTextView footerText,
                              @NonNull IncodeTextView subtitleText, @NonNull IncodeTextView messageText) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.progressBar = progressBar;
        this.otpView = otpView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
    }

    @NonNull
    public ScrollView getRootView() {
        return rootView;
    }

    @NonNull
    public static OtpScreenBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent; the caller attaches the returned ScrollView.
        View view = inflater.inflate(LayoutIds.otp_screen2, null, false);
        // Every lookup here uses an otp_-prefixed id except the icon, which uses the shared
        // ResourceIds.icon.
        int id = ResourceIds.otp_action_button;
        IncodeButton actionButton = ViewBindings.findChildViewById(view, id);
        if (actionButton != null) {
            id = ResourceIds.icon;
            ImageView icon = ViewBindings.findChildViewById(view, id);
            if (icon != null) {
                id = ResourceIds.otp_progress_bar;
                ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                if (progressBar != null) {
                    id = ResourceIds.otp_view;
                    OtpTextView otpView = ViewBindings.findChildViewById(view, id);
                    if (otpView != null) {
                        id = ResourceIds.otp_title_text;
                        IncodeTextView titleText = ViewBindings.findChildViewById(view, id);
                        if (titleText != null) {
                            id = ResourceIds.otp_footer_text;
                            IncodeTextView footerText = ViewBindings.findChildViewById(view, id);
                            if (footerText != null) {
                                id = ResourceIds.otp_subtitle_text;
                                IncodeTextView subtitleText = ViewBindings.findChildViewById(view, id);
                                if (subtitleText != null) {
                                    id = ResourceIds.otp_message_text;
                                    IncodeTextView messageText = ViewBindings.findChildViewById(view, id);
                                    if (messageText != null) {
                                        // The cast requires the layout root to be a ScrollView.
                                        return new OtpScreenBinding2((ScrollView) view, actionButton, icon, progressBar, otpView, titleText, footerText, subtitleText, messageText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, a missing otp_subtitle_text leaves id at that value, and the message names
        // it, so the message text is never looked up.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
