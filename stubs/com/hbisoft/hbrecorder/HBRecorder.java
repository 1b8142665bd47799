// Stand-in for the HBRecorder screen-recording library (not served by any registry). It keeps the
// settings it is given and the busy state; no screen is captured or encoded here.
package com.hbisoft.hbrecorder;

import android.content.Context;
import android.content.Intent;

public class HBRecorder {
    private final Context context;
    private final HBRecorderListener listener;
    private String fileName;
    private String outputPath;
    private String videoEncoder;
    private boolean audioEnabled = true;
    private boolean customSettings;
    private int screenWidth;
    private int screenHeight;
    private int videoBitrate;
    private int videoFrameRate;
    private boolean busy;

    public HBRecorder(Context context, HBRecorderListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void enableCustomSettings() {
        customSettings = true;
    }

    public void isAudioEnabled(boolean enabled) {
        audioEnabled = enabled;
    }

    public boolean isBusyRecording() {
        return busy;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public void setScreenDimensions(int height, int width) {
        screenHeight = height;
        screenWidth = width;
    }

    public void setVideoBitrate(int bitrate) {
        videoBitrate = bitrate;
    }

    public void setVideoEncoder(String encoder) {
        videoEncoder = encoder;
    }

    public void setVideoFrameRate(int frameRate) {
        videoFrameRate = frameRate;
    }

    /**
     * Ignores data and resultCode and calls the start callback at once; the library passes them to
     * a recording service that reports the start, or an error, later.
     */
    public void startScreenRecording(Intent data, int resultCode) {
        busy = true;
        listener.HBRecorderOnStart();
    }

    public void stopScreenRecording() {
        if (busy) {
            busy = false;
            listener.HBRecorderOnComplete();
        }
    }
}
