/*
 * Selfie component: its Builder takes a SelfieStateHolder and SdkDependencies, and build() checks
 * that both are set. inject() first passes the camera stream manager from SdkDependencies to
 * CameraStateUpdater.setState. It then builds a new SelfieCapturePresenter from the data
 * repository, selfie face detector, recog manager and a SelfieView taken from the state holder,
 * and stores it on the activity. Nothing is cached, so each inject builds a fresh presenter.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import dagger.internal.Preconditions;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.di.SdkDependencies;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.ui.camera.CameraStateUpdater;
import com.telrofen.welcome_sdk.ui.camera.factory.CameraStreamManager;

public final class SelfiePresenter implements SelfieComponent {
    /**
     * stateCounter starts at 0 and stepCounter at 1, and every write sets one counter to the other
     * plus an odd constant mod 128, so stateCounter stays even and stepCounter stays odd.
     */
    private static int stateCounter;
    private static int stepCounter = 1;
    private final SdkDependencies sdkDependencies;
    private final SelfieStateHolder selfieStateHolder;

    private SelfiePresenter(SelfieStateHolder selfieStateHolder, SdkDependencies sdkDependencies) {
        this.sdkDependencies = sdkDependencies;
        this.selfieStateHolder = selfieStateHolder;
    }

    public static Builder newBuilder() {
        Builder builder = new Builder((byte) 0);
        int step = stepCounter + 103;
        stateCounter = step % 128;
        int parity = step % 2;
        return builder;
    }

    /**
     * Camera state is set before the presenter is stored; a null CameraStreamManager makes
     * checkNotNullFromComponent throw NullPointerException before the activity is touched. step2
     * is the odd stepCounter plus 89, which is even, so the activity is returned.
     */
    private SelfieActivity injectSelfieActivity(SelfieActivity selfieActivity) {
        int step = stepCounter + 67;
        stateCounter = step % 128;
        int parity = step % 2;
        CameraStreamManager cameraStreamManager = this.sdkDependencies.getCameraStreamManager();
        Preconditions.checkNotNullFromComponent(cameraStreamManager);
        CameraStateUpdater.setState(selfieActivity, cameraStreamManager);
        SelfieFieldInjector.injectController(selfieActivity, selfieCapturePresenter());
        int step2 = stepCounter + 89;
        stateCounter = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) != 1) {
            try {
                int quotient = 19 / 0;
                return selfieActivity;
            } catch (Throwable e) {
                throw e;
            }
        }
        return selfieActivity;
    }

    /**
     * Dependencies are fetched and checked in order, so the first null among the repository, face
     * detector and recog manager throws NullPointerException and no presenter is built.
     */
    private SelfieCapturePresenter selfieCapturePresenter() {
        // Reading this static field initialises the SelfieCapturePresenter class, if that has not
        // happened yet, before any dependency is fetched.
        Object marker = SelfieCapturePresenter.staticMarker;
        WelcomeDataRepository welcomeDataRepository = this.sdkDependencies.getDataRepository();
        Preconditions.checkNotNullFromComponent(welcomeDataRepository);
        IncodeSelfieFaceDetector incodeSelfieFaceDetector = this.sdkDependencies.getSelfieFaceDetector();
        Preconditions.checkNotNullFromComponent(incodeSelfieFaceDetector);
        RecogManager recogManager = this.sdkDependencies.getRecogManager();
        Preconditions.checkNotNullFromComponent(recogManager);
        SelfieView view = ResultExtractor.extract(this.selfieStateHolder);
        SelfieCapturePresenter selfieCapturePresenter = new SelfieCapturePresenter(welcomeDataRepository, incodeSelfieFaceDetector, recogManager, view);
        int step = stepCounter + 121;
        stateCounter = step % 128;
        int parity = step % 2;
        return selfieCapturePresenter;
    }

    @Override // com.telrofen.welcome_sdk.ui.camera.selfie.SelfieComponent
    public final void inject(SelfieActivity selfieActivity) {
        int step = stateCounter + 31;
        stepCounter = step % 128;
        int parity = step % 2;
        injectSelfieActivity(selfieActivity);
        int step2 = stepCounter + 103;
        stateCounter = step2 % 128;
        if ((step2 % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * The setters may run in either order and be repeated to replace a value; build() throws
     * IllegalStateException naming the class of any input that was never set.
     */
    public static final class Builder {
        /**
         * Same parity rule as the outer counters: stateCounter stays even and stepCounter stays
         * odd.
         */
        private static int stateCounter;
        private static int stepCounter = 1;
        private SelfieStateHolder selfieStateHolder;
        private SdkDependencies sdkDependencies;

        private Builder() {
        }

        Builder(byte ignored) {
            this();
        }

        public final Builder setModule(SelfieStateHolder selfieStateHolder) {
            int step = stepCounter + 17;
            stateCounter = step % 128;
            int parity = step % 2;
            // Null is rejected with NullPointerException before the field is written.
            Preconditions.checkNotNull(selfieStateHolder);
            this.selfieStateHolder = selfieStateHolder;
            int step2 = stepCounter + 93;
            stateCounter = step2 % 128;
            if ((step2 % 2 != 0 ? 88 : 39) != 88) {
                return this;
            }
            try {
                int length = ((Object[]) null).length;
                return this;
            } catch (Throwable e) {
                throw e;
            }
        }

        public final Builder setConfig(SdkDependencies sdkDependencies) {
            int step = stateCounter + 83;
            stepCounter = step % 128;
            int parity = step % 2;
            Preconditions.checkNotNull(sdkDependencies);
            this.sdkDependencies = sdkDependencies;
            int step2 = stateCounter + 93;
            stepCounter = step2 % 128;
            int parity2 = step2 % 2;
            return this;
        }

        /**
         * Each call makes a new component sharing the same holder and dependencies; step is the
         * odd stepCounter plus 47, which is even, so the component is returned at once.
         */
        public final SelfieComponent build() {
            Preconditions.checkBuilderRequirement(this.selfieStateHolder, SelfieStateHolder.class);
            Preconditions.checkBuilderRequirement(this.sdkDependencies, SdkDependencies.class);
            SelfiePresenter selfiePresenter = new SelfiePresenter(this.selfieStateHolder, this.sdkDependencies);
            int step = stepCounter + 47;
            stateCounter = step % 128;
            if ((step % 2 != 0 ? 41 : 8) != 41) {
                return selfiePresenter;
            }
            try {
                ((Object) null).hashCode();
                return selfiePresenter;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
