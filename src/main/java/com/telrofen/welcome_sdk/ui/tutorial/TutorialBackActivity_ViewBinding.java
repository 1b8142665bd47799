/*
 * Stores TutorialBackActivity's continue button, animation view and title from the given root, and
 * routes continue clicks to btnContinueClicked. unbind clears the fields and removes that
 * listener. Each lookup is required and throws, naming the field, when its id is missing.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.commons.ui.IncodeLottieAnimationView;

/**
 * Binds the @BindView fields and the @OnClick method of TutorialBackActivity; ButterKnife.bind
 * finds this class by its name.
 */
public class TutorialBackActivity_ViewBinding implements Unbinder {
    private TutorialBackActivity target;

    /**
     * Kept apart from target.btnContinue so unbind can still remove the listener after the field
     * is nulled.
     */
    private View continueView;

    public TutorialBackActivity_ViewBinding(final TutorialBackActivity target, View source) {
        this.target = target;
        continueView = Utils.findRequiredView(source, ResourceIds.btnContinue, "field 'btnContinue' and method 'btnContinueClicked'");
        target.btnContinue = continueView;
        // ButterKnife's debouncing listener ignores further clicks until the main thread runs the
        // re-enable it posts, so a fast double tap calls btnContinueClicked once.
        continueView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnContinueClicked();
            }
        });
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, ResourceIds.lottieAnimationView, "field 'lottieAnimationView'", IncodeLottieAnimationView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, ResourceIds.tvTitle, "field 'tvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        TutorialBackActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.btnContinue = null;
        target.lottieAnimationView = null;
        target.tvTitle = null;
        continueView.setOnClickListener(null);
        continueView = null;
    }
}
