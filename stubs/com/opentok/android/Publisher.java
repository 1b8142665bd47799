/* Stand-in for the OpenTok Android SDK (com.opentok.android): a camera publisher and its builder. */
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {

    protected Publisher(Context context, BaseVideoCapturer capturer, boolean publishAudio) {
        super(context, capturer, publishAudio);
    }

    public enum CameraCaptureResolution {
        HIGH
    }

    public enum CameraCaptureFrameRate {
        FPS_30
    }

    public static class Builder {
        private final Context context;
        private BaseVideoCapturer capturer;
        private boolean audioTrack = true;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * The resolution and frame rate are ignored here, while the SDK applies them to the camera
         * capture.
         */
        public Builder resolution(CameraCaptureResolution resolution) {
            return this;
        }

        public Builder frameRate(CameraCaptureFrameRate frameRate) {
            return this;
        }

        public Builder capturer(BaseVideoCapturer capturer) {
            this.capturer = capturer;
            return this;
        }

        public Builder audioTrack(boolean audioTrack) {
            this.audioTrack = audioTrack;
            return this;
        }

        public Publisher build() {
            return new Publisher(context, capturer, audioTrack);
        }
    }
}
