// Stand-in for the activity-transition library (com.kogitune:activity-transition, not served by
// any registry). It runs no shared-element animation: start() tells the enter listener at once
// that the (empty) enter animation has ended.
package com.kogitune.activitytransition;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

public class ActivityTransition {
    private final Intent intent;
    private int duration;
    private View toView;
    private Animator.AnimatorListener enterListener;

    private ActivityTransition(Intent intent) {
        this.intent = intent;
    }

    public static ActivityTransition with(Intent intent) {
        return new ActivityTransition(intent);
    }

    public ActivityTransition duration(int duration) {
        this.duration = duration;
        return this;
    }

    public ActivityTransition to(View toView) {
        this.toView = toView;
        return this;
    }

    public ActivityTransition enterListener(Animator.AnimatorListener enterListener) {
        this.enterListener = enterListener;
        return this;
    }

    /**
     * The duration and target view are ignored here; on a fresh launch the enter listener gets its
     * start and end at once, where the library animates the target view from the calling
     * activity's view.
     */
    public void start(Bundle savedInstanceState) {
        if (savedInstanceState == null && enterListener != null) {
            ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
            enterListener.onAnimationStart(animator);
            enterListener.onAnimationEnd(animator);
        }
    }
}
