/*
 * Reads three dimensions from resources: the preview frame's horizontal margin, its thickness and
 * a rounded-rectangle radius. It writes them as whole pixels into ReferredToExecutiveActivity
 * fields, in the Butter Knife Unbinder shape. No views are bound.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import butterknife.Unbinder;

import com.telrofen.welcome_sdk.Dimens;

public final class ReferredToExecutiveActivity_ViewBinding implements Unbinder {
    /**
     * Uses only the view's Context and delegates to the Context constructor.
     */
    @Deprecated
    public ReferredToExecutiveActivity_ViewBinding(ReferredToExecutiveActivity referredToExecutiveActivity, View view) {
        this(referredToExecutiveActivity, view.getContext());
    }

    public ReferredToExecutiveActivity_ViewBinding(ReferredToExecutiveActivity referredToExecutiveActivity, Context context) {
        Resources resources = context.getResources();
        // getDimensionPixelSize rounds to whole pixels, and a non-zero dimension never rounds down
        // to 0.
        referredToExecutiveActivity.previewFrameMarginX = resources.getDimensionPixelSize(Dimens.preview_frame_margin_x);
        referredToExecutiveActivity.previewFrameThickness = resources.getDimensionPixelSize(Dimens.preview_frame_thickness);
        referredToExecutiveActivity.roundedRectangleRadius = resources.getDimensionPixelSize(Dimens.rounded_rectangle_radius);
    }

    /**
     * Has nothing to release, since only numbers were copied and no view references are held.
     */
    @Override
    public void unbind() {
    }
}
