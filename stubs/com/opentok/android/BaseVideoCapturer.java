/*
 * Stand-in for the OpenTok Android SDK (com.opentok.android): the source of a publisher's video.
 * The SDK drives a capturer through the abstract methods below once it publishes; this session
 * never publishes, and frames handed to it go nowhere, as there is no video service here.
 */
package com.opentok.android;

public abstract class BaseVideoCapturer {

    public abstract void init();

    public abstract int startCapture();

    public abstract int stopCapture();

    public abstract void destroy();

    public abstract boolean isCaptureStarted();

    public abstract CaptureSettings getCaptureSettings();

    public abstract void onPause();

    public abstract void onResume();

    public void provideByteArrayFrame(byte[] data, int format, int width, int height, int rotation, boolean mirrorX) {
    }

    /** What a capturer tells the SDK about its frames. */
    public static class CaptureSettings {
        public int width;
        public int height;
        public int format;
        public int fps;
    }
}
