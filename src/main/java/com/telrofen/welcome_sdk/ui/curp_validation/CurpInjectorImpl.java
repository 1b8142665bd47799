/*
 * Wires a CurpValidationActivity to a fresh CurpValidationPresenter. Callers obtain an instance
 * through Builder, whose build requires both a CurpValidationHost and SdkDependencies; only the
 * host is kept. Each inject call asks CurpComponentFactory for the host's component, wraps it in a
 * new presenter, and stores that presenter on the activity through CurpActivityInjector. Static
 * counters are shared by all instances and builders and are reduced modulo 128 when updated.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import com.telrofen.welcome_sdk.commons.di.SdkDependencies;

import dagger.internal.Preconditions;

public final class CurpInjectorImpl implements CurpInjector {
    private static int injectorSequence;
    private static int injectorCheckpoint = 1;

    private final CurpValidationHost component;

    private CurpInjectorImpl(CurpValidationHost component, SdkDependencies module) {
        this.component = component;
    }

    public static Builder builder() {
        Builder builder = new Builder();
        injectorCheckpoint = (injectorSequence + 29) % 128;
        return builder;
    }

    /**
     * Nothing is cached, so every injection gets its own presenter, backed by whatever the host's
     * getState() returns at that moment.
     */
    private CurpValidationPresenter createPresenter() {
        CurpValidationPresenter presenter = new CurpValidationPresenter(CurpComponentFactory.provideComponent(component));
        int step = injectorSequence + 71;
        injectorCheckpoint = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        return presenter;
    }

    private CurpValidationActivity injectActivity(
            CurpValidationActivity activity) {
        int step = injectorSequence + 83;
        injectorCheckpoint = step % 128;
        // The presenter is built before the activity is touched, so a null component from the host
        // fails without changing the activity.
        CurpActivityInjector.injectPresenter(activity, createPresenter());
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        int next = injectorSequence + 3;
        injectorCheckpoint = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
        return activity;
    }

    @Override
    public final void inject(CurpValidationActivity activity) {
        int step = injectorCheckpoint + 1;
        injectorSequence = step % 128;
        injectActivity(activity);
        if (step % 2 != 0) {
            int quotient = 58 / 0;
        }
    }

    /**
     * Collects the two required inputs: setters reject null at once, and build rejects any input
     * whose setter was never called.
     */
    public static final class Builder {
        private static int builderCheckpoint;
        private static int builderSequence = 1;

        private CurpValidationHost component;

        private SdkDependencies module;

        /**
         * Private, so instances come only from CurpInjectorImpl.builder().
         */
        private Builder() {
        }

        public final CurpInjector build() {
            // Throws IllegalStateException naming the missing class when setComponent or setModule
            // was skipped.
            Preconditions.checkBuilderRequirement(component, CurpValidationHost.class);
            Preconditions.checkBuilderRequirement(module, SdkDependencies.class);
            CurpInjectorImpl injector = new CurpInjectorImpl(component, module);
            builderCheckpoint = (builderSequence + 67) % 128;
            return injector;
        }

        public final Builder setComponent(CurpValidationHost component) {
            builderCheckpoint = (builderSequence + 81) % 128;
            // A null host fails here with NullPointerException rather than later in build.
            Preconditions.checkNotNull(component);
            this.component = component;
            builderCheckpoint = (builderSequence + 97) % 128;
            return this;
        }

        public final Builder setModule(SdkDependencies module) {
            builderCheckpoint = (builderSequence + 59) % 128;
            Preconditions.checkNotNull(module);
            this.module = module;
            builderSequence = (builderCheckpoint + 9) % 128;
            return this;
        }
    }
}
