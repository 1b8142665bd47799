/* Stand-in for the OpenTok Android SDK (com.opentok.android): an error a session or publisher reports. */
package com.opentok.android;

public class OpentokError {

    private final String message;

    public OpentokError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
