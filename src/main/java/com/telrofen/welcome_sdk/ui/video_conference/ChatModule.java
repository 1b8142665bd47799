/*
 * Holds the chat listener passed in at construction and returns it to ChatModuleProvider, which
 * supplies it to VideoConferenceComponent whenever a presenter is built.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

public class ChatModule {
    private static int flowCounter;

    /**
     * Set once by the constructor and final, so every presenter built from this module receives
     * the same listener.
     */
    private final VideoConferenceListener chatStore;

    public ChatModule(VideoConferenceListener chatStore) {
        this.chatStore = chatStore;
    }

    VideoConferenceListener getChatStore() {
        int counter = ChatModule.flowCounter;
        int step = counter + 1;
        int toggle = step % 128;
        int parity = step % 2;
        VideoConferenceListener store = this.chatStore;
        int next = counter + 97;
        int nextToggle = next % 128;
        if ((next % 2 == 0 ? 75 : 17) != 75) {
            return store;
        }
        try {
            ((Object) null).hashCode();
            return store;
        } catch (Throwable e) {
            throw e;
        }
    }

}
