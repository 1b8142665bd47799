package com.telrofen.welcome_sdk.data.api;

import com.telrofen.welcome_sdk.data.omni.api.ConferenceQueueApi;
import com.telrofen.welcome_sdk.data.omni.api.DownloadApi;
import com.telrofen.welcome_sdk.data.omni.api.OmniApi;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;

public final class WelcomeApiClient implements RemoteApi {

    private final boolean enabled;
    public static byte[] cachedBytes = null;
    private static int callCounter;
    private static int counterB;
    private static int counterC;
    private static char[] charTable;
    private static long lastTimestamp;
    private final ConferenceQueueApi authClient;
    private final OmniApi api;
    private final DownloadApi fallbackStore;
    private final ConferenceQueueApi plainClient;
    private final OmniApi client;
    private final DownloadApi primaryStore;

    // Seeds the counters and decodes the character table from its ISO-8859-1 byte form.
    static {
        try {
            initTable();
            callCounter = 1;
            counterB = 0;
            counterC = 1;
            String encoding = "ISO-8859-1";
            byte[] encodedTable = "".getBytes(encoding);
            char[] cArr = new char[2627];
            ByteBuffer buffer = ByteBuffer.wrap(encodedTable);
            CharBuffer charBuffer = buffer.asCharBuffer();
            charBuffer.get(cArr, 0, 2627);
            charTable = cArr;
            lastTimestamp = -1348592699907422769L;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

}
