/*
 * Builds a VideoSelfiePresenter from the SDK dependencies and a ViewHolder, and stores it in a
 * VideoSelfieFragment's presenter field. A Builder collects the ViewHolder and the
 * SdkDependencies, both required, and build() returns the factory typed as ActionHandler.
 * handleAction runs attachPresenter, which calls buildPresenter and hands the result to
 * ViewBinder.bindPresenter. Each handleAction call builds a new presenter: it asks the
 * dependencies again for the repository, capture kit, face detector and recog manager, and
 * resolves the view through ViewResolver.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.layout;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.di.SdkDependencies;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;

import dagger.internal.Preconditions;

import io.reactivex.Observable;

/**
 * Acts as a factory for {@link com.telrofen.welcome_sdk.ui.camera.video_selfie.layout.VideoSelfiePresenter}
 */
public final class SelfiePresenterFactory implements ActionHandler {

    private static int flagA = 0;
    private static int flagB = 1;
    /**
     * Source of the repository, capture kit, detector and recog manager; set once in the
     * constructor.
     */
    private final SdkDependencies dependencies;
    /**
     * Supplies the view that every presenter built by this factory receives.
     */
    private final ViewHolder viewHolder;

    /**
     * The constructor is private, so instances come only through this Builder's build().
     */
    public static Builder newBuilder() {
        Builder builder = new Builder((byte) 0);
        flagA = (flagB + 69) % 128;
        return builder;
    }

    private SelfiePresenterFactory(ViewHolder viewHolder, SdkDependencies dependencies) {
        this.dependencies = dependencies;
        this.viewHolder = viewHolder;
    }

    /**
     * Returns the same fragment it was given, after its presenter field has been set.
     */
    private VideoSelfieFragment attachPresenter(VideoSelfieFragment fragmentInstance) {
        flagB = (flagA + 35) % 128;
        if (flagB % 2 == 0) {
            ViewBinder.bindPresenter(fragmentInstance, buildPresenter());
            Object missing = null;
            missing.hashCode();
        } else {
            ViewBinder.bindPresenter(fragmentInstance, buildPresenter());
        }
        return fragmentInstance;
    }

    /**
     * Each dependency is fetched and then passed to checkNotNullFromComponent, which throws if the
     * component returned null. The view is checked inside ViewResolver.resolveView, so none of the
     * five constructor arguments can be null.
     */
    private VideoSelfiePresenter buildPresenter() {
        Object unused = VideoSelfiePresenter.TAG;
        WelcomeDataRepository repository = this.dependencies.dataRepository();
        Preconditions.checkNotNullFromComponent(repository);
        // The capture kit is passed as an Observable wrapper, not as IdCaptureKitAndroid itself.
        Observable<IdCaptureKitAndroid> captureKit = this.dependencies.idCaptureKit();
        Preconditions.checkNotNullFromComponent(captureKit);
        IncodeSelfieFaceDetector detector = this.dependencies.selfieFaceDetector();
        Preconditions.checkNotNullFromComponent(detector);
        // Unlike the other arguments, the view comes from the ViewHolder, not from the
        // dependencies.
        SelfieView view = ViewResolver.resolveView(this.viewHolder);
        RecogManager recogManager = this.dependencies.recogManager();
        Preconditions.checkNotNullFromComponent(recogManager);
        VideoSelfiePresenter presenter = new VideoSelfiePresenter(
                repository,
                captureKit,
                detector,
                view,
                recogManager
        );
        flagA = (flagB + 65) % 128;
        return presenter;
    }

    /**
     * The fragment's presenter field is overwritten on every call, so a second call replaces the
     * first presenter with a newly built one.
     */
    @Override
    public void handleAction(VideoSelfieFragment videoSelfieFragment) {
        int next = flagB + 53;
        flagA = next % 128;
        boolean condSet = next % 2 != 0;
        attachPresenter(videoSelfieFragment);
        if (condSet) {
            Object[] missing = null;
            int length = missing.length;
        }
        flagA = (flagB + 85) % 128;
    }

    /**
     * Both setters reject null at once through Preconditions.checkNotNull. build() checks again
     * that each value was set, so calling build() before either setter throws.
     */
    public static final class Builder {
        private static int flagA = 0;
        private static int flagB = 1;
        private ViewHolder viewHolder;
        private SdkDependencies dependencies;

        /**
         * Returns this so calls can be chained; a later call replaces the stored holder.
         */
        public Builder setViewHolder(ViewHolder viewHolder) {
            flagB = (flagA + 43) % 128;
            boolean branchFlag = flagB % 2 != 0;
            Preconditions.checkNotNull(viewHolder);
            this.viewHolder = viewHolder;
            if (branchFlag) return this;
            int zero = 95 / 0;
            return this;
        }

        public Builder setDependencies(SdkDependencies dependencies) {
            flagA = (flagB + 11) % 128;
            boolean shouldFail = flagA % 2 != 0;
            Preconditions.checkNotNull(dependencies);
            this.dependencies = dependencies;
            if (shouldFail) {
                Object scratchpad = null;
                scratchpad.hashCode();
            }
            flagB = (flagA + 103) % 128;
            return this;
        }

        private Builder() {
        }

        /**
         * Package-private constructor used by newBuilder; the byte argument is ignored and only
         * separates it from the private no-argument constructor.
         */
        Builder(byte unused) {
            this();
        }

        /**
         * Each call creates a separate factory that shares the same holder and dependencies.
         */
        public ActionHandler build() {
            Preconditions.checkBuilderRequirement(viewHolder, ViewHolder.class);
            Preconditions.checkBuilderRequirement(dependencies, SdkDependencies.class);
            SelfiePresenterFactory rawFactory = new SelfiePresenterFactory(this.viewHolder, this.dependencies);
            flagB = (flagA + 123) % 128;
            return rawFactory;
        }
    }
}
