/*
 * Wires a MachineLearningConsentActivity. The Builder takes a RouterHolder and an SdkDependencies
 * component, and build checks both and creates the injector. Each inject call builds a new
 * ConsentViewModel from the component's WelcomeDataRepository and from the
 * MachineLearningConsentView that MachineLearningConsentViewResolver takes from the holder, then
 * MachineLearningConsentBinder assigns it to the activity. Setters come before build, and build
 * before inject. The repository and the view are looked up again on every inject call.
 */
package com.telrofen.welcome_sdk.ui.ml_consent;

import com.telrofen.welcome_sdk.commons.di.SdkDependencies;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;

import dagger.internal.Preconditions;

public final class MachineLearningConsentInjector implements MachineLearningConsentActivityInjector {
    // Opaque-predicate state; it only steers the deliberately faulting branches.
    private static int flowState = 1;

    private static int flowCounter;

    /**
     * Queried for the repository on every providePresenter call, not once at construction.
     */
    private final SdkDependencies component;

    /**
     * Holds the RouterHolder whose getRouter result becomes the consent view, despite the field
     * name.
     */
    private final RouterHolder presenter;

    private MachineLearningConsentInjector(RouterHolder presenterRouterHolder, SdkDependencies sdkDependencies) {
        this.component = sdkDependencies;
        this.presenter = presenterRouterHolder;
    }

    /**
     * Reaches the Builder's private constructor through its package-visible byte overload.
     */
    public static Builder builder() {
        Builder builder = new Builder((byte) 0);
        int i = flowCounter + 53;
        flowState = i % 128;
        int i2 = i % 2;
        return builder;
    }

    private MachineLearningConsentActivity injectMembers(MachineLearningConsentActivity machineLearningConsentActivity) {
        int i = flowCounter + 21;
        flowState = i % 128;
        int i2 = i % 2;
        // The view model is fully built before the binder runs, so a failure in providePresenter
        // leaves the activity unchanged.
        MachineLearningConsentBinder.attachPresenter(machineLearningConsentActivity, providePresenter());
        int i3 = flowState + 35;
        flowCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return machineLearningConsentActivity;
    }

    private ConsentViewModel providePresenter() {
        Object obj = ConsentViewModel.keyBytes4;
        WelcomeDataRepository repository = this.component.welcomeDataRepository();
        // Throws a NullPointerException if the component yields a null repository, before the view
        // is resolved.
        Preconditions.checkNotNullFromComponent(repository);
        // The view comes from the holder's getRouter result, cast to MachineLearningConsentView by
        // the resolver.
        ConsentViewModel consentPresenter = new ConsentViewModel(repository, MachineLearningConsentViewResolver.getView(this.presenter));
        int i = flowCounter + 27;
        flowState = i % 128;
        if (i % 2 == 0) {
            int i2 = 40 / 0;
        }
        return consentPresenter;
    }

    @Override
    public final void inject(MachineLearningConsentActivity target) {
        int i = flowCounter + 15;
        flowState = i % 128;
        boolean even = i % 2 == 0;
        injectMembers(target);
        if (even) {
            int i2 = 34 / 0;
        }
        int i3 = flowCounter + 41;
        flowState = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Each setter rejects null immediately and returns this, and build then confirms that both
     * setters were called.
     */
    public static final class Builder {
        private static int flowCounter = 0;

        private static int flowState = 1;

        private RouterHolder presenter;

        private SdkDependencies component;

        private Builder() {
        }

        Builder(byte b) {
            this();
        }

        public Builder component(SdkDependencies component) {
            int i = flowState + 27;
            flowCounter = i % 128;
            boolean odd = i % 2 != 0;
            // A null component throws a NullPointerException here rather than at build.
            this.component = (SdkDependencies) Preconditions.checkNotNull(component);
            if (odd) {
                int i2 = 75 / 0;
            }
            int i3 = flowState + 45;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            return this;
        }

        public MachineLearningConsentActivityInjector build() {
            // With neither input set, the IllegalStateException names RouterHolder, because this
            // check runs first.
            Preconditions.checkBuilderRequirement(this.presenter, RouterHolder.class);
            Preconditions.checkBuilderRequirement(this.component, SdkDependencies.class);
            // Every build yields a new injector that shares the Builder's current holder and
            // component references.
            MachineLearningConsentInjector injector = new MachineLearningConsentInjector(this.presenter, this.component);
            int i = flowCounter + 115;
            flowState = i % 128;
            if (i % 2 == 0) {
                int i2 = 33 / 0;
            }
            return injector;
        }

        public Builder presenter(RouterHolder presenter) {
            int i = flowCounter + 93;
            flowState = i % 128;
            int i2 = i % 2;
            // Only the last holder passed before build is kept.
            this.presenter = (RouterHolder) Preconditions.checkNotNull(presenter);
            int i3 = flowState + 89;
            flowCounter = i3 % 128;
            if (i3 % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            return this;
        }
    }
}
