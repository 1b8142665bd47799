/*
 * An RxJava Function that hands each PresenterState it receives to the static
 * VideoSelfiePresenter.onStateChanged, along with the presenter and Runnable captured at
 * construction, and then returns that state unchanged so the stream continues with it.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.layout;

import com.telrofen.welcome_sdk.ui.camera.video_selfie.PresenterState;

import io.reactivex.functions.Function;

public final class DetectorCallback implements Function {
    public final VideoSelfiePresenter presenter;
    public final Runnable onDone;

    public DetectorCallback(VideoSelfiePresenter videoSelfiePresenter, Runnable runnable) {
        this.presenter = videoSelfiePresenter;
        this.onDone = runnable;
    }

    @Override
    public final Object apply(Object obj) {
        VideoSelfiePresenter presenter = this.presenter;
        Runnable onDone = this.onDone;
        // The cast throws ClassCastException if the upstream emits anything other than a
        // PresenterState.
        PresenterState state = (PresenterState) obj;
        VideoSelfiePresenter.onStateChanged(presenter, onDone, state);
        return state;
    }
}
