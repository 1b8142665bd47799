/*
 * Stores TutorialFrontActivity's view pager and its continue and skip buttons from the given root,
 * and routes each button's clicks to btnContinueClicked or btnSkipClicked. unbind nulls the three
 * fields and removes both listeners, and a second unbind throws.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrofen.welcome_sdk.ResourceIds;

/**
 * Binds the @BindView fields and @OnClick methods of TutorialFrontActivity; ButterKnife.bind finds
 * this class by its name.
 */
public class TutorialFrontActivity_ViewBinding implements Unbinder {
    private TutorialFrontActivity target;

    private View continueView;

    private View skipView;

    public TutorialFrontActivity_ViewBinding(final TutorialFrontActivity target, View source) {
        this.target = target;
        target.viewPager = Utils.findRequiredViewAsType(source, ResourceIds.viewPager, "field 'viewPager'", ViewPager.class);
        continueView = Utils.findRequiredView(source, ResourceIds.btnContinue, "field 'btnContinue' and method 'btnContinueClicked'");
        // castView checks that the view at this id is a Button and throws with a message naming
        // the field if it is not. continueView keeps the uncast reference for unbind.
        target.btnContinue = Utils.castView(continueView, ResourceIds.btnContinue, "field 'btnContinue'", Button.class);
        continueView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnContinueClicked();
            }
        });
        skipView = Utils.findRequiredView(source, ResourceIds.btnSkip, "field 'btnSkip' and method 'btnSkipClicked'");
        target.btnSkip = Utils.castView(skipView, ResourceIds.btnSkip, "field 'btnSkip'", Button.class);
        // ButterKnife's debounce state is shared by all its listeners, so a continue tap and a
        // skip tap in the same quick burst dispatch only the first.
        skipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.btnSkipClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TutorialFrontActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.viewPager = null;
        target.btnContinue = null;
        target.btnSkip = null;
        continueView.setOnClickListener(null);
        continueView = null;
        skipView.setOnClickListener(null);
        skipView = null;
    }
}
