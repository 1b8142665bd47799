/*
 * Hosts the signature drawing screen. onCreate gets a presenter through SignatureFormComponent,
 * binds the SignatureView and forwards its drawing callbacks to that presenter, which calls back
 * into this activity as its SignatureFormView. Results, including a cancel from the back button,
 * go through presenter.finishWithResult. onDestroy releases the presenter's subscriptions.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.base.BaseScreenActivity;
import com.telrofen.welcome_sdk.commons.ui.SignatureView;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.SignatureFormResult;

public abstract class BaseSignatureFormActivity extends BaseScreenActivity implements SignatureFormView {

    public SignatureFormPresenter presenter;

    @BindView(ResourceIds.signatureView) protected SignatureView signatureView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs first so that presenter is set before any drawing callback arrives. The
        // view module wraps this activity, so the presenter's view is this same object.
        SignatureFormComponent.builder()
                .appComponent(IncodeWelcome.getInstance().getSdkDependencies())
                .viewModule(new SignatureFormViewModule(this))
                .build()
                .inject(this);

        ButterKnife.bind(this);
        // Looks up the signature view from the window's decor view and assigns signatureView,
        // which the listener setup below needs to be non-null.
        new BaseSignatureFormActivity_ViewBinding(this);

        this.signatureView.setOnSignatureUpdatedListener(new SignatureView.OnSignatureUpdatedListener() {
            @Override
            public void onUpdated() {
                presenter.handleSignatureUpdated();
            }

            @Override
            public void onStateChanged(boolean isActive) {
                presenter.handleStateChanged(isActive);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.release();
    }

    @Override
    public void onBackPressed() {
        // The exit confirmation comes from BaseScreenActivity. The lambda runs as the dialog's
        // click handler and reports a USER_CANCELLED result.
        onExitRequested((dialog, which) -> {
            this.onCancelClicked(dialog, which);
        });
    }

    private void onCancelClicked(DialogInterface dialogInterface, int i) {
        presenter.finishWithResult(new SignatureFormResult(ResultCode.USER_CANCELLED));
    }

    public void finishWithResult(SignatureFormResult result) {
        presenter.finishWithResult(result);
    }

    /**
     * Loading only stops new strokes on the pad, while hideLoading wipes the existing strokes.
     */
    public void showLoading() {
        signatureView.setDrawingEnabled(false);
    }

    public void hideLoading() {
        signatureView.clear();
    }

    public Bitmap getSignatureBitmap() {
        return signatureView.getBitmap();
    }

}
