/* Stand-in for the OpenTok Android SDK (com.opentok.android): a client's connection to a session. */
package com.opentok.android;

public class Connection {

    private final String connectionId;

    public Connection(String connectionId) {
        this.connectionId = connectionId;
    }

    public String getConnectionId() {
        return connectionId;
    }
}
