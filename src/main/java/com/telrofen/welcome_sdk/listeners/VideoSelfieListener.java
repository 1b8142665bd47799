package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.results.VideoSelfieResult;

/**
 * To receive the result of recorded video, you need to pass an instance of this
 * interface when you call {@link IncodeWelcome#videoRecord(String, VideoSelfieListener)}.
 * <p>
 * onVideoRecorded() will return this recorded video as {@link VideoSelfieResult result}.
 */
@Keep
public interface VideoSelfieListener extends BaseListener {
    /**
     * Callback from {@link IncodeWelcome#videoRecord(String, VideoSelfieListener)} when
     * video is recorded.
     *
     * @param videoSelfieResult The {@link VideoSelfieResult result}.
     */
    void onVideoRecorded(VideoSelfieResult videoSelfieResult);
}
