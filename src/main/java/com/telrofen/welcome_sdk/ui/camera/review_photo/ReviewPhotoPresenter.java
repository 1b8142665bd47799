/*
 * Review-photo component: a Builder collects a PhotoDataModule and SdkDependencies, build() checks
 * that both are set, and inject() stores a newly built ReviewPhotoController on the activity. Each
 * controller is built from the repository in SdkDependencies and the PhotoData drawn through
 * PhotoDataProvider. Nothing is cached between calls.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo;

import dagger.internal.Preconditions;
import com.telrofen.welcome_sdk.commons.di.SdkDependencies;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;

public final class ReviewPhotoPresenter implements ReviewPhotoComponent {
    /**
     * stateCounter starts at 0 and stepCounter at 1, and every write sets one counter to the other
     * plus an odd constant mod 128, so stateCounter stays even and stepCounter stays odd.
     */
    private static int stateCounter;
    private static int stepCounter = 1;
    private final SdkDependencies sdkDependencies;
    private final PhotoDataModule photoDataModule;

    private ReviewPhotoPresenter(PhotoDataModule photoDataModule, SdkDependencies sdkDependencies) {
        this.sdkDependencies = sdkDependencies;
        this.photoDataModule = photoDataModule;
    }

    /**
     * Because stepCounter is odd, step is even, the test yields 85 and the first branch runs; for
     * example, stepCounter 111 gives step 124.
     */
    private ReviewPhotoActivity injectReviewPhotoActivity(ReviewPhotoActivity reviewPhotoActivity) {
        int step = stepCounter + 13;
        stateCounter = step % 128;
        if ((step % 2 != 0 ? 60 : 85) != 60) {
            ReviewPhotoMembersInjector.injectViewModel(reviewPhotoActivity, reviewPhotoController());
        } else {
            ReviewPhotoMembersInjector.injectViewModel(reviewPhotoActivity, reviewPhotoController());
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int step2 = stepCounter + 95;
        stateCounter = step2 % 128;
        int parity2 = step2 % 2;
        return reviewPhotoActivity;
    }

    /**
     * Builds a new controller on each call; a null repository makes checkNotNullFromComponent
     * throw NullPointerException before the photo data is fetched.
     */
    private ReviewPhotoController reviewPhotoController() {
        WelcomeDataRepository repository = sdkDependencies.getDataRepository();
        Preconditions.checkNotNullFromComponent(repository);
        PhotoData photoData = PhotoDataProvider.providePhotoData(photoDataModule);
        ReviewPhotoController reviewPhotoController = new ReviewPhotoController(repository, photoData);
        int step = stepCounter + 37;
        stateCounter = step % 128;
        if ((step % 2 != 0 ? 5 : 87) != 5) {
            return reviewPhotoController;
        }
        try {
            int quotient = 72 / 0;
            return reviewPhotoController;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * stateCounter is even, so step is odd and the builder is returned at once; starting from 0,
     * step is 111, which becomes stepCounter.
     */
    public static Builder newBuilder() {
        Builder builder = new Builder((byte) 0);
        int step = stateCounter + 111;
        stepCounter = step % 128;
        if ((step % 2 == 0 ? 8 : 99) != 8) {
            return builder;
        }
        try {
            int length = ((Object[]) null).length;
            return builder;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override // com.telrofen.welcome_sdk.ui.camera.review_photo.ReviewPhotoComponent
    public final void inject(ReviewPhotoActivity reviewPhotoActivity) {
        int step = stepCounter + 21;
        stateCounter = step % 128;
        int parity = step % 2;
        injectReviewPhotoActivity(reviewPhotoActivity);
        int step2 = stateCounter + 117;
        stepCounter = step2 % 128;
        int parity2 = step2 % 2;
    }

    /**
     * Both fields stay null until their setters run, and build() refuses to go on while either is
     * null.
     */
    public static final class Builder {
        private static int stateCounter;
        private static int stepCounter = 1;
        private PhotoDataModule photoDataModule;
        private SdkDependencies sdkDependencies;

        private Builder() {
        }

        Builder(byte ignored) {
            this();
        }

        /**
         * Null is rejected with NullPointerException before storing, and a repeat call replaces
         * the module; with stepCounter odd, step is even, so marker is 36 and the method returns
         * for chaining.
         */
        public final Builder setPhotoDataModule(PhotoDataModule photoDataModule) {
            int step = stepCounter + 93;
            stateCounter = step % 128;
            int marker = step % 2 != 0 ? 15 : 36;
            Preconditions.checkNotNull(photoDataModule);
            this.photoDataModule = photoDataModule;
            if (marker == 15) {
                try {
                    int quotient = 23 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }

        public final Builder setConfig(SdkDependencies sdkDependencies) {
            int step = stepCounter + 101;
            stateCounter = step % 128;
            int parity = step % 2;
            Preconditions.checkNotNull(sdkDependencies);
            this.sdkDependencies = sdkDependencies;
            int step2 = stateCounter + 47;
            stepCounter = step2 % 128;
            int parity2 = step2 % 2;
            return this;
        }

        /**
         * Throws IllegalStateException naming the missing class if a setter was skipped; otherwise
         * each call returns a new component sharing the same module and dependencies.
         */
        public final ReviewPhotoComponent build() {
            Preconditions.checkBuilderRequirement(this.photoDataModule, PhotoDataModule.class);
            Preconditions.checkBuilderRequirement(this.sdkDependencies, SdkDependencies.class);
            ReviewPhotoPresenter reviewPhotoPresenter = new ReviewPhotoPresenter(this.photoDataModule, this.sdkDependencies);
            int step = stepCounter + 49;
            stateCounter = step % 128;
            int parity = step % 2;
            return reviewPhotoPresenter;
        }
    }
}
