/*
 * Wires QRCodeScanActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's fields, resolves four color resources into int fields, and attaches debounced
 * click listeners that call three activity methods. unbind undoes the view fields and listeners,
 * may run only once per binding, and leaves the color ints in place. A view id missing from the
 * layout fails the bind at once with an IllegalStateException from Utils that names the field or
 * method that needed it.
 */
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrofen.welcome_sdk.ColorRes;
import com.telrofen.welcome_sdk.ViewIds;
import com.telrofen.welcome_sdk.commons.ui.FlashingBorderView;
import com.telrofen.welcome_sdk.commons.ui.VignetteView;

/**
 * Binds QRCodeScanActivity's @BindView, @BindColor and @OnClick members, as
 * ButterKnife.bind(activity) looks for it.
 */
public class QRCodeScanActivity_ViewBinding implements Unbinder {
    private QRCodeScanActivity target;
    private View tryAgain;
    private View helpContinue;
    private View needHelp;

    /**
     * Uses the window's decor view as the root, so every id is searched in the whole activity
     * layout. It must run after setContentView, or the required lookups fail.
     */
    public QRCodeScanActivity_ViewBinding(QRCodeScanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public QRCodeScanActivity_ViewBinding(final QRCodeScanActivity target, View source) {
        this.target = target;
        Context context = source.getContext();
        target.tvFeedbackTopMessage = Utils.findRequiredViewAsType(source, ViewIds.tvFeedbackTopMessage, "field 'tvFeedbackTopMessage'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, ViewIds.tvStatus, "field 'tvStatus'", TextView.class);
        target.mVignette = Utils.findRequiredViewAsType(source, ViewIds.vignette, "field 'mVignette'", VignetteView.class);
        target.scanWindowOverlay = Utils.findRequiredView(source, ViewIds.scanWindowOverlay, "field 'scanWindowOverlay'");
        target.scanWindowBackground = Utils.findRequiredView(source, ViewIds.scanWindowBackground, "field 'scanWindowBackground'");
        target.qrScanHelp = Utils.findRequiredViewAsType(source, ViewIds.qrScanHelp, "field 'qrScanHelp'", ViewGroup.class);
        target.modalScreensContainer = Utils.findRequiredViewAsType(source, ViewIds.modalScreensContainer, "field 'modalScreensContainer'", ViewGroup.class);
        target.mVignetteFlashingBorder = Utils.findRequiredViewAsType(source, ViewIds.vignetteFlashingBorder, "field 'mVignetteFlashingBorder'", FlashingBorderView.class);
        target.btnNeedHelp = Utils.findRequiredViewAsType(source, ViewIds.btnNeedHelp, "field 'btnNeedHelp'", Button.class);
        target.btnTryAgain = Utils.findRequiredViewAsType(source, ViewIds.btnTryAgain, "field 'btnTryAgain'", Button.class);
        // Colors are resolved once, at bind time, from the source view's context; a later
        // configuration change does not update these ints.
        target.colorAccent = ContextCompat.getColor(context, ColorRes.accent);
        target.colorSuccess = ContextCompat.getColor(context, ColorRes.success);
        target.colorFail = ContextCompat.getColor(context, ColorRes.fail);
        target.colorWhite = ContextCompat.getColor(context, ColorRes.white);
        // The try-again and need-help buttons are already bound as fields, so their listeners
        // reuse those references. The help-continue button has no field and gets its own lookup.
        tryAgain = target.btnTryAgain;
        // DebouncingOnClickListener drops a click that arrives before the main thread runs the
        // re-enable posted by the previous click. That flag is shared by all such listeners, so
        // quick taps on two of these buttons run only the first.
        tryAgain.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBtnTryAgainClicked();
            }
        });
        helpContinue = Utils.findRequiredView(source, ViewIds.btnHelpContinue, "method 'onBtnHelpContinue'");
        helpContinue.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBtnHelpContinue();
            }
        });
        needHelp = target.btnNeedHelp;
        needHelp.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onBtnNeedHelp();
            }
        });
    }

    @Override
    public void unbind() {
        QRCodeScanActivity target = this.target;
        if (target == null) {
            // A second unbind throws here, before anything is touched, so the bindings are cleared
            // exactly once.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvFeedbackTopMessage = null;
        target.tvStatus = null;
        target.mVignette = null;
        target.scanWindowOverlay = null;
        target.scanWindowBackground = null;
        target.qrScanHelp = null;
        target.modalScreensContainer = null;
        target.mVignetteFlashingBorder = null;
        target.btnNeedHelp = null;
        target.btnTryAgain = null;
        // Removing the listeners drops the anonymous classes that refer to the activity, so the
        // buttons no longer keep it reachable.
        tryAgain.setOnClickListener(null);
        tryAgain = null;
        helpContinue.setOnClickListener(null);
        helpContinue = null;
        needHelp.setOnClickListener(null);
        needHelp = null;
    }
}
