/*
 * Stand-in for the OpenTok Android SDK (com.opentok.android): the source of a publisher's video.
 * Frames handed to it go nowhere, as there is no video service here.
 */
package com.opentok.android;

public abstract class BaseVideoCapturer {

    public void provideByteArrayFrame(byte[] data, int format, int width, int height, int rotation, boolean mirrorX) {
    }
}
