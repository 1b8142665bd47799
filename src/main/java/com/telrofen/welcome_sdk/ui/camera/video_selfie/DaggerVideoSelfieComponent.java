/*
 * Assembles the injector for VideoSelfieActivity: a builder collects a PresenterHolder and
 * SdkDependencies, build rejects either one if unset, and inject gives the activity a new
 * VideoSelfieResultReporter. That reporter wraps the view obtained from the holder's getPresenter.
 * Only the holder is kept after build; the dependencies are checked but dropped.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import com.telrofen.welcome_sdk.commons.di.SdkDependencies;

import dagger.internal.Preconditions;

public final class DaggerVideoSelfieComponent implements VideoSelfieComponent {
    private static int sCounterA = 0;
    private static int sCounterB = 1;
    /**
     * The only state the component keeps; each injection reads a fresh view from it.
     */
    private final PresenterHolder appComponent;

    @Override
    public final void inject(VideoSelfieActivity activity) {
        // On the first call sCounterA is still 0, so i is 107, which is odd, and the flag is
        // false.
        int i = sCounterA + 107;
        sCounterB = i % 128;
        boolean failAfterInjection = (i % 2 == 0 ? '$' : 4) != 4;
        injectActivity(activity);
        if (failAfterInjection) {
            throw null;
        }
    }

    public static final class VideoSelfieComponentBuilder {
        private PresenterHolder appComponent;
        private SdkDependencies dependencies;

        private static int sCounterA = 0;
        private static int sCounterB = 1;

        private VideoSelfieComponentBuilder() {}

        VideoSelfieComponentBuilder(byte marker) {
            this();
        }

        /**
         * checkNotNull throws at once for a null argument, instead of waiting for build.
         */
        public final VideoSelfieComponentBuilder setDependencies(SdkDependencies sdkDependencies) {
            int i = sCounterB + 11;
            sCounterA = i % 128;
            boolean z = i % 2 != 0;
            Preconditions.checkNotNull(sdkDependencies);
            this.dependencies = sdkDependencies;
            int i2 = sCounterB + 125;
            sCounterA = i2 % 128;
            int i3 = i2 % 2;
            return this;
        }

        public final VideoSelfieComponentBuilder setAppComponent(PresenterHolder appComponent) {
            int i = sCounterB + 51;
            sCounterA = i % 128;
            int i2 = i % 2;
            Preconditions.checkNotNull(appComponent);
            this.appComponent = appComponent;
            int i3 = sCounterA + 41;
            sCounterB = i3 % 128;
            if ((i3 % 2 == 0 ? 'W' : 'Z') == 'Z') {
                return this;
            }
            throw null;
        }

        public final VideoSelfieComponent build() {
            // Each check throws IllegalStateException naming the missing type; a missing holder is
            // reported before missing dependencies.
            Preconditions.checkBuilderRequirement(this.appComponent, PresenterHolder.class);
            Preconditions.checkBuilderRequirement(this.dependencies, SdkDependencies.class);
            DaggerVideoSelfieComponent videoSelfieComponent = new DaggerVideoSelfieComponent(this.appComponent, this.dependencies);
            int i = sCounterA + 79;
            sCounterB = i % 128;
            int i2 = i % 2;
            return videoSelfieComponent;
        }
    }

    public static VideoSelfieComponentBuilder builder() {
        // The byte argument only picks the package-visible constructor.
        VideoSelfieComponentBuilder videoSelfieComponentBuilder = new VideoSelfieComponentBuilder((byte) 0);
        int i = sCounterA + 59;
        sCounterB = i % 128;
        int i2 = i % 2;
        return videoSelfieComponentBuilder;
    }

    private VideoSelfieResultReporter createPresenter() {
        // Every injection gets a new reporter; provideView throws if the holder's getPresenter
        // returns null.
        VideoSelfieResultReporter videoSelfieResultReporter = new VideoSelfieResultReporter(VideoSelfieViewProvider.provideView(this.appComponent));
        int i = sCounterA + 117;
        sCounterB = i % 128;
        int i2 = i % 2;
        return videoSelfieResultReporter;
    }

    private VideoSelfieActivity injectActivity(VideoSelfieActivity videoSelfieActivity) {
        int i = sCounterB + 103;
        sCounterA = i % 128;
        int i1 = i % 2;
        VideoSelfieActivityInjector.setPresenter(videoSelfieActivity, createPresenter());
        int i2 = sCounterA + 65;
        sCounterB = i2 % 128;
        int i3 = i2 % 2;
        return videoSelfieActivity;
    }

    /**
     * dependencies is accepted so build can enforce it, but it is not stored.
     */
    private DaggerVideoSelfieComponent(PresenterHolder appComponent, SdkDependencies dependencies) {
        this.appComponent = appComponent;
    }
}
