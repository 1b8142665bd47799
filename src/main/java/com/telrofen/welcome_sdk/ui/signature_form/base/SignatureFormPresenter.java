/*
 * Presenter for the signature form. It forwards drawing events from the activity back to the view
 * and holds the repository plus an Rx CompositeDisposable for work that callers add. It routes the
 * final SignatureFormResult through ScanResultHandler to the SDK's global result listener.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.base.ScanResultHandler;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.results.SignatureFormResult;

import io.reactivex.disposables.CompositeDisposable;

public class SignatureFormPresenter extends ScanResultHandler {


    private WelcomeDataRepository repository;
    private SignatureFormView view;
    private CompositeDisposable subscriptions;

    public SignatureFormPresenter(WelcomeDataRepository repository, SignatureFormView view) {
        super(view);
        this.repository = repository;
        this.view = view;
        this.subscriptions = new CompositeDisposable();
    }

    public CompositeDisposable getSubscriptions() {
        return subscriptions;
    }

    public WelcomeDataRepository getRepository() {
        return this.repository;
    }

    public void release() {
        // clear disposes every added subscription but leaves the container usable afterwards.
        this.subscriptions.clear();
    }

    public void handleSignatureUpdated() {
        view.onSignatureUpdated();
    }

    public void handleStateChanged(boolean isActive) {
        view.onSignatureStateChanged(isActive);
    }

    public void finishWithResult(SignatureFormResult signatureFormResult) {
        routeResult(IncodeWelcome.getInstance().getResultListener(), signatureFormResult);
    }
}
