/* Stand-in for the OpenTok Android SDK (com.opentok.android): a media stream in a session. */
package com.opentok.android;

public class Stream {
}
