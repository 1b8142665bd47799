/*
 * Animator listener for the selfie lid animation. On start it hides circularCameraOverlay and sets
 * txtCameraLid to the text from SelfieActivity.access$1600. On end it shrinks the overlay circle
 * to radius 0 and sets the view from access$2000 to 4, View.INVISIBLE. It then calls access$1800
 * with the activity, txtCameraLid, the same access$1600 value and ColorRes.lidText.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.telrofen.welcome_sdk.ColorRes;

class LidAnimationListener extends AnimatorListenerAdapter {
    private static int stateCounter;
    private static int stepCounter = 1;
    private SelfieActivity activity;
    private int animationState;

    LidAnimationListener(SelfieActivity selfieActivity) {
        this.activity = selfieActivity;
        this.animationState = 0;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        int step = stepCounter + 71;
        stateCounter = step % 128;
        int parity = step % 2;
        super.onAnimationEnd(animator);
        this.activity.circularCameraOverlay.setCircleRadius(0.0f);
        SelfieActivity.access$2000(this.activity).setVisibility(4);
        SelfieActivity selfieActivity = this.activity;
        SelfieActivity.access$1800(selfieActivity, selfieActivity.txtCameraLid, SelfieActivity.access$1600(selfieActivity), ColorRes.lidText);
        int step2 = stepCounter + 49;
        stateCounter = step2 % 128;
        int parity2 = step2 % 2;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        int step = stateCounter + 83;
        stepCounter = step % 128;
        // stateCounter stays even and stepCounter odd, since each write adds an odd constant to
        // the other. So step is odd, marker is 16, and the overlay gets 4, View.INVISIBLE.
        int marker = step % 2 == 0 ? 92 : 16;
        super.onAnimationStart(animator);
        this.activity.circularCameraOverlay.setVisibility(marker != 92 ? 4 : 5);
        SelfieActivity selfieActivity = this.activity;
        selfieActivity.txtCameraLid.setText(SelfieActivity.access$1600(selfieActivity));
    }
}
