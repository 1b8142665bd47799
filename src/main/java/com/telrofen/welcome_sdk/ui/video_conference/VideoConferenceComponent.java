/*
 * Builds video conference presenters and puts them into activities. A caller gets a Builder, sets
 * a ChatModule and SDK dependencies, and calls build. bindActivity then creates a presenter from
 * the dependencies' WelcomeDataRepository and the module's chat listener, and stores it on the
 * activity through ActivityBinder. Each bindActivity call builds a new presenter, so activities do
 * not share presenters.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import com.telrofen.welcome_sdk.commons.di.SdkDependencies;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;

import dagger.internal.Preconditions;

public final class VideoConferenceComponent implements ActivityBinder2 {
    private static int flowCounter;
    private static int flowToggle = 1;

    /**
     * Source of the WelcomeDataRepository; it is read each time a presenter is created, not once
     * at build time.
     */
    private final SdkDependencies settings;
    private final ChatModule chatModule;

    /**
     * Private so that instances come only from Builder.build, which rejects missing parts.
     */
    private VideoConferenceComponent(ChatModule chatModule, SdkDependencies settings) {
        this.settings = settings;
        this.chatModule = chatModule;
    }

    public static Builder builder() {
        Builder builder = new Builder();
        int step = flowCounter + 3;
        flowToggle = step % 128;
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            try {
                int quotient = 3 / 0;
                return builder;
            } catch (Throwable e) {
                throw e;
            }
        }
        return builder;
    }

    /**
     * Hands a fresh presenter to ActivityBinder, which stores it in the activity's presenter
     * field, and returns the same activity.
     */
    private VideoConferenceActivity injectActivity(VideoConferenceActivity activity) {
        int step = flowCounter + 113;
        flowToggle = step % 128;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            ActivityBinder.bindSession(activity, createSession());
            try {
                int quotient = 72 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            ActivityBinder.bindSession(activity, createSession());
        }
        int next = flowCounter + 71;
        flowToggle = next % 128;
        int parity = next % 2;
        return activity;
    }

    private VideoConferencePresenter createSession() {
        Object sharedState = VideoConferencePresenter.sharedState;
        // checkNotNullFromComponent throws NullPointerException when the dependencies return no
        // repository, so the presenter is never built with a null repository.
        WelcomeDataRepository repository = settings.welcomeDataRepository();
        Preconditions.checkNotNullFromComponent(repository);
        // The chat listener comes through ChatModuleProvider, which rejects null, so both
        // presenter arguments are checked before construction.
        VideoConferenceListener chatStore = ChatModuleProvider.provideChatStore(chatModule);
        VideoConferencePresenter presenter = new VideoConferencePresenter(repository, chatStore);
        int step = flowCounter + 5;
        flowToggle = step % 128;
        int parity = step % 2;
        return presenter;
    }

    /**
     * Entry point for injection; the activity must already exist, and calling this again replaces
     * its presenter with a new one.
     */
    @Override
    public final void bindActivity(VideoConferenceActivity activity) {
        int step = flowToggle + 75;
        flowCounter = step % 128;
        int marker = step % 2 != 0 ? 44 : 29;
        injectActivity(activity);
        if (marker != 29) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = flowToggle + 33;
        flowCounter = next % 128;
        if ((next % 2 != 0 ? 74 : 53) != 74) {
            return;
        }
        try {
            int quotient = 57 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Collects the two required parts. Each setter rejects null at once with NullPointerException,
     * and build rejects a part that was never set with IllegalStateException naming its class.
     */
    public static final class Builder {
        private static int flowCounter;
        private static int flowToggle = 1;

        private ChatModule chatModule;
        private SdkDependencies settings;

        private Builder() {
        }

        /**
         * Either check fails if its setter was never called; the component keeps references to
         * both parts, not copies.
         */
        public final ActivityBinder2 build() {
            Preconditions.checkBuilderRequirement(chatModule, ChatModule.class);
            Preconditions.checkBuilderRequirement(settings, SdkDependencies.class);
            VideoConferenceComponent component = new VideoConferenceComponent(chatModule, settings);
            int step = flowToggle + 31;
            flowCounter = step % 128;
            if ((step % 2 != 0 ? 0 : 1) != 0) {
                return component;
            }
            try {
                int length = ((Object[]) null).length;
                return component;
            } catch (Throwable e) {
                throw e;
            }
        }

        public final Builder setSettings(SdkDependencies dependencies) {
            int step = flowCounter + 87;
            flowToggle = step % 128;
            int marker = step % 2 == 0 ? 1 : 0;
            Preconditions.checkNotNull(dependencies);
            // Calling setSettings again replaces the earlier dependencies; only the last value
            // reaches build.
            settings = dependencies;
            if (marker == 1) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            int next = flowCounter + 123;
            flowToggle = next % 128;
            if ((next % 2 == 0 ? 9 : 3) != 9) {
                return this;
            }
            try {
                int length = ((Object[]) null).length;
                return this;
            } catch (Throwable e) {
                throw e;
            }
        }

        public final Builder setChatModule(ChatModule module) {
            int step = flowToggle + 67;
            flowCounter = step % 128;
            int marker = step % 2 != 0 ? 1 : 0;
            Preconditions.checkNotNull(module);
            // As with setSettings, a later call replaces the earlier module.
            chatModule = module;
            if (marker != 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return this;
        }
    }
}
