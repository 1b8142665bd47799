/*
 * An RxJava Function that passes each incoming FaceResult, together with the presenter and the
 * FaceResult captured at construction, to the static VideoSelfiePresenter.onFaceResult, and then
 * returns the incoming result unchanged downstream.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.layout;

import com.telrofen.welcome_sdk.ui.camera.video_selfie.FaceResult;

import io.reactivex.functions.Function;

public final class ResultCallback implements Function {
    public final VideoSelfiePresenter presenter;
    public final FaceResult faceResult;

    public ResultCallback(VideoSelfiePresenter videoSelfiePresenter, FaceResult faceResult) {
        this.presenter = videoSelfiePresenter;
        this.faceResult = faceResult;
    }

    @Override
    public final Object apply(Object obj) {
        VideoSelfiePresenter presenter = this.presenter;
        FaceResult faceResult = this.faceResult;
        // The incoming result is distinct from the captured faceResult field, and both go to
        // onFaceResult.
        FaceResult result = (FaceResult) obj;
        VideoSelfiePresenter.onFaceResult(presenter, faceResult, result);
        return result;
    }
}
