/*
 * Connects SelfieActivity to its layout. The constructor assigns twenty views found by id under
 * the source view, reads two dimensions into int pixel fields, and attaches a debounced listener
 * that calls onBtnShutter. unbind nulls each view field and removes the listener, leaves the
 * dimension ints, and throws if called twice. Any id missing from the layout stops the bind with
 * an IllegalStateException that names the field.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrofen.welcome_sdk.Dimens;
import com.telrofen.welcome_sdk.ViewIds;
import com.telrofen.welcome_sdk.commons.ui.OverlayWithHoleImageView;

/**
 * Binds SelfieActivity's @BindView, @BindDimen and @OnClick members, as ButterKnife.bind(activity)
 * looks for it.
 */
public class SelfieActivity_ViewBinding implements Unbinder {
    private SelfieActivity target;
    private View shutter;

    /**
     * Roots the lookups at the window's decor view, so the content view must already be set when
     * this runs.
     */
    public SelfieActivity_ViewBinding(SelfieActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelfieActivity_ViewBinding(final SelfieActivity target, View source) {
        this.target = target;
        // Resources come from the source view's context, so the dimensions follow that context's
        // configuration at bind time.
        Resources res = source.getContext().getResources();
        // With View.class any view passes the type check. For narrower types, a view of another
        // class becomes an IllegalStateException that names the field, not a bare
        // ClassCastException.
        target.bgSpoofWarning = Utils.findRequiredViewAsType(source, ViewIds.bgSpoofWarning, "field 'bgSpoofWarning'", View.class);
        target.bottomContainer = Utils.findRequiredViewAsType(source, ViewIds.bottomContainer, "field 'bottomContainer'", ViewGroup.class);
        target.btnShutter = Utils.findRequiredViewAsType(source, ViewIds.btnShutter, "field 'btnShutter'", Button.class);
        target.cameraContainer = Utils.findRequiredViewAsType(source, ViewIds.cameraContainer, "field 'cameraContainer'", ConstraintLayout.class);
        // getDimensionPixelSize rounds to whole pixels and gives at least 1 for any non-zero size,
        // so the diameter is never a fraction or zero by rounding.
        target.circleCameraDiameter = res.getDimensionPixelSize(Dimens.circleCameraDiameter);
        target.circleMainAnchor = Utils.findRequiredViewAsType(source, ViewIds.circleMainAnchor, "field 'circleMainAnchor'", ImageView.class);
        target.circularCameraOverlay = Utils.findRequiredViewAsType(source, ViewIds.circularCameraOverlay, "field 'circularCameraOverlay'", OverlayWithHoleImageView.class);
        target.feedbackTxt = Utils.findRequiredViewAsType(source, ViewIds.feedbackTxt, "field 'feedbackTxt'", TextView.class);
        target.ivBaseGrayCircleCameraOutline = Utils.findRequiredViewAsType(source, ViewIds.ivBaseGrayCircleCameraOutline, "field 'ivBaseGrayCircleCameraOutline'", ImageView.class);
        target.ivDetectingCameraOutline = Utils.findRequiredViewAsType(source, ViewIds.ivDetectingCameraOutline, "field 'ivDetectingCameraOutline'", ImageView.class);
        target.ivFailCameraOutline = Utils.findRequiredViewAsType(source, ViewIds.ivFailCameraOutline, "field 'ivFailCameraOutline'", ImageView.class);
        target.ivFailCircleCameraOutline = Utils.findRequiredViewAsType(source, ViewIds.ivFailCircleCameraOutline, "field 'ivFailCircleCameraOutline'", ImageView.class);
        target.ivGetReadyCameraOutline = Utils.findRequiredViewAsType(source, ViewIds.ivGetReadyCameraOutline, "field 'ivGetReadyCameraOutline'", ImageView.class);
        target.ivGrayCircleCameraOutline = Utils.findRequiredViewAsType(source, ViewIds.ivGrayCircleCameraOutline, "field 'ivGrayCircleCameraOutline'", ImageView.class);
        target.ivLogoTop = Utils.findRequiredViewAsType(source, ViewIds.ivLogoTop, "field 'ivLogoTop'", View.class);
        target.ivOvalFaceFrame = Utils.findRequiredViewAsType(source, ViewIds.ivOvalFaceFrame, "field 'ivOvalFaceFrame'", ImageView.class);
        // Same conversion for the oval frame padding. Both ints stay set after unbind, since they
        // hold no view reference.
        target.ivOvalFaceFrameBigPadding = res.getDimensionPixelSize(Dimens.ivOvalFaceFrameBigPadding);
        target.ivSuccessCameraOutline = Utils.findRequiredViewAsType(source, ViewIds.ivSuccessCameraOutline, "field 'ivSuccessCameraOutline'", ImageView.class);
        target.manualCaptureInstructions = Utils.findRequiredViewAsType(source, ViewIds.manualCaptureInstructions, "field 'manualCaptureInstructions'", TextView.class);
        target.txtCameraLid = Utils.findRequiredViewAsType(source, ViewIds.txtCameraLid, "field 'txtCameraLid'", TextView.class);
        target.txtSpoofWarning = Utils.findRequiredViewAsType(source, ViewIds.txtSpoofWarning, "field 'txtSpoofWarning'", TextView.class);
        target.txtTopMessage = Utils.findRequiredViewAsType(source, ViewIds.txtTopMessage, "field 'txtTopMessage'", TextView.class);
        // btnShutter is looked up a second time for its click listener instead of reusing the
        // field, so two references point at the same view and unbind clears them separately.
        shutter = Utils.findRequiredView(source, ViewIds.btnShutter, "method 'onBtnShutter'");
        // A tap that comes before the main thread runs the re-enable posted by the previous tap is
        // dropped, so a quick double tap gives one onBtnShutter call.
        shutter.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBtnShutter();
            }
        });
    }

    @Override
    public void unbind() {
        SelfieActivity target = this.target;
        if (target == null) {
            // The target is read and then nulled before any field is cleared, so this check fires
            // on every later call.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.bgSpoofWarning = null;
        target.bottomContainer = null;
        target.btnShutter = null;
        target.cameraContainer = null;
        target.circleMainAnchor = null;
        target.circularCameraOverlay = null;
        target.feedbackTxt = null;
        target.ivBaseGrayCircleCameraOutline = null;
        target.ivDetectingCameraOutline = null;
        target.ivFailCameraOutline = null;
        target.ivFailCircleCameraOutline = null;
        target.ivGetReadyCameraOutline = null;
        target.ivGrayCircleCameraOutline = null;
        target.ivLogoTop = null;
        target.ivOvalFaceFrame = null;
        target.ivSuccessCameraOutline = null;
        target.manualCaptureInstructions = null;
        target.txtCameraLid = null;
        target.txtSpoofWarning = null;
        target.txtTopMessage = null;
        // Dropping the listener releases the anonymous class that refers to the activity.
        shutter.setOnClickListener(null);
        shutter = null;
    }
}
