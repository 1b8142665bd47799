/*
 * Builds a VideoSelfiePresenter for the upload review screen and injects it into a
 * VideoSelfieUploadFragment. The Builder requires a ViewHolder and SdkDependencies and returns the
 * factory as a ReviewListener. handleAction runs bindState, which calls buildPresenter and passes
 * the result to ReviewBinder.assignPresenter. Unlike SelfiePresenterFactory, only the data
 * repository comes from the dependencies; the view comes from ReviewViewResolver, and the
 * presenter is built with the two-argument constructor.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.presentation;

import com.telrofen.welcome_sdk.commons.di.SdkDependencies;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;

import dagger.internal.Preconditions;

public final class ReviewPresenterFactory implements ReviewListener {

    private static int counter = 0;

    private static int cycle = 1;
    private final SdkDependencies dependencies;
    /**
     * Named resolver, but it holds the ViewHolder that ReviewViewResolver reads the view from.
     */
    private final ViewHolder resolver;

    public static Builder newBuilder() {
        Builder builder = new Builder((byte) 0);
        cycle = (counter + 71) % 128;
        return builder;
    }

    private ReviewPresenterFactory(ViewHolder resolver, SdkDependencies dependencies) {
        this.dependencies = dependencies;
        this.resolver = resolver;
    }

    /**
     * Returns the fragment it was given, after its presenter field has been assigned.
     */
    private VideoSelfieUploadFragment bindState(VideoSelfieUploadFragment action) {
        counter = (cycle + 61) % 128;
        ReviewBinder.assignPresenter(action, buildPresenter());
        counter = (cycle + 19) % 128;
        if (counter % 2 != 0) {
            Object missing = null;
            missing.hashCode();
        }
        return action;
    }

    /**
     * Only the repository is null-checked here; the view is checked inside
     * ReviewViewResolver.resolveView.
     */
    private VideoSelfiePresenter buildPresenter() {
        Object unused = VideoSelfiePresenter.TAG;
        WelcomeDataRepository repository = this.dependencies.dataRepository();
        Preconditions.checkNotNullFromComponent(repository);
        ReviewView view = ReviewViewResolver.resolveView(this.resolver);
        VideoSelfiePresenter presenter = new VideoSelfiePresenter(
                repository,
                view
        );
        cycle = (counter + 43) % 128;
        if (cycle % 2 == 0) {
            Object[] missing = null;
            int length = missing.length;
        }
        return presenter;
    }

    @Override
    public void handleAction(VideoSelfieUploadFragment action) {
        counter = (cycle + 63) % 128;
        boolean shouldFail = counter % 2 != 0;
        bindState(action);
        if (shouldFail) {
            Object[] missing = null;
            int length = missing.length;
        }
        cycle = (counter + 105) % 128;
    }

    /**
     * setResolver and setDependencies each reject null, and build() throws if either setter was
     * never called.
     */
    public static final class Builder {

        private static int counter = 0;

        private static int cycle = 1;
        private ViewHolder resolver;
        private SdkDependencies dependencies;

        private Builder() {
        }

        /**
         * Package-private constructor used by newBuilder; the byte argument is ignored.
         */
        Builder(byte unused) {
            this();
        }

        public Builder setResolver(ViewHolder resolver) {
            counter = (cycle + 109) % 128;
            boolean shouldFail = counter % 2 != 0;
            Preconditions.checkNotNull(resolver);
            this.resolver = resolver;
            if (shouldFail) {
                Object[] missing = null;
                int length = missing.length;
            }
            return this;
        }

        public Builder setDependencies(SdkDependencies dependencies) {
            cycle = (counter + 29) % 128;
            boolean shouldFail = cycle % 2 == 0;
            Preconditions.checkNotNull(dependencies);
            this.dependencies = dependencies;
            if (shouldFail) {
                Object[] missing = null;
                int length = missing.length;
            }
            cycle = (counter + 45) % 128;
            return this;
        }

        /**
         * Each call creates a separate factory that shares the same holder and dependencies.
         */
        public ReviewListener build() {
            Preconditions.checkBuilderRequirement(resolver, ViewHolder.class);
            Preconditions.checkBuilderRequirement(dependencies, SdkDependencies.class);
            ReviewPresenterFactory factory = new ReviewPresenterFactory(this.resolver, this.dependencies);
            cycle = (counter + 61) % 128;
            return factory;
        }
    }
}
