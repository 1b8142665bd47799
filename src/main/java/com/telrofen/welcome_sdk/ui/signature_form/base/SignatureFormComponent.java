/*
 * Wires the signature form together. The builder collects the SDK dependencies and a view module,
 * and build checks that both were supplied. inject then creates a SignatureFormPresenter from the
 * repository and the module's view, and stores it on the activity through
 * SignatureFormPresenterAttacher. Each inject call creates a new presenter, so nothing is shared
 * between activities.
 */
package com.telrofen.welcome_sdk.ui.signature_form.base;

import com.telrofen.welcome_sdk.commons.di.SdkDependencies;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;

/**
 * Signature form component
 */

public final class SignatureFormComponent implements ActivityInjector {

    public static final class SignatureFormComponentBuilder {

        private SignatureFormViewModule viewModule;
        private SdkDependencies appComponent;

        private SignatureFormComponentBuilder() {
        }

        public final SignatureFormComponentBuilder viewModule(SignatureFormViewModule signatureFormViewModule) {
            // A null module throws NullPointerException here, straight away, rather than later at
            // build.
            dagger.internal.Preconditions.checkNotNull(signatureFormViewModule);
            this.viewModule = signatureFormViewModule;
            return this;
        }

        public final ActivityInjector build() {
            // If either setter was never called, build throws IllegalStateException naming the
            // missing type. The order of the two setter calls does not matter.
            dagger.internal.Preconditions.checkBuilderRequirement(this.viewModule, SignatureFormViewModule.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.appComponent, SdkDependencies.class);
            return new SignatureFormComponent(this.viewModule, this.appComponent);
        }

        public final SignatureFormComponentBuilder appComponent(SdkDependencies sdkDependencies) {
            dagger.internal.Preconditions.checkNotNull(sdkDependencies);
            this.appComponent = sdkDependencies;
            return this;
        }
    }

    private SignatureFormComponent(SignatureFormViewModule viewModule, SdkDependencies appComponent) {
        this.appComponent = appComponent;
        this.viewModule = viewModule;
    }

    private SignatureFormPresenter createPresenter() {
        WelcomeDataRepository repository = appComponent.conferenceRepository();
        dagger.internal.Preconditions.checkNotNullFromComponent(repository);
        // The repository must be non-null, or the check above throws before any presenter exists.
        // The view comes from the same module the activity built around itself.
        return new SignatureFormPresenter(repository, SignatureFormViewFactory.provideView(viewModule));
    }


    @Override
    public final void inject(BaseSignatureFormActivity baseSignatureFormActivity) {
        injectActivity(baseSignatureFormActivity);
    }

    private final SdkDependencies appComponent;
    private BaseSignatureFormActivity injectActivity(BaseSignatureFormActivity baseSignatureFormActivity) {
        SignatureFormPresenterAttacher.attachPresenter(baseSignatureFormActivity, createPresenter());
        return baseSignatureFormActivity;
    }

    private final SignatureFormViewModule viewModule;
    public static SignatureFormComponentBuilder builder() {
        return new SignatureFormComponentBuilder();
    }


}
