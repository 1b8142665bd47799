/*
 * Builds an ActivityInjector that gives a FaceMatchActivity its result listener. Callers get a
 * Builder from builder(), set both the HostHolder and the SdkDependencies, then call build, which
 * fails if either is missing. Each inject call builds a new FaceMatchResultHandler around the
 * component fetched from the holder. It hands that handler to
 * FaceMatchActivityInjections.injectPresenter, so no two injected activities share a handler.
 */
package com.telrofen.welcome_sdk.ui.selfie_result;

import com.telrofen.welcome_sdk.commons.di.SdkDependencies;

public final class FaceMatchInjector implements ActivityInjector {
    private static int index = 1;
    private static int recentIndex;
    private final HostHolder hostHolder;

    public static final class Builder {
        private static int index;
        private static int recent = 1;
        private HostHolder hostHolder;
        private SdkDependencies sdkDependencies;

        /**
         * The ignored byte gives builder() a non-private route to the private no-arg constructor.
         */
        Builder(byte ignored) {
            this();
        }

        /**
         * Dagger's checkNotNull rejects null with NullPointerException. Calling this again
         * replaces the holder, and it returns this for chaining.
         */
        public final Builder setModule(HostHolder hostHolder) {
            int i = index + 37;
            recent = i % 128;
            int even = i % 2 == 0 ? 1 : 0;
            dagger.internal.Preconditions.checkNotNull(hostHolder);
            this.hostHolder = hostHolder;
            if (even != 0) {
                int trap = 20 / 0;
            }
            return this;
        }

        /**
         * Null is rejected the same way. A later call replaces the stored dependencies.
         */
        public final Builder setDependencies(SdkDependencies sdkDependencies) {
            int i = index + 11;
            recent = i % 128;
            i %= 2;
            dagger.internal.Preconditions.checkNotNull(sdkDependencies);
            this.sdkDependencies = sdkDependencies;
            i = index + 65;
            recent = i % 128;
            i %= 2;
            return this;
        }

        public final ActivityInjector build() {
            // checkBuilderRequirement throws IllegalStateException naming the missing class, so
            // both setters must run before build.
            dagger.internal.Preconditions.checkBuilderRequirement(this.hostHolder, HostHolder.class);
            dagger.internal.Preconditions.checkBuilderRequirement(this.sdkDependencies, SdkDependencies.class);
            FaceMatchInjector faceMatchInjector = new FaceMatchInjector(this.hostHolder, this.sdkDependencies);
            int i = recent + 51;
            index = i % 128;
            if (i % 2 != 0) {
                int trap = 84 / 0;
            }
            return faceMatchInjector;
        }

        private Builder() {
        }
    }

    private FaceMatchInjector(HostHolder hostHolder, SdkDependencies sdkDependencies) {
        this.hostHolder = hostHolder;
    }

    public static Builder builder() {
        Builder builder = new Builder((byte) 0);
        int i = index + 29;
        recentIndex = i % 128;
        if (i % 2 != 0) {
            int trap = 54 / 0;
        }
        return builder;
    }

    private FaceMatchResultHandler createResultHandler() {
        // A new handler per call, wrapping whatever component the holder returns at that moment.
        // The factory rejects a null component before the handler is built.
        FaceMatchResultHandler faceMatchResultHandler = new FaceMatchResultHandler(FaceMatchComponentFactory.createComponent(this.hostHolder));
        int i = recentIndex + 41;
        index = i % 128;
        i %= 2;
        return faceMatchResultHandler;
    }

    /**
     * Returns the same activity it was given, after its resultListener has been set.
     */
    private FaceMatchActivity injectFaceMatchActivity(FaceMatchActivity faceMatchActivity) {
        int i = recentIndex + 11;
        index = i % 128;
        if (i % 2 == 0) {
            FaceMatchActivityInjections.injectPresenter(faceMatchActivity, createResultHandler());
            ((Object) null).hashCode();
        } else {
            FaceMatchActivityInjections.injectPresenter(faceMatchActivity, createResultHandler());
        }
        return faceMatchActivity;
    }

    @Override
    public final void inject(FaceMatchActivity faceMatchActivity) {
        int i = recentIndex + 17;
        index = i % 128;
        boolean even = i % 2 == 0;
        injectFaceMatchActivity(faceMatchActivity);
        if (even) {
            ((Object) null).hashCode();
        }
    }
}
