/*
 * Stand-in for the OpenTok Android SDK (com.opentok.android), which is not served here. This
 * session has no video service behind it: connect() connects to nothing and reports that through
 * the session listener's onError; signals and publishers go nowhere. No stream, no remote party.
 */
package com.opentok.android;

import android.content.Context;

public class Session {

    private final String sessionId;
    private SessionListener sessionListener;
    private SignalListener signalListener;

    /**
     * The context and API key are dropped here, while the SDK uses the key to reach its video
     * service.
     */
    protected Session(Context context, String apiKey, String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** This client's connection; there is none, as the session never connects. */
    public Connection getConnection() {
        return null;
    }

    public void setSessionListener(SessionListener listener) {
        this.sessionListener = listener;
    }

    public void setSignalListener(SignalListener listener) {
        this.signalListener = listener;
    }

    public void connect(String token) {
        report("no video service to connect to");
    }

    public void disconnect() {
    }

    public void sendSignal(String type, String data) {
        report("not connected: signal not sent");
    }

    public void publish(PublisherKit publisher) {
        report("not connected: nothing published");
    }

    public void unpublish(PublisherKit publisher) {
    }

    public void subscribe(Subscriber subscriber) {
        report("not connected: nothing subscribed");
    }

    /**
     * An empty body in this stub, as are onResume and disconnect; the SDK pauses and resumes the
     * session's video.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    private void report(String message) {
        if (sessionListener != null) {
            sessionListener.onError(this, new OpentokError(message));
        }
    }

    public interface SessionListener {
        void onConnected(Session session);

        void onDisconnected(Session session);

        void onStreamReceived(Session session, Stream stream);

        void onStreamDropped(Session session, Stream stream);

        void onError(Session session, OpentokError error);
    }

    public interface SignalListener {
        void onSignalReceived(Session session, String type, String data, Connection connection);
    }

    public static class Builder {
        private final Context context;
        private final String apiKey;
        private final String sessionId;

        public Builder(Context context, String apiKey, String sessionId) {
            this.context = context;
            this.apiKey = apiKey;
            this.sessionId = sessionId;
        }

        public Session build() {
            return new Session(context, apiKey, sessionId);
        }
    }
}
