/* Stand-in for the OpenTok Android SDK (com.opentok.android): publishes local audio and video to a session. */
package com.opentok.android;

import android.content.Context;
import android.view.View;

public class PublisherKit {

    private final Context context;
    private final BaseVideoCapturer capturer;
    private View view;
    private PublisherListener publisherListener;
    private boolean publishAudio;

    protected PublisherKit(Context context, BaseVideoCapturer capturer, boolean publishAudio) {
        this.context = context;
        this.capturer = capturer;
        this.publishAudio = publishAudio;
    }

    public BaseVideoCapturer getCapturer() {
        return capturer;
    }

    /** The local preview; with no camera stream behind it, an empty view. */
    public View getView() {
        if (view == null) {
            view = new View(context);
        }
        return view;
    }

    public void setPublisherListener(PublisherListener listener) {
        this.publisherListener = listener;
    }

    public void setPublishAudio(boolean publishAudio) {
        this.publishAudio = publishAudio;
    }

    /**
     * An empty body in this stub; the SDK applies the named publisher style.
     */
    public void setStyle(String key, String value) {
    }

    public interface PublisherListener {
        void onStreamCreated(PublisherKit publisher, Stream stream);

        void onStreamDestroyed(PublisherKit publisher, Stream stream);

        void onError(PublisherKit publisher, OpentokError error);
    }
}
