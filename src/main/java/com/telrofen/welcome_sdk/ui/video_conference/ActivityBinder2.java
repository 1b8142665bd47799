/*
 * Declares a single callback that hands a VideoConferenceActivity to an implementer.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

public interface ActivityBinder2 {
    void bindActivity(VideoConferenceActivity videoConferenceActivity);
}
