/*
 * Wires a GovernmentValidationActivity. The Builder collects a ValidationViewHolder and an
 * SdkDependencies component, and build checks both and creates the injector. Each inject call then
 * builds a fresh GovernmentValidationPresenter from the component's WelcomeDataRepository and from
 * the view that GovernmentValidationViewResolver takes from the holder, and
 * GovernmentValidationBinder stores that presenter on the activity. Setters must run before build,
 * and build before inject. Nothing is cached, so every inject call asks the component and the
 * holder again.
 */
package com.telrofen.welcome_sdk.ui.government_validation;

import com.telrofen.welcome_sdk.commons.di.SdkDependencies;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;

import dagger.internal.Preconditions;

public final class GovernmentValidationInjector implements com.telrofen.welcome_sdk.ui.government_validation.ActivityInjector {
    // Opaque-predicate state; it only steers the deliberately faulting branches.
    private static int flowCounter;

    private static int flowState = 1;

    /**
     * Source of the repository; it is queried on every providePresenter call rather than once.
     */
    private final SdkDependencies component;

    /**
     * Holds the ValidationViewHolder that yields the screen's view, despite the field name.
     */
    private final ValidationViewHolder presenter;

    private GovernmentValidationInjector(ValidationViewHolder validationViewHolder, SdkDependencies sdkDependencies) {
        this.component = sdkDependencies;
        this.presenter = validationViewHolder;
    }

    /**
     * The Builder's constructor is private, so this goes through its package-visible byte
     * overload, whose argument is ignored.
     */
    public static Builder builder() {
        Builder builder = new Builder((byte) 0);
        int i = flowCounter + 5;
        flowState = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
        return builder;
    }

    private GovernmentValidationPresenter providePresenter() {
        Object obj = GovernmentValidationPresenter.lookupBytes;
        WelcomeDataRepository repository = this.component.welcomeDataRepository();
        // Dagger's check throws a NullPointerException if the component returns null, so no
        // presenter is built from a null repository.
        Preconditions.checkNotNullFromComponent(repository);
        // The view is resolved from the holder here, at inject time, not when the injector is
        // built.
        GovernmentValidationPresenter governmentValidationPresenter = new GovernmentValidationPresenter(repository, GovernmentValidationViewResolver.getView(this.presenter));
        int i = flowCounter + 105;
        flowState = i % 128;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
        return governmentValidationPresenter;
    }

    private GovernmentValidationActivity injectMembers(GovernmentValidationActivity governmentValidationActivity) {
        int i = flowState + 83;
        flowCounter = i % 128;
        int i2 = i % 2;
        // providePresenter runs before attachPresenter, so if building the presenter throws, the
        // activity's field is left untouched.
        GovernmentValidationBinder.attachPresenter(governmentValidationActivity, providePresenter());
        int i3 = flowState + 107;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
        return governmentValidationActivity;
    }

    @Override
    public final void inject(GovernmentValidationActivity target) {
        int i = flowCounter + 13;
        flowState = i % 128;
        boolean even = i % 2 == 0;
        injectMembers(target);
        if (even) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Each setter rejects null at once and returns this for chaining, and calling a setter again
     * keeps only the last value.
     */
    public static final class Builder {
        private static int flowCounter = 0;

        private static int flowState = 1;

        private ValidationViewHolder presenter;

        private SdkDependencies component;

        private Builder() {
        }

        Builder(byte b) {
            this();
        }

        public Builder component(SdkDependencies component) {
            int i = flowState + 85;
            flowCounter = i % 128;
            int i2 = i % 2;
            // checkNotNull throws a NullPointerException on null, so a null component fails here
            // rather than at build.
            this.component = (SdkDependencies) Preconditions.checkNotNull(component);
            int i3 = flowCounter + 13;
            flowState = i3 % 128;
            if (i3 % 2 == 0) {
                ((Object) null).hashCode();
            }
            return this;
        }

        /**
         * If the holder and the component are both unset, the first check throws an
         * IllegalStateException naming ValidationViewHolder, and the component is never checked.
         */
        public ActivityInjector build() {
            Preconditions.checkBuilderRequirement(this.presenter, ValidationViewHolder.class);
            Preconditions.checkBuilderRequirement(this.component, SdkDependencies.class);
            // Each build returns a new injector that shares the same holder and component
            // references, so several injectors built from one Builder resolve the same view.
            GovernmentValidationInjector injector = new GovernmentValidationInjector(this.presenter, this.component);
            int i = flowCounter + 119;
            flowState = i % 128;
            int i2 = i % 2;
            return injector;
        }

        public Builder presenter(ValidationViewHolder presenter) {
            int i = flowState + 17;
            flowCounter = i % 128;
            boolean odd = i % 2 != 0;
            // A null holder fails here with a NullPointerException from Dagger's check.
            this.presenter = (ValidationViewHolder) Preconditions.checkNotNull(presenter);
            if (odd) {
                int i2 = 35 / 0;
            }
            return this;
        }
    }
}
