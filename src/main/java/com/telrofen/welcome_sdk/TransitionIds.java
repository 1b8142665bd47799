/*
 * Republishes the generated camera_feedback_change transition id as feedbackChange; the private
 * constructor prevents instances.
 */
package com.telrofen.welcome_sdk;

/**
 * R.transition ids under the names the code uses.
 */
public final class TransitionIds {
    public static final int feedbackChange = R.transition.camera_feedback_change;

    private TransitionIds() {
    }
}
