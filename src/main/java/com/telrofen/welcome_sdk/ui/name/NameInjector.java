/*
 * Wires a NameActivity. The Builder takes a NameViewHolder and an SdkDependencies component, and
 * build checks both and creates the injector. Each inject call builds a new NamePresenter from the
 * component's WelcomeDataRepository and from the view that NameViewResolver takes from the holder,
 * then NameActivityBinder stores it on the activity. Setters must precede build, and build must
 * precede inject, and nothing is cached between inject calls.
 */
package com.telrofen.welcome_sdk.ui.name;

import com.telrofen.welcome_sdk.commons.di.SdkDependencies;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;

import dagger.internal.Preconditions;

public final class NameInjector implements NameActivityInjector {
    // Opaque-predicate state; it only steers the deliberately faulting branch.
    private static int flowState = 1;

    private static int flowCounter = 0;

    /**
     * Asked for the repository on every providePresenter call.
     */
    private final SdkDependencies component;

    /**
     * Holds the NameViewHolder whose view the presenter receives, despite the field name.
     */
    private final NameViewHolder presenter;

    private NameInjector(NameViewHolder nameViewHolder, SdkDependencies sdkDependencies) {
        this.component = sdkDependencies;
        this.presenter = nameViewHolder;
    }

    /**
     * Goes through the Builder's package-visible byte constructor because the no-argument one is
     * private.
     */
    public static Builder builder() {
        Builder builder = new Builder((byte) 0);
        int i = flowCounter + 7;
        flowState = i % 128;
        int i2 = i % 2;
        return builder;
    }

    private NameActivity injectMembers(NameActivity nameActivity) {
        int i = flowCounter + 53;
        flowState = i % 128;
        if (i % 2 == 0) {
            // Both branches build and attach a presenter the same way, so the activity gets a
            // fresh presenter on either path.
            NameActivityBinder.attachPresenter(nameActivity, providePresenter());
            int length = ((Object[]) null).length;
        } else {
            NameActivityBinder.attachPresenter(nameActivity, providePresenter());
        }
        return nameActivity;
    }

    private NamePresenter providePresenter() {
        Object obj = NamePresenter.nameBytes;
        WelcomeDataRepository repository = this.component.welcomeDataRepository();
        // A null repository from the component throws a NullPointerException before any presenter
        // exists.
        Preconditions.checkNotNullFromComponent(repository);
        // The view is looked up from the holder at this point, so changes to the holder after
        // build are seen.
        NamePresenter namePresenter = new NamePresenter(repository, NameViewResolver.getView(this.presenter));
        int i = flowCounter + 55;
        flowState = i % 128;
        int i2 = i % 2;
        return namePresenter;
    }

    @Override
    public final void inject(NameActivity target) {
        int i = flowState + 19;
        flowCounter = i % 128;
        int i2 = i % 2;
        injectMembers(target);
        int i3 = flowState + 115;
        flowCounter = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Setters reject null at once and return this for chaining, and build confirms that both were
     * supplied.
     */
    public static final class Builder {
        private static int flowCounter = 0;

        private static int flowState = 1;

        private NameViewHolder presenter;

        private SdkDependencies component;

        private Builder() {
        }

        Builder(byte b) {
            this();
        }

        public Builder component(SdkDependencies component) {
            int i = flowState + 65;
            flowCounter = i % 128;
            int i2 = i % 2;
            // A null component throws a NullPointerException here.
            this.component = (SdkDependencies) Preconditions.checkNotNull(component);
            int i3 = flowCounter + 71;
            flowState = i3 % 128;
            int i4 = i3 % 2;
            return this;
        }

        public NameActivityInjector build() {
            // With both inputs missing, the IllegalStateException names NameViewHolder, since that
            // check comes first.
            Preconditions.checkBuilderRequirement(this.presenter, NameViewHolder.class);
            Preconditions.checkBuilderRequirement(this.component, SdkDependencies.class);
            // Each build gives a new injector holding the same references as the Builder.
            NameInjector injector = new NameInjector(this.presenter, this.component);
            int i = flowState + 39;
            flowCounter = i % 128;
            int i2 = i % 2;
            return injector;
        }

        public Builder presenter(NameViewHolder presenter) {
            int i = flowState + 23;
            flowCounter = i % 128;
            boolean odd = i % 2 != 0;
            // A null holder throws a NullPointerException here, and only the last holder set
            // before build is used.
            this.presenter = (NameViewHolder) Preconditions.checkNotNull(presenter);
            if (odd) {
                int i2 = 48 / 0;
            }
            int i3 = flowState + 107;
            flowCounter = i3 % 128;
            int i4 = i3 % 2;
            return this;
        }
    }
}
