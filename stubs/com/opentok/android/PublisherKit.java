/* Stand-in for the OpenTok Android SDK (com.opentok.android): publishes local audio and video to a session. */
package com.opentok.android;

public class PublisherKit {

    private final BaseVideoCapturer capturer;
    private PublisherListener publisherListener;
    private boolean publishAudio;

    protected PublisherKit(BaseVideoCapturer capturer, boolean publishAudio) {
        this.capturer = capturer;
        this.publishAudio = publishAudio;
    }

    public BaseVideoCapturer getCapturer() {
        return capturer;
    }

    public void setPublisherListener(PublisherListener listener) {
        this.publisherListener = listener;
    }

    public void setPublishAudio(boolean publishAudio) {
        this.publishAudio = publishAudio;
    }

    public void setStyle(String key, String value) {
    }

    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisher, Stream stream);

        void onStreamDestroyed(PublisherKit publisher, Stream stream);

        void onError(PublisherKit publisher, OpentokError error);
    }
}
