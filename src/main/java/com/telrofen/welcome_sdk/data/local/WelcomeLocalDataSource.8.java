package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.remote.beans.FlowConfig;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;

import j.d.u.a;
import java.util.List;

// Preference keys are not stored as literals; each one is decoded at runtime by decodeString.
public final class WelcomeLocalDataSource implements SessionStore {
    /**
     * write and read are static, so every instance shares them. Each method derives one from the
     * other with a fixed step and % 128, which keeps both in 0..127.
     */
    private static int write;
    private static int read;
    private static char[] keyChars;
    private final Application application;
    private final SharedPreferences preferences;
    private final WelcomeDatabase database;
    private a disposables;

    /**
     * The key arguments come to seed 9795, length 17 (scroll friction is positive) and offset
     * 1129. That offset is where the last setRemoteConfig key ends (1097 + 32). 1129 + 17 = 1146
     * is the offset setCachedIdScanResult uses, so the live and cached results sit under different
     * keys.
     */
    @Override
    public final void setIdScanResult(IdScanResult result) {
        int step = read + 25;
        write = step % 128;
        int parity = step % 2;
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        char keySeed = (char) ((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 9795);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int keyLength = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 16;
        int keyOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 1129;
        Object[] keyOut = new Object[1];
        decodeString(keySeed, keyLength, keyOffset, keyOut);
        saveIdScanResult(((String) keyOut[0]).intern(), result);
        int nextStep = write + 29;
        read = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final void setCachedIdScanResult(IdScanResult result) {
        int step = read + 25;
        write = step % 128;
        int parity = step % 2;
        // getMirror('0') returns '0' itself, so the seed is 48 - 48 = 0.
        char keySeed = (char) (48 - AndroidCharacter.getMirror('0'));
        int keyLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 16;
        // indexOf finds nothing in an empty string, so the offset is 1145 + 1 = 1146.
        int keyOffset = 1145 - TextUtils.indexOf("", '0', 0);
        Object[] keyOut = new Object[1];
        decodeString(keySeed, keyLength, keyOffset, keyOut);
        saveIdScanResult(((String) keyOut[0]).intern(), result);
        int nextStep = read + 29;
        write = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int trap = 7 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final void setCallbackUrl(String url) {
        int step = write + 69;
        read = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        char keySeed = (char) (AndroidCharacter.getMirror('0') + 28609);
        int keyLength = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 12;
        int keyOffset = 296 - (android.os.Process.myTid() >> 22);
        Object[] keyOut = new Object[1];
        decodeString(keySeed, keyLength, keyOffset, keyOut);
        editor.putString(((String) keyOut[0]).intern(), url).apply();
        int nextStep = write + 95;
        read = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * The four limits share one editor chain and a single apply(), so they are queued as one edit
     * rather than four separate ones.
     */
    @Override
    public final void setRemoteConfig(FlowConfig config) {
        int step = write + 7;
        read = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        // Each key's offset here is the previous offset plus the previous length. For example,
        // 1009 + 28 = 1037, 1037 + 32 = 1069 and 1069 + 28 = 1097. A changed length has to be
        // matched by the offsets after it.
        char minLengthSeed = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 48630);
        int minLengthLength = TextUtils.lastIndexOf("", '0') + 29;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // elapsedRealtime is positive once the device is running, so the offset is 1010 - 1 =
        // 1009.
        int minLengthOffset = 1010 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] minLengthKey = new Object[1];
        decodeString(minLengthSeed, minLengthLength, minLengthOffset, minLengthKey);
        SharedPreferences.Editor withMinLength = editor.putInt(((String) minLengthKey[0]).intern(), config.getMinLength());
        char maxLengthSeed = (char) TextUtils.getTrimmedLength("");
        int maxLengthLength = View.combineMeasuredStates(0, 0) + 32;
        // lastIndexOf on an empty string returns -1, giving 1036 + 1 = 1037.
        int maxLengthOffset = 1036 - TextUtils.lastIndexOf("", '0');
        Object[] maxLengthKey = new Object[1];
        decodeString(maxLengthSeed, maxLengthLength, maxLengthOffset, maxLengthKey);
        SharedPreferences.Editor withMaxLength = withMinLength.putInt(((String) maxLengthKey[0]).intern(), config.getMaxLength());
        char minCountSeed = (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 50935);
        int minCountLength = View.resolveSizeAndState(0, 0, 0) + 28;
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int minCountOffset = 1069 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        Object[] minCountKey = new Object[1];
        decodeString(minCountSeed, minCountLength, minCountOffset, minCountKey);
        SharedPreferences.Editor withMinCount = withMaxLength.putInt(((String) minCountKey[0]).intern(), config.getMinCount());
        char maxCountSeed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
        int maxCountLength = View.getDefaultSize(0, 0) + 32;
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        // The comparison is against -1, not 0, so a thread time of 0 still gives 1 and the offset
        // 1097.
        int maxCountOffset = 1098 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] maxCountKey = new Object[1];
        decodeString(maxCountSeed, maxCountLength, maxCountOffset, maxCountKey);
        withMinCount.putInt(((String) maxCountKey[0]).intern(), config.getMaxCount()).apply();
        int nextStep = read + 117;
        write = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * This returns null when nothing is stored under the key it reads.
     */
    @Override
    public final String getCallbackUrl() {
        int step = write + 9;
        read = step % 128;
        SharedPreferences prefs;
        Object key;
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            prefs = preferences;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char keySeed = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 0);
            int keyLength = 103 - MotionEvent.axisFromString("");
            int keyOffset = 100 - (ViewConfiguration.getKeyRepeatDelay() + 74);
            Object[] keyOut = new Object[1];
            decodeString(keySeed, keyLength, keyOffset, keyOut);
            key = keyOut[0];
        } else {
            prefs = preferences;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char keySeed = (char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
            int keyLength = 14 - MotionEvent.axisFromString("");
            int keyOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 87;
            Object[] keyOut = new Object[1];
            decodeString(keySeed, keyLength, keyOffset, keyOut);
            key = keyOut[0];
        }
        String string = prefs.getString(((String) key).intern(), null);
        int nextStep = read + 41;
        write = nextStep % 128;
        int nextParity = nextStep % 2;
        return string;
    }

    @Override
    public final void setSuffix(String suffix) {
        int step = read + 105;
        write = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        char keySeed = (char) (ViewConfiguration.getTapTimeout() >> 16);
        int keyLength = 18 - ExpandableListView.getPackedPositionGroup(0L);
        int keyOffset = (ViewConfiguration.getTouchSlop() >> 8) + 174;
        Object[] keyOut = new Object[1];
        decodeString(keySeed, keyLength, keyOffset, keyOut);
        editor.putString(((String) keyOut[0]).intern(), suffix).apply();
        int nextStep = write + 37;
        read = nextStep % 128;
        if ((nextStep % 2 == 0 ? 6 : 92) != 6) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * This must build the same key as setFaceMatched, or the flag always reads back as its false
     * default. Here the seed is 6544 - 0, the length 0 + 23 and the offset 1308 - 0. There they
     * are 6544 + 0, 23 - 0 and -1 + 1309. The result is seed 6544, length 23, offset 1308 on both
     * sides.
     */
    @Override
    public final boolean isFaceMatched() {
        int step = write + 55;
        read = step % 128;
        int parity = step % 2;
        SharedPreferences prefs = preferences;
        char keySeed = (char) (6544 - Drawable.resolveOpacity(0, 0));
        int keyLength = View.getDefaultSize(0, 0) + 23;
        int keyOffset = 1308 - TextUtils.indexOf("", "");
        Object[] keyOut = new Object[1];
        decodeString(keySeed, keyLength, keyOffset, keyOut);
        boolean matched = prefs.getBoolean(((String) keyOut[0]).intern(), false);
        int nextStep = write + 55;
        read = nextStep % 128;
        int nextParity = nextStep % 2;
        return matched;
    }

    /**
     * The delete is handed to the database chain and its result is added to disposables; success
     * and failure each go to their own handler.
     */
    @Override
    public final void removeFace(String faceId) {
        int step = read + 69;
        write = step % 128;
        int parity = step % 2;
        disposables.c(database.faceDao().deleteFace(faceId).s(j.d.a0.a.c()).q(() -> onFaceRemoved(), error -> logRemoveFaceError(error)));
        int nextStep = read + 103;
        write = nextStep % 128;
        if ((nextStep % 2 != 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * A null idType removes the stored entry, and any other value stores its ordinal. Reordering
     * the IdScan.IdType constants therefore changes what previously stored numbers mean.
     */
    @Override
    public final void setIdType(IdScan.IdType idType) {
        int counter = WelcomeLocalDataSource.write;
        int step = counter + 81;
        read = step % 128;
        int parity = step % 2;
        // Both branches build the same key, so the removal clears exactly what putInt writes. The
        // seed is 260 on both sides (48 + 212 on the put side). The length is 21 (22 - 1 once
        // uptime is positive), and the offset is 1484.
        if ((idType == null ? 21 : 58) != 58) {
            counter += 81;
            read = counter % 128;
            int counterParity = counter % 2;
            SharedPreferences.Editor editor = preferences.edit();
            char keySeed = (char) (260 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
            int keyLength = 21 - ExpandableListView.getPackedPositionGroup(0L);
            int keyOffset = 1484 - ExpandableListView.getPackedPositionType(0L);
            Object[] keyOut = new Object[1];
            decodeString(keySeed, keyLength, keyOffset, keyOut);
            editor.remove(((String) keyOut[0]).intern()).apply();
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        char keySeed = (char) (AndroidCharacter.getMirror('0') + 212);
        long uptimeMillis = SystemClock.uptimeMillis();
        int keyLength = 22 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
        int keyOffset = ExpandableListView.getPackedPositionGroup(0L) + 1484;
        Object[] keyOut = new Object[1];
        decodeString(keySeed, keyLength, keyOffset, keyOut);
        editor.putInt(((String) keyOut[0]).intern(), idType.ordinal()).apply();
    }

    /**
     * insertFaces is not called here. It is passed as the callback of deleteAllFaces, alongside
     * error logging, and the list is captured for that later call.
     */
    @Override
    public final void setFaces(List<FaceInfo> faces) {
        int step = read + 9;
        write = step % 128;
        if ((step % 2 != 0 ? 57 : 51) != 51) {
            WelcomeLocalDataSource self = this;
            disposables.c(database.faceDao().deleteAllFaces().s(j.d.a0.a.c()).q(() -> self.insertFaces(faces), error -> logSetFacesError(error)));
            try {
                int trap = 98 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            WelcomeLocalDataSource self = this;
            disposables.c(database.faceDao().deleteAllFaces().s(j.d.a0.a.c()).q(() -> self.insertFaces(faces), error -> logSetFacesError(error)));
        }
    }

    /**
     * This returns false when the flag has never been written. The offset is 1330 + 1 = 1331,
     * which is the end of the face-matched key (1308 + 23).
     */
    @Override
    public final boolean isRegistered() {
        int step = write + 65;
        read = step % 128;
        int parity = step % 2;
        SharedPreferences prefs = preferences;
        char keySeed = (char) (65473 - (ViewConfiguration.getEdgeSlop() >> 16));
        int keyLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 42;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int keyOffset = (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 1330;
        Object[] keyOut = new Object[1];
        decodeString(keySeed, keyLength, keyOffset, keyOut);
        boolean registered = prefs.getBoolean(((String) keyOut[0]).intern(), false);
        int nextStep = write + 41;
        read = nextStep % 128;
        if ((nextStep % 2 == 0 ? 35 : 83) != 83) {
            try {
                int length = ((Object[]) null).length;
                return registered;
            } catch (Throwable e) {
                throw e;
            }
        }
        return registered;
    }

    @Override
    public final void setReferenceId(String id) {
        int step = read + 83;
        write = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        char keySeed = (char) Color.alpha(0);
        int keyLength = 15 - TextUtils.indexOf("", "", 0);
        int keyOffset = TextUtils.getOffsetBefore("", 0) + 229;
        Object[] keyOut = new Object[1];
        decodeString(keySeed, keyLength, keyOffset, keyOut);
        editor.putString(((String) keyOut[0]).intern(), id).apply();
        int nextStep = read + 43;
        write = nextStep % 128;
        if ((nextStep % 2 == 0 ? 78 : 0) != 78) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final j.d.i_2<List<FaceInfo>> getFacesByTag(String tag) {
        int step = write + 125;
        read = step % 128;
        j.d.i_2<List<FaceInfo>> faces;
        if ((step % 2 == 0 ? 81 : 58) != 58) {
            faces = database.faceDao().getFaces(tag).h(j.d.a0.a.c());
            try {
                int trap = 78 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            faces = database.faceDao().getFaces(tag).h(j.d.a0.a.c());
        }
        int nextStep = write + 29;
        read = nextStep % 128;
        int nextParity = nextStep % 2;
        return faces;
    }

    @Override
    public final void setEnabled(boolean enabled) {
        int step = write + 35;
        read = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        char keySeed = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        long uptimeMillis = SystemClock.uptimeMillis();
        int keyLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 44;
        int keyOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1413;
        Object[] keyOut = new Object[1];
        decodeString(keySeed, keyLength, keyOffset, keyOut);
        editor.putBoolean(((String) keyOut[0]).intern(), enabled).apply();
        int nextStep = read + 117;
        write = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * An offset of 287 and a length of 9 end at 296, where setCallbackUrl's key starts.
     */
    @Override
    public final void setStoredString(String value) {
        int step = write + 41;
        read = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        char keySeed = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
        int keyLength = 9 - (ViewConfiguration.getEdgeSlop() >> 16);
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int keyOffset = 287 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
        Object[] keyOut = new Object[1];
        decodeString(keySeed, keyLength, keyOffset, keyOut);
        editor.putString(((String) keyOut[0]).intern(), value).apply();
        int nextStep = read + 85;
        write = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final void setFaceMatched(boolean matched) {
        int step = write + 79;
        read = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        char keySeed = (char) (Gravity.getAbsoluteGravity(0, 0) + 6544);
        int keyLength = 23 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int keyOffset = MotionEvent.axisFromString("") + 1309;
        Object[] keyOut = new Object[1];
        decodeString(keySeed, keyLength, keyOffset, keyOut);
        editor.putBoolean(((String) keyOut[0]).intern(), matched).apply();
        int nextStep = read + 69;
        write = nextStep % 128;
        if ((nextStep % 2 != 0 ? 4 : 76) != 76) {
            try {
                int trap = 28 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void setExtraString(String value) {
        int step = write + 57;
        read = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        char keySeed = (char) ((ViewConfiguration.getKeyRepeatTimeout() >> 16) + 48444);
        int keyLength = View.MeasureSpec.getMode(0) + 20;
        int keyOffset = TextUtils.lastIndexOf("", '0', 0) + 355;
        Object[] keyOut = new Object[1];
        decodeString(keySeed, keyLength, keyOffset, keyOut);
        editor.putString(((String) keyOut[0]).intern(), value).apply();
        int nextStep = write + 53;
        read = nextStep % 128;
        if ((nextStep % 2 == 0 ? 4 : 40) != 40) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
