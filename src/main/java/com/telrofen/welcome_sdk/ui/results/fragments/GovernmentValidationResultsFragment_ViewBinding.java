/*
 * Looks up each view of the government validation results layout inside the given root, stores it
 * in the matching field of the fragment, and clears those fields again on unbind. The constructor
 * needs the layout already inflated. Every lookup is required, so Utils.findRequiredViewAsType
 * throws an exception naming the field, as in "field 'tvError'", when the id is absent or the view
 * is not of the stated class.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewBold;

/**
 * Binds the @BindView fields of GovernmentValidationResultsFragment; ButterKnife.bind finds this
 * class by its name.
 */
public class GovernmentValidationResultsFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment. It turns null on the first unbind, which is how a second unbind is
     * detected and rejected.
     */
    private GovernmentValidationResultsFragment target;

    public GovernmentValidationResultsFragment_ViewBinding(GovernmentValidationResultsFragment target, View source) {
        this.target = target;
        target.containerData = Utils.findRequiredViewAsType(source, ResourceIds.containerData, "field 'containerData'", ViewGroup.class);
        target.containerOcrValidation = Utils.findRequiredViewAsType(source, ResourceIds.containerOcrValidation, "field 'containerOcrValidation'", ViewGroup.class);
        target.tvTitleOcrValidation = Utils.findRequiredViewAsType(source, ResourceIds.tvTitleOcrValidation, "field 'tvTitleOcrValidation'", TextView.class);
        target.tvOverallStatus = Utils.findRequiredViewAsType(source, ResourceIds.tvOverallStatus, "field 'tvOverallStatus'", TextView.class);
        // The layout's view at this id must be a RoundedCornersFixedWidthSquareImage or a subclass
        // of it, or the typed lookup throws.
        target.ivSelfie = Utils.findRequiredViewAsType(source, ResourceIds.ivSelfie, "field 'ivSelfie'", RoundedCornersFixedWidthSquareImage.class);
        target.ivOverallStatus = Utils.findRequiredViewAsType(source, ResourceIds.ivOverallStatus, "field 'ivOverallStatus'", ImageView.class);
        target.tvLabelMatchingResults = Utils.findRequiredViewAsType(source, ResourceIds.tvLabelMatchingResults, "field 'tvLabelMatchingResults'", TextView.class);
        target.pvRecognitionConfidence = Utils.findRequiredViewAsType(source, ResourceIds.pvRecognitionConfidence, "field 'pvRecognitionConfidence'", PropertyViewBold.class);
        target.tvError = Utils.findRequiredViewAsType(source, ResourceIds.tvError, "field 'tvError'", TextView.class);
    }

    @Override
    public void unbind() {
        GovernmentValidationResultsFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.containerData = null;
        target.containerOcrValidation = null;
        target.tvTitleOcrValidation = null;
        target.tvOverallStatus = null;
        target.ivSelfie = null;
        target.ivOverallStatus = null;
        target.tvLabelMatchingResults = null;
        target.pvRecognitionConfidence = null;
        target.tvError = null;
    }
}
