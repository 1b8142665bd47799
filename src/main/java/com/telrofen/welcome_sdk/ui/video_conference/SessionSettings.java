/*
 * Declaration order fixes the ordinals, so reordering the constants swaps which row each author
 * gets.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

/**
 * Who wrote a chat message: this user, or the interviewer on the other side of the session. The
 * chat list draws a row per author (ordinal 0 local, 1 remote).
 */
public enum SessionSettings {
    self,
    remote
}
