/*
 * Gives the start, cancel and repeat callbacks empty bodies, so subclasses need to implement only
 * onAnimationEnd, which stays abstract here.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.animation.Animator;

/**
 * An animator listener for callers that only care about the end of the animation.
 */
public abstract class AnimatorEndListener implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
