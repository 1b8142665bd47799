/*
 * Adapts ChatModule to a javax.inject Provider. get and the static provideChatStore both return
 * the module's chat listener, and VideoConferenceComponent calls the static form directly.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChatModuleProvider implements Provider {
    private final ChatModule module;

    public ChatModuleProvider(ChatModule module) {
        this.module = module;
    }

    @Override
    public VideoConferenceListener get() {
        return provideChatStore(module);
    }

    private static int flowCounter;

    public static VideoConferenceListener provideChatStore(ChatModule module) {
        int step = flowCounter + 43;
        int toggle = step % 128;
        int parity = step % 2;
        VideoConferenceListener store = module.getChatStore();
        // Throws NullPointerException if the module holds a null listener, so a missing listener
        // fails here instead of later inside the presenter.
        Preconditions.checkNotNullFromProvides(store);
        int next = flowCounter + 43;
        int nextToggle = next % 128;
        int nextParity = next % 2;
        return store;
    }

}
