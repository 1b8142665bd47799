package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.commons.utils.CryptoUtils;
import com.telrofen.welcome_sdk.results.IdScanResult;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Stores session state in the app's SharedPreferences. Every key is rebuilt by decodeString on
 * each call and then interned. A reader and a writer of one field must decode to the same key, or
 * they touch different entries.
 */
public final class WelcomeLocalDataSource implements SessionStore {
    // Counters that drive the parity checks guarding the null-dereference branches.
    private static int callCounter;
    /**
     * Both counters stay in 0..127 because every update applies % 128. Each method advances one
     * counter from the value of the other.
     */
    private static int cursorSecond;
    private static char[] keyChars;
    private final Application application;
    private final SharedPreferences preferences;

    @Override
    public final File getBackImageFile() {
        // getExternalFilesDir returns null when shared storage is unavailable. new File(null,
        // name) then resolves the folder name against the working directory.
        File picturesDir = application.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        char seed = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 48143);
        int length = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int offset = android.os.Process.myPid() >> 22;
        Object[] out = new Object[1];
        decodeString(seed, length, offset, out);
        String folderName = ((String) out[0]).intern();
        File file = new File(picturesDir, folderName);
        // mkdirs runs only when the folder is missing, so later calls return the same folder
        // untouched.
        if (!file.exists()) {
            int next = callCounter + 115;
            cursorSecond = next % 128;
            boolean trap = next % 2 == 0;
            file.mkdirs();
            if (trap) {
                ((Object) null).hashCode();
            }
        }
        int next = cursorSecond + 21;
        callCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
        return file;
    }

    @Override
    public final SessionConfig getSessionConfig() {
        SessionConfig.Builder builder = new SessionConfig.Builder();
        char seed = (char) (65513 - TextUtils.indexOf("", "", 0, 0));
        int length = (ViewConfiguration.getScrollBarSize() >> 8) + 23;
        int offset = 390 - MotionEvent.axisFromString("");
        Object[] out = new Object[1];
        decodeString(seed, length, offset, out);
        // A missing interview id comes back as an empty string, not null.
        builder = builder.setInterviewId(preferences.getString(((String) out[0]).intern(), ""));

        seed = (char) (55566 - Color.blue(0));
        length = (android.os.Process.myTid() >> 22) + 27;
        offset = TextUtils.indexOf("", '0', 0, 0) + 415;
        out = new Object[1];
        decodeString(seed, length, offset, out);
        builder = builder.setConfigurationId(preferences.getString(((String) out[0]).intern(), ""));

        seed = (char) (-1 - android.os.Process.getGidForName(""));
        length = MotionEvent.axisFromString("") + 26;
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 484;
        out = new Object[1];
        decodeString(seed, length, offset, out);
        String regionKey = ((String) out[0]).intern();
        seed = (char) (6704 - (ViewConfiguration.getKeyRepeatTimeout() >> 16));
        length = 3 - (ViewConfiguration.getEdgeSlop() >> 16);
        offset = 531 - Color.argb(0, 0, 0, 0);
        out = new Object[1];
        decodeString(seed, length, offset, out);
        // Region is the only field whose fallback is not "". When no region is stored, the string
        // from the second decodeString call is used instead.
        builder = builder.setRegionIsoCode(preferences.getString(regionKey, ((String) out[0]).intern()));

        seed = (char) (7812 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        length = 20 - TextUtils.indexOf("", '0');
        offset = Gravity.getAbsoluteGravity(0, 0) + 510;
        out = new Object[1];
        decodeString(seed, length, offset, out);
        // Queue name is read last, and build() runs once after all four fields are set.
        SessionConfig config = builder.setQueueName(preferences.getString(((String) out[0]).intern(), "")).build();
        int next = cursorSecond + 119;
        callCounter = next % 128;
        int parity = next % 2;
        return config;
    }

    /**
     * Null or empty paths are written as given. Any other path is encrypted with
     * CryptoUtils.getSecretKey first. The key is the sha1Hex of the decoded name, whereas the
     * other setters use the decoded name itself.
     */
    @Override
    public final void setFrontImagePath(String s) {
        try {
            if (TextUtils.isEmpty(s)) {
                SharedPreferences.Editor editor = preferences.edit();
                char seed = (char) Drawable.resolveOpacity(0, 0);
                int length = 9 - MotionEvent.axisFromString("");
                int offset = KeyEvent.getDeadChar(0, 0) + 102;
                Object[] out = new Object[1];
                decodeString(seed, length, offset, out);
                // SharedPreferences treats putString with null as a removal, so a null path clears
                // the entry while "" stores an empty string.
                editor.putString(CryptoUtils.sha1Hex(((String) out[0]).intern()), s).apply();
                return;
            }
            int next = callCounter + 117;
            cursorSecond = next % 128;
            int parity = next % 2;
            // The cipher output is saved as Arrays.toString text, for example "[12, -3, 45]". A
            // reader has to parse that bracketed list back into values before decrypting.
            String encrypted = Arrays.toString(CryptoUtils.encrypt(s, CryptoUtils.getSecretKey()));
            SharedPreferences.Editor editor = preferences.edit();
            char seed = (char) Color.alpha(0);
            int length = KeyEvent.keyCodeFromString("") + 10;
            int offset = TextUtils.indexOf("", "", 0) + 102;
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            // apply() updates the in-memory map at once and writes to disk in the background. No
            // success or failure is reported back.
            editor.putString(CryptoUtils.sha1Hex(((String) out[0]).intern()), encrypted).apply();
        } catch (NoSuchAlgorithmException e) {
            // Any crypto or encoding failure is logged and the method returns without writing, so
            // the previously stored value stays in place.
            t.a.a.d(e);
            return;
        } catch (NoSuchPaddingException e) {
            t.a.a.d(e);
            return;
        } catch (InvalidKeyException e) {
            t.a.a.d(e);
            return;
        } catch (IllegalBlockSizeException e) {
            t.a.a.d(e);
            return;
        } catch (BadPaddingException e) {
            t.a.a.d(e);
            return;
        } catch (UnsupportedEncodingException e) {
            t.a.a.d(e);
            return;
        }
        int next = cursorSecond + 59;
        callCounter = next % 128;
        if (next % 2 != 0) {
            int nullLength = ((Object[]) null).length;
        }
    }

    @Override
    public final void setBackImagePath(String s) {
        int next = callCounter + 25;
        cursorSecond = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor editor = preferences.edit();
        char seed = (char) TextUtils.getCapsMode("", 0, 0);
        int length = 20 - MotionEvent.axisFromString("");
        int offset = TextUtils.indexOf("", '0', 0) + 51;
        Object[] out = new Object[1];
        decodeString(seed, length, offset, out);
        // The back image path is stored as given, without the encryption used for the front image
        // path. A null path removes the entry.
        editor.putString(((String) out[0]).intern(), s).apply();
        next = callCounter + 71;
        cursorSecond = next % 128;
        parity = next % 2;
    }

    @Override
    public final void setSelfiePath(String s) {
        int next = cursorSecond + 117;
        callCounter = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor editor = preferences.edit();
        char seed = (char) (View.resolveSize(0, 0) + 42173);
        int length = 13 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int offset = (KeyEvent.getMaxKeyCode() >> 16) + 341;
        Object[] out = new Object[1];
        decodeString(seed, length, offset, out);
        // Stored as given. A null path removes the entry.
        editor.putString(((String) out[0]).intern(), s).apply();
        next = cursorSecond + 19;
        callCounter = next % 128;
        if (next % 2 != 0) {
            int nullLength = ((Object[]) null).length;
        }
    }

    @Override
    public final void setVerified(boolean z) {
        int next = callCounter + 75;
        cursorSecond = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor editor = preferences.edit();
        char seed = (char) (TextUtils.indexOf("", '0') + 1);
        int length = TextUtils.getCapsMode("", 0, 0) + 26;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int offset = 1459 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] out = new Object[1];
        decodeString(seed, length, offset, out);
        // Overwrites any earlier flag. isComplete and the other boolean readers do not share this
        // key unless their arguments decode to the same name.
        editor.putBoolean(((String) out[0]).intern(), z).apply();
        next = callCounter + 43;
        cursorSecond = next % 128;
        parity = next % 2;
    }

    @Override
    public final void setLastError(String s) {
        int next = cursorSecond + 125;
        callCounter = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor editor = preferences.edit();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 9;
        int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 192;
        Object[] out = new Object[1];
        decodeString((char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)), length, offset, out);
        // A null error removes the stored error rather than storing "null".
        editor.putString(((String) out[0]).intern(), s).apply();
        next = cursorSecond + 111;
        callCounter = next % 128;
        if (next % 2 != 0) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public final boolean isComplete() {
        int next = cursorSecond + 47;
        callCounter = next % 128;
        int parity = next % 2;
        char seed = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
        int length = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 40;
        int offset = 1373 - (ViewConfiguration.getFadingEdgeLength() >> 16);
        Object[] out = new Object[1];
        decodeString(seed, length, offset, out);
        // With no stored value the session counts as complete, because the default here is true.
        boolean z = preferences.getBoolean(((String) out[0]).intern(), true);
        next = cursorSecond + 7;
        callCounter = next % 128;
        parity = next % 2;
        return z;
    }

    @Override
    public final void setComplete(boolean z) {
        int next = cursorSecond + 53;
        callCounter = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor editor = preferences.edit();
        char seed = (char) TextUtils.indexOf("", "", 0, 0);
        int length = TextUtils.lastIndexOf("", '0', 0, 0) + 41;
        int offset = 1373 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] out = new Object[1];
        decodeString(seed, length, offset, out);
        // isComplete and setComplete build their decode arguments from different calls. The flag
        // only round-trips if both decode to the same key.
        editor.putBoolean(((String) out[0]).intern(), z).apply();
        next = cursorSecond + 51;
        callCounter = next % 128;
        if (next % 2 != 0) {
            int nullLength = ((Object[]) null).length;
        }
    }

    @Override
    public final void setTransactionId(String s) {
        int next = cursorSecond + 107;
        callCounter = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor editor = preferences.edit();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        float maxVolume = AudioTrack.getMaxVolume();
        int length = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 12;
        int offset = 202 - (android.os.Process.myPid() >> 22);
        Object[] out = new Object[1];
        decodeString((char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) - 1), length, offset, out);
        // Stored as given. A null id removes the entry.
        editor.putString(((String) out[0]).intern(), s).apply();
        next = callCounter + 65;
        cursorSecond = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public final void setToken(String s) {
        int next = callCounter + 35;
        cursorSecond = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor editor = preferences.edit();
        char seed = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
        int length = (ViewConfiguration.getTouchSlop() >> 8) + 15;
        int offset = 87 - TextUtils.indexOf("", "", 0);
        Object[] out = new Object[1];
        decodeString(seed, length, offset, out);
        // The token is stored as given, without the encryption applied to the front image path. A
        // null token removes the entry.
        editor.putString(((String) out[0]).intern(), s).apply();
        next = callCounter + 31;
        cursorSecond = next % 128;
        if (next % 2 == 0) {
            int nullLength = ((Object[]) null).length;
        }
    }

    @Override
    public final File getSelfieFile() {
        // The selfie folder sits under the Downloads directory, not under Pictures like the back
        // image folder. The same null-directory case applies.
        File downloadsDir = application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        char seed = (char) (48143 - Drawable.resolveOpacity(0, 0));
        int length = 5 - android.os.Process.getGidForName("");
        float maxVolume = AudioTrack.getMaxVolume();
        int offset = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1;
        Object[] out = new Object[1];
        decodeString(seed, length, offset, out);
        String folderName = ((String) out[0]).intern();
        File file = new File(downloadsDir, folderName);
        if (!file.exists()) {
            int next = cursorSecond + 123;
            callCounter = next % 128;
            int parity = next % 2;
            // Created on first use only. Later calls return the existing folder.
            file.mkdirs();
            next = callCounter + 117;
            cursorSecond = next % 128;
            parity = next % 2;
        }
        return file;
    }

    @Override
    public final String getUserId() {
        int next = cursorSecond + 117;
        callCounter = next % 128;
        int parity = next % 2;
        char seed = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
        int length = 14 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
        int offset = (ViewConfiguration.getTouchSlop() >> 8) + 215;
        Object[] out = new Object[1];
        decodeString(seed, length, offset, out);
        // Returns null, not "", when no user id was ever stored, so callers must handle null.
        String value = preferences.getString(((String) out[0]).intern(), null);
        next = cursorSecond + 1;
        callCounter = next % 128;
        if (next % 2 != 0) {
            int quotient = 89 / 0;
        }
        return value;
    }

    @Override
    public final void setRegistered(boolean z) {
        int next = cursorSecond + 43;
        callCounter = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor editor = preferences.edit();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int length = TextUtils.indexOf("", "", 0) + 44;
        long uptimeMillis = SystemClock.uptimeMillis();
        int offset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 440;
        Object[] out = new Object[1];
        decodeString((char) (1 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1)), length, offset, out);
        // Overwrites any earlier registration flag. Nothing here reads it back.
        editor.putBoolean(((String) out[0]).intern(), z).apply();
        next = cursorSecond + 111;
        callCounter = next % 128;
        if (next % 2 != 0) {
            int quotient = 9 / 0;
        }
    }

    @Override
    public final void setStatus(String s) {
        int next = cursorSecond + 77;
        callCounter = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor editor = preferences.edit();
        char seed = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 17;
        int offset = 373 - MotionEvent.axisFromString("");
        Object[] out = new Object[1];
        decodeString(seed, length, offset, out);
        // Stored as given. A null status removes the entry.
        editor.putString(((String) out[0]).intern(), s).apply();
        next = callCounter + 89;
        cursorSecond = next % 128;
        if (next % 2 == 0) {
            int nullLength = ((Object[]) null).length;
        }
    }

    @Override
    public final void setLocale(String s) {
        int next = callCounter + 77;
        cursorSecond = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor editor = preferences.edit();
        char seed = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 58954);
        int length = (ViewConfiguration.getTouchSlop() >> 8) + 20;
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 856;
        Object[] out = new Object[1];
        decodeString(seed, length, offset, out);
        // Stored as given. A null locale removes the entry.
        editor.putString(((String) out[0]).intern(), s).apply();
        next = cursorSecond + 27;
        callCounter = next % 128;
        parity = next % 2;
    }

    @Override
    public final IdScanResult getIdScanResult() {
        int next = callCounter + 19;
        cursorSecond = next % 128;
        int parity = next % 2;
        char seed = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 9795);
        int length = (ViewConfiguration.getTouchSlop() >> 8) + 17;
        int offset = 1128 - ImageFormat.getBitsPerPixel(0);
        Object[] out = new Object[1];
        decodeString(seed, length, offset, out);
        // Reading and parsing the stored result are left to loadIdScanResult. This method only
        // supplies the decoded key.
        IdScanResult result = loadIdScanResult(((String) out[0]).intern());
        next = cursorSecond + 43;
        callCounter = next % 128;
        parity = next % 2;
        return result;
    }
}
