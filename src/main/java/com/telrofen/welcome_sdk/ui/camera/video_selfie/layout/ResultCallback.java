package com.telrofen.welcome_sdk.ui.camera.video_selfie.layout;

import com.telrofen.welcome_sdk.ui.camera.video_selfie.FaceResult;

import j.d.w.f_2;

/**
 * Adapts the f_2 callback shape to VideoSelfiePresenter.onFaceResult, pairing a stored FaceResult
 * with each incoming one.
 */
public final class ResultCallback implements f_2 {
    public final VideoSelfiePresenter presenter;
    public final FaceResult faceResult;

    public ResultCallback(VideoSelfiePresenter videoSelfiePresenter, FaceResult faceResult) {
        this.presenter = videoSelfiePresenter;
        this.faceResult = faceResult;
    }

    @Override
    public final Object a(Object obj) {
        VideoSelfiePresenter presenter = this.presenter;
        FaceResult faceResult = this.faceResult;
        FaceResult result = (FaceResult) obj;
        // The stored result goes first and the incoming one second; swapping them changes which
        // the presenter treats as which.
        VideoSelfiePresenter.onFaceResult(presenter, faceResult, result);
        return result;
    }
}
