package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import reactive.internal.disposables.DisposableContainer;
import java.nio.ByteBuffer;

public final class WelcomeLocalDataSource implements SessionStore {

    public static byte[] keyBytes = null;
    public static int keyState;
    private static int flowCounterLow;
    private static int flowCounterHigh;
    private static int branchCounterLow;
    private static int branchCounterHigh;
    private static char[] encodedChars;
    private static long charKey;
    private final Application application;
    private final SharedPreferences preferences;
    private final WelcomeDatabase database;
    private DisposableContainer disposables;

    // Sets up the encoded character table used to decode the class's strings.
    static {
        try {
            keyState = 0;
            loadStaticKeys();
            flowCounterLow = 0;
            flowCounterHigh = 1;
            branchCounterLow = 0;
            branchCounterHigh = 1;
            char[] cs = new char[1814];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 1814);
            encodedChars = cs;
            charKey = -441040434664910805L;
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }
}
