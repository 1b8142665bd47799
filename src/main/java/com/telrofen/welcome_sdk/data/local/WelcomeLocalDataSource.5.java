package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.Process;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.commons.utils.CryptoUtils;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.modules.IdScan;

import j.d.u.a;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

// Reads and writes session and region values in shared preferences and the local database.
// Preference keys are produced at runtime by decodeString; the static counters are updated on
// every call, and some of their parities abort the call with an exception.
public final class WelcomeLocalDataSource implements SessionStore {

    /**
     * Both counters stay in 0..127 because every update is taken mod 128; a method's branch
     * depends on the parity of the sum before the mod.
     */
    private static int callCounter = 0;
    private static int cursorSecond = 0;
    private static char[] charTable;
    private final Application application;
    private final SharedPreferences preferences;
    private final WelcomeDatabase database;
    private a disposables;

    @Override
    public final void setRegion(Region region) {
        // decodeString fills slot 0 of the array it is given, and every caller reads the key from
        // there.
        int i = callCounter + 123;
        cursorSecond = i % 128;
        int i2 = i % 2;
        SharedPreferences.Editor edit = this.preferences.edit();
        
        // getPackedPositionChild(0L) is -1 for a group position, so the char is (-1) - (-1) = 0.
        int i3 = (-1) - ExpandableListView.getPackedPositionChild(0L);
        // Thread ids stay below 2^22, so the shift gives 0 and the length is 23.
        int myTid = (Process.myTid() >> 22) + 23;
        float length = PointF.length(0.0f, 0.0f);
        Object[] objArr = new Object[1];
        // PointF.length(0, 0) is 0, so the start offset stays at 955; getRegion reads the label
        // under offset 955 too.
        decodeString((char) i3, myTid, 955 - (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)), objArr);
        String intern = ((String) objArr[0]).intern();
        char indexOf = (char) TextUtils.indexOf("", "");
        Object[] objArr2 = new Object[1];
        // Both getOffsetBefore calls return 0, giving length 25 and offset 485.
        decodeString(indexOf, 25 - TextUtils.getOffsetBefore("", 0), TextUtils.getOffsetBefore("", 0) + 485, objArr2);
        Object[] objArr3 = new Object[1];
        // lastIndexOf on "" is -1, so the length is 22 + 1 = 23 and the offset is 978.
        decodeString((char) (ViewConfiguration.getWindowTouchSlop() >> 8), 22 - TextUtils.lastIndexOf("", '0'), TextUtils.indexOf("", "", 0) + 978, objArr3);
        // All three fields go into one editor, so a single apply() writes them together and
        // readers never see a half-updated region.
        edit.putString(intern, region.getLabel()).putString(((String) objArr2[0]).intern(), region.getCode()).putString(((String) objArr3[0]).intern(), region.getEmoji());
        edit.apply();
        int i4 = callCounter + 59;
        cursorSecond = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 83 / 0;
        }
    }

    @Override
    public final void setName(String str) {
        int i = cursorSecond + 49;
        callCounter = i % 128;
        int i2 = i % 2;
        SharedPreferences.Editor edit = this.preferences.edit();
        // lastIndexOf on "" is -1, so the char is (-1) - (-1) = 0; the offset becomes 321 + 1 =
        // 322.
        int lastIndexOf = (-1) - TextUtils.lastIndexOf("", '0', 0);
        int myPid = (Process.myPid() >> 22) + 19;
        Object[] objArr = new Object[1];
        decodeString((char) lastIndexOf, myPid, 321 - TextUtils.lastIndexOf("", '0', 0, 0), objArr);
        edit.putString(((String) objArr[0]).intern(), str).apply();
        int i3 = callCounter + 97;
        cursorSecond = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 71 / 0;
        }
    }

    @Override
    public final void setSurname(String str) {
        int i = cursorSecond + 21;
        callCounter = i % 128;
        int i2 = i % 2;
        SharedPreferences.Editor edit = this.preferences.edit();
        // The default scroll delay is far below 2^16, so the shift yields 0.
        int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay() >> 16;
        // resolveOpacity(0, 0) returns 0, so the length is 11.
        int resolveOpacity = 11 - Drawable.resolveOpacity(0, 0);
        Object[] objArr = new Object[1];
        decodeString((char) scrollDefaultDelay, resolveOpacity, 257 - Color.argb(0, 0, 0, 0), objArr);
        edit.putString(((String) objArr[0]).intern(), str).apply();
        int i3 = callCounter + 97;
        cursorSecond = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final String getDocumentNumber() {
        int i = callCounter + 95;
        cursorSecond = i % 128;
        SharedPreferences sharedPreferences;
        Object[] objArr = new Object[1];
        if (i % 2 != 0) {
            sharedPreferences = this.preferences;
            int jumpTapTimeout = ViewConfiguration.getJumpTapTimeout() >> 16;
            double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int length = (quartSec > 0.0 ? 1 : (quartSec == 0.0 ? 0 : -1)) + 19;
            decodeString((char) (jumpTapTimeout + 31751), length, Color.argb(0, 0, 0, 0) + 877, objArr);
        } else {
            sharedPreferences = this.preferences;
            char jumpTapTimeout = (char) ((ViewConfiguration.getJumpTapTimeout() << 109) * 4134);
            double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int length = (quartSec > 0.0 ? 1 : (quartSec == 0.0 ? 0 : -1)) + 118;
            decodeString(jumpTapTimeout, length, 23871 << Color.argb(1, 0, 1, 0), objArr);
        }
        // Returns null when no document number has been stored.
        return sharedPreferences.getString(((String) objArr[0]).intern(), null);
    }

    @Override
    public final String getBirthDate() {
        int i = cursorSecond + 73;
        callCounter = i % 128;
        int i2 = i % 2;
        SharedPreferences sharedPreferences;
        Object[] objArr = new Object[1];
        if (i2 == 0) {
            sharedPreferences = this.preferences;
            char lastIndexOf = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
            long uptimeMillis = SystemClock.uptimeMillis();
            // uptimeMillis is positive while the device runs, so the length is 22 - 1 = 21.
            int length = 22 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1));
            decodeString(lastIndexOf, length, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 50, objArr);
        } else {
            sharedPreferences = this.preferences;
            char lastIndexOf = (char) (-1 >> TextUtils.lastIndexOf("", '&', 0, 0));
            long uptimeMillis = SystemClock.uptimeMillis();
            int length = 3 >> (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1));
            decodeString(lastIndexOf, length, 81 << (ViewConfiguration.getScrollBarFadeDuration() >> 84), objArr);
        }
        String string = sharedPreferences.getString(((String) objArr[0]).intern(), null);
        int i3 = callCounter + 123;
        cursorSecond = i3 % 128;
        if (i3 % 2 != 0) {
            return string;
        }
        int length = ((Object[]) null).length;
        return string;
    }

    @Override
    public final String getSessionId() {
        int i = cursorSecond + 33;
        callCounter = i % 128;
        int i2 = i % 2;
        // The session id is stored as a list of signed byte values, encrypted, under the SHA-1 hex
        // of a decoded name.
        try {
            char myTid = (char) (Process.myTid() >> 22);
            // indexOf on "" is -1, giving length 10; a positive scroll friction makes the offset
            // 103 - 1 = 102.
            int indexOf = 9 - TextUtils.indexOf("", '0', 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] keyArr = new Object[1];
            decodeString(myTid, indexOf, 103 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)), keyArr);
            // A missing entry skips decryption and returns null.
            String string = this.preferences.getString(CryptoUtils.sha1Hex(((String) keyArr[0]).intern()), null);
            if (!(string == null)) {
                // Drops the first and last character. The stored value must have at least two
                // characters, or substring throws, and that exception is not caught here.
                String substring = string.substring(1, string.length() - 1);
                float pointLength = PointF.length(0.0f, 0.0f);
                char length = (char) ((pointLength > 0.0f ? 1 : (pointLength == 0.0f ? 0 : -1)) + 27730);
                int keyRepeatTimeout = 2 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                Object[] objArr = new Object[1];
                // getPackedPositionType(0L) is 0, so this separator is read from offset 112 with
                // length 2.
                decodeString(length, keyRepeatTimeout, 112 - ExpandableListView.getPackedPositionType(0L), objArr);
                String[] split = substring.split(((String) objArr[0]).intern());
                byte[] bArr = new byte[split.length];
                int i4 = cursorSecond + 79;
                callCounter = i4 % 128;
                int i5 = i4 % 2;
                for (int i3 = 0; i3 < split.length; i3++) {
                    // Each part must parse as a byte in -128..127; a NumberFormatException is not
                    // among the caught types.
                    bArr[i3] = Byte.parseByte(split[i3]);
                }
                // The decryption key comes from CryptoUtils.getSecretKey(), so values written
                // under a different key fail here.
                return CryptoUtils.decrypt(bArr, CryptoUtils.getSecretKey());
            }
        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm is logged and yields null at once.
            t.a.a.d(e);
            return null;
        } catch (InvalidKeyException | NoSuchPaddingException | BadPaddingException | UnsupportedEncodingException | IllegalBlockSizeException e2) {
            // Other crypto failures only print the trace, then fall through to return null.
            e2.printStackTrace();
        }
        return null;
    }

    @Override
    public final void setBirthDate(String str) {
        int i = callCounter + 91;
        cursorSecond = i % 128;
        int i2 = i % 2;
        SharedPreferences.Editor edit = this.preferences.edit();
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] objArr = new Object[1];
        // The char is 58451 - 0; getMaxVolume() is 1.0, so the offset is 935 + 1 = 936 and the
        // length 19.
        decodeString((char) (58451 - TextUtils.indexOf("", "", 0, 0)), Drawable.resolveOpacity(0, 0) + 19, (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 935, objArr);
        edit.putString(((String) objArr[0]).intern(), str).apply();
        int i3 = callCounter + 53;
        cursorSecond = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void addFace(FaceInfo faceInfo) {
        int i = callCounter + 25;
        cursorSecond = i % 128;
        if (i % 2 != 0) {
            
            this.disposables.c(this.database.faceInfoDao().insert(faceInfo).s(j.d.a0.a.c()).q(() -> logNotice(), e1 -> logThrowableSimple(e1)));
        } else {
            this.disposables.c(this.database.faceInfoDao().insert(faceInfo).s(j.d.a0.a.c()).q(() -> logNotice(), e1 -> logThrowableSimple(e1)));
            Object obj = null;
            obj.hashCode();
        }
    }

    @Override
    public final IdScan.IdType findIdType(IdCategory category) {
        int i = callCounter + 77;
        cursorSecond = i % 128;
        int i2 = i % 2;
        int i3;
        if (i2 == 0) {
            // The stored int is an ordinal into IdScan.IdType.values(), so reordering that enum
            // changes what stored values mean. A value at or past the enum's size would throw
            // ArrayIndexOutOfBoundsException.
            i3 = this.preferences.getInt(categoryLabel(category), -1);
            int i5 = 47 / 0;
            if (i3 >= 0) {
                return IdScan.IdType.values()[i3];
            }
        } else {
            // -1 is the absent marker; any negative value falls through to null.
            i3 = this.preferences.getInt(categoryLabel(category), -1);
            if (!(i3 < 0)) {
                return IdScan.IdType.values()[i3];
            }
        }
        int i6 = callCounter + 17;
        cursorSecond = i6 % 128;
        if (i6 % 2 == 0) {
            Object obj = null;
            obj.hashCode();
        }
        return null;
    }

    @Override
    public final String getNationality() {
        int i = cursorSecond + 101;
        callCounter = i % 128;
        SharedPreferences sharedPreferences;
        Object[] objArr = new Object[1];
        if (i % 2 != 0) {
            sharedPreferences = this.preferences;
            int blue = Color.blue(0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int friction = (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) + 101;
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            decodeString((char) blue, friction, 4573 - (actionKeyTimeout < 1L ? -1 : (actionKeyTimeout == 1L ? 0 : 1)), objArr);
        } else {
            sharedPreferences = this.preferences;
            int blue2 = Color.blue(0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int friction = (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) + 17;
            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            decodeString((char) blue2, friction, (actionKeyTimeout < 0L ? -1 : (actionKeyTimeout == 0L ? 0 : 1)) + 173, objArr);
        }
        return sharedPreferences.getString(((String) objArr[0]).intern(), null);
    }

    @Override
    public final Region getRegion() {
        // Each of the three fields falls back to a decoded default when absent, so the returned
        // Region never holds a null read from preferences.
        SharedPreferences sharedPreferences = this.preferences;
        char scrollDefaultDelay = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        // Format 0 is UNKNOWN, for which getBitsPerPixel returns -1, so the length is 23, as in
        // setRegion.
        int bitsPerPixel = ImageFormat.getBitsPerPixel(0) + 24;
        double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] objArr = new Object[1];
        decodeString(scrollDefaultDelay, bitsPerPixel, 955 - (quartSec > 0.0 ? 1 : (quartSec == 0.0 ? 0 : -1)), objArr);
        String intern = ((String) objArr[0]).intern();
        Object[] objArr2 = new Object[1];
        decodeString((char) ((ViewConfiguration.getScrollBarSize() >> 8) + 55186), (ViewConfiguration.getLongPressTimeout() >> 16) + 6, Color.green(0) + 1001, objArr2);
        String string = sharedPreferences.getString(intern, ((String) objArr2[0]).intern());
        SharedPreferences sharedPreferences2 = this.preferences;
        char rgb = (char) (-16777216 - Color.rgb(0, 0, 0));
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        int position = (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)) + 25;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] objArr3 = new Object[1];
        // elapsedRealtime is positive after boot, so the offset is 484 + 1 = 485, the same key
        // offset setRegion writes the code under.
        decodeString(rgb, position, (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 484, objArr3);
        String intern2 = ((String) objArr3[0]).intern();
        Object[] objArr4 = new Object[1];
        // getMirror('0') returns '0' (48), so the length is 3; Color.rgb(0, 0, 0) is -16777216, so
        // the offset is 531.
        decodeString((char) ((ViewConfiguration.getScrollBarSize() >> 8) + 6704), 51 - AndroidCharacter.getMirror('0'), -16776685 - Color.rgb(0, 0, 0), objArr4);
        String string2 = sharedPreferences2.getString(intern2, ((String) objArr4[0]).intern());
        SharedPreferences sharedPreferences3 = this.preferences;
        char longPressTimeout = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        int longPress = (ViewConfiguration.getLongPressTimeout() >> 16) + 23;
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] objArr5 = new Object[1];
        // complexToFloat(0) is 0, so the offset stays 978, matching the emoji key in setRegion.
        decodeString(longPressTimeout, longPress, 978 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)), objArr5);
        String intern3 = ((String) objArr5[0]).intern();
        Object[] objArr6 = new Object[1];
        decodeString((char) Color.argb(0, 0, 0, 0), 2 - TextUtils.indexOf("", "", 0, 0), View.getDefaultSize(0, 0) + 1007, objArr6);
        String string3 = sharedPreferences3.getString(intern3, ((String) objArr6[0]).intern());
        Region region = new Region(string, string2, string3);
        int i = cursorSecond + 37;
        callCounter = i % 128;
        int i2 = i % 2;
        return region;
    }

    @Override
    public final void setNationality(String str) {
        int i = callCounter + 121;
        cursorSecond = i % 128;
        int i2 = i % 2;
        SharedPreferences.Editor edit = this.preferences.edit();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] objArr = new Object[1];
        // The tap timeout is below 2^16, so the char is 0; a positive friction gives length 19 and
        // combineMeasuredStates(0, 0) leaves offset 268.
        decodeString((char) (ViewConfiguration.getTapTimeout() >> 16), 20 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)), 268 - View.combineMeasuredStates(0, 0), objArr);
        edit.putString(((String) objArr[0]).intern(), str).apply();
        int i3 = cursorSecond + 77;
        callCounter = i3 % 128;
        if (i3 % 2 != 0) {
            int i4 = 69 / 0;
        }
    }

    @Override
    public final String getCountryCode() {
        int i = callCounter + 59;
        cursorSecond = i % 128;
        SharedPreferences sharedPreferences;
        Object[] objArr = new Object[1];
        if (i % 2 == 0) {
            sharedPreferences = this.preferences;
            decodeString((char) KeyEvent.keyCodeFromString(""), 90 << TextUtils.getTrimmedLength(""), 8584 >> ViewConfiguration.getPressedStateDuration() - 119, objArr);
        } else {
            sharedPreferences = this.preferences;
            decodeString((char) KeyEvent.keyCodeFromString(""), (TextUtils.getTrimmedLength("") + 13), (ViewConfiguration.getPressedStateDuration() >> 16) + 202, objArr);
        }
        String string = sharedPreferences.getString(((String) objArr[0]).intern(), null);
        int i3 = cursorSecond + 17;
        callCounter = i3 % 128;
        int i4 = i3 % 2;
        return string;
    }

    @Override
    public final boolean isLivenessPassed() {
        boolean z;
        int i = callCounter + 81;
        cursorSecond = i % 128;
        if (i % 2 == 0) {
            SharedPreferences sharedPreferences2 = this.preferences;
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] objArr2 = new Object[1];
            // When the key is absent, this branch returns false.
            decodeString((char) (ViewConfiguration.getJumpTapTimeout() % 67), 67 - (maxVolume > 1.0f ? 1 : (maxVolume == 1.0f ? 0 : -1)), 27540 << Color.alpha(0), objArr2);
            z = sharedPreferences2.getBoolean(((String) objArr2[0]).intern(), false);
        } else {
            SharedPreferences sharedPreferences = this.preferences;
            char jumpTapTimeout = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] objArr = new Object[1];
            decodeString(jumpTapTimeout, (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 43, 441 - Color.alpha(0), objArr);
            // When the key is absent, this branch returns true.
            z = sharedPreferences.getBoolean(((String) objArr[0]).intern(), true);
        }
        int i3 = callCounter + 91;
        cursorSecond = i3 % 128;
        int i4 = i3 % 2;
        return z;
    }
    
}
