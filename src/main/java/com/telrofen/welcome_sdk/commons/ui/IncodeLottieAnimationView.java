/*
 * Registers one end listener in the constructor that forwards each end of the animation to a
 * replaceable callback. The callback field is read only when the animation ends, so setting it
 * later, or to null, takes effect from the next end.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * A Lottie animation that tells a listener when it has played to its end.
 */
public class IncodeLottieAnimationView extends LottieAnimationView {

    public interface OnLottieAnimationEndListener {
        void onAnimationEnd();
    }

    private OnLottieAnimationEndListener endListener;

    public IncodeLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addAnimatorListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Android reports an end after a cancel as well, so a cancelled animation also
                // reaches this callback.
                if (endListener != null) {
                    endListener.onAnimationEnd();
                }
            }
        });
    }

    public void setOnLottieAnimationEndListener(OnLottieAnimationEndListener listener) {
        endListener = listener;
    }
}
