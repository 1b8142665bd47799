package com.telrofen.welcome_sdk.data.local;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.ThemeConfigurationParser;
import com.telrofen.welcome_sdk.commons.utils.CryptoUtils;

import timber.log.Timber;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

/**
 * Keeps the session's personal fields and common configuration in SharedPreferences, one entry per
 * field. Date of birth is the only value stored encrypted, and the only one whose key is passed
 * through CryptoUtils.sha1Hex.
 */
public final class WelcomeLocalDataSource implements SessionStore {
    public static int sharedState;
    private static int auxState;
    // Rolling counters that select between equivalent code paths
    private static int flowCounter;
    private static int flowState;
    private static char[] encodedChars;

    private final SharedPreferences preferences;

    // Preference keys are kept encoded and decoded through decodeString on each use

    @Override
    public final String getFirstName() {
        // Both counters are only ever assigned a value modulo 128, so they stay within 0 to 127.
        // For example, flowState 10 gives step 135, which sets flowCounter to 7, and the odd step
        // takes the first branch.
        int step = flowState + 125;
        flowCounter = step % 128;
        SharedPreferences prefs;
        Object key;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            prefs = preferences;
            char keySeed = (char) (ViewConfiguration.getWindowTouchSlop() / 65);
            float maxVolume = AudioTrack.getMaxVolume();
            int keyLength = 34 / (maxVolume > 2.0F ? 1 : maxVolume == 2.0F ? 0 : -1);
            int keyOffset = 28705 % TextUtils.getOffsetAfter("", 0);
            Object[] decoded = new Object[1];
            decodeString(keySeed, keyLength, keyOffset, decoded);
            key = decoded[0];
        } else {
            prefs = preferences;
            char keySeed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            float maxVolume = AudioTrack.getMaxVolume();
            int keyLength = 10 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            int keyOffset = 287 - TextUtils.getOffsetAfter("", 0);
            Object[] decoded = new Object[1];
            decodeString(keySeed, keyLength, keyOffset, decoded);
            key = decoded[0];
        }
        // Returns null when no first name was saved. The key must match the one setFirstName
        // writes, or the stored name is never found.
        return prefs.getString(((String) key).intern(), null);
    }

    /**
     * Stores the last name as plain text. Passing null removes the entry, since SharedPreferences
     * treats a null string that way. apply updates the in-memory map at once and persists in the
     * background, so a read right after sees the new value.
     */
    @Override
    public final void setLastName(String lastName) {
        int step = flowCounter + 93;
        flowState = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        char keySeed = (char) (31751 - TextUtils.getOffsetAfter("", 0));
        int keyLength = 19 - Color.red(0);
        long threadTime = SystemClock.currentThreadTimeMillis();
        int keyOffset = 878 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
        Object[] key = new Object[1];
        // The three decodeString arguments fix the preference key. Changing any of them writes
        // under a new key and leaves earlier values unreachable.
        decodeString(keySeed, keyLength, keyOffset, key);
        editor.putString(((String) key[0]).intern(), lastName).apply();
        int endStep = flowState + 113;
        flowCounter = endStep % 128;
        if ((endStep % 2 != 0 ? 1 : 0) != 0) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * Follows the same storage rules as setLastName. The key written here is the one getFirstName
     * reads.
     */
    @Override
    public final void setFirstName(String firstName) {
        int step = flowState + 99;
        flowCounter = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        float maxVolume = AudioTrack.getMaxVolume();
        char keySeed = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        int keyLength = 14 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
        int keyOffset = TextUtils.getOffsetBefore("", 0) + 308;
        Object[] key = new Object[1];
        decodeString(keySeed, keyLength, keyOffset, key);
        editor.putString(((String) key[0]).intern(), firstName).apply();
        int endStep = flowState + 123;
        flowCounter = endStep % 128;
        if ((endStep % 2 != 0 ? 67 : 33) != 33) {
            ((Object) null).hashCode();
        }
    }

    /**
     * Null or empty input deletes the stored date rather than saving an empty value.
     */
    @Override
    public final void setDateOfBirth(String dateOfBirth) {
        int step = flowState + 17;
        flowCounter = step % 128;
        int parity = step % 2;
        try {
            if (TextUtils.isEmpty(dateOfBirth)) {
                SharedPreferences.Editor editor = preferences.edit();
                long cpuTime = android.os.Process.getElapsedCpuTime();
                char keySeed = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1);
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int keyLength = (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 17;
                int keyOffset = KeyEvent.keyCodeFromString("") + 114;
                Object[] key = new Object[1];
                decodeString(keySeed, keyLength, keyOffset, key);
                // Removal hashes the decoded key with sha1Hex, matching the put below. Using the
                // raw key here would leave the encrypted entry in place.
                editor.remove(CryptoUtils.sha1Hex(((String) key[0]).intern())).apply();
                int removeStep = flowCounter + 39;
                flowState = removeStep % 128;
                int removeParity = removeStep % 2;
                return;
            }

            int putStep = flowState + 33;
            flowCounter = putStep % 128;
            int putParity = putStep % 2;

            // The ciphertext is kept in Arrays.toString form, for example "[12, -7, 88]". Reading
            // it back means parsing that bracketed, comma-separated list of signed bytes before
            // decrypting.
            final String encryptedDateOfBirth = Arrays.toString(CryptoUtils.encrypt(dateOfBirth, CryptoUtils.getSecretKey()));

            SharedPreferences.Editor editor = preferences.edit();
            char keySeed = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            int keyLength = TextUtils.getTrimmedLength("") + 18;
            int keyOffset = 114 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] key = new Object[1];
            decodeString(keySeed, keyLength, keyOffset, key);
            editor.putString(CryptoUtils.sha1Hex(((String) key[0]).intern()), encryptedDateOfBirth).apply();
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | UnsupportedEncodingException e) {
            // A crypto failure is only logged. Nothing is written, so any previously stored date
            // stays as it was.
            Timber.d(e);
        }
    }

    /**
     * A null config clears every entry the non-null path writes. Otherwise each field is written
     * with a typed put. Readers must use the same type per key (boolean, float, int or string),
     * because SharedPreferences throws ClassCastException on a mismatch.
     */
    @Override
    public final void setCommonConfig(CommonConfig commonConfig) {
        if (commonConfig == null) {
            int step = flowCounter + 35;
            flowState = step % 128;
            int parity = step % 2;
            SharedPreferences.Editor editor = preferences.edit();

            // Each key computed in this branch must equal the key computed for the same field in
            // the put branch below, even though the expressions differ. Otherwise a null config
            // leaves that field behind.
            char closeButtonSeed = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 52060);
            int closeButtonLength = 27 - ExpandableListView.getPackedPositionGroup(0L);
            int closeButtonOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 534;
            Object[] closeButtonKey = new Object[1];
            decodeString(closeButtonSeed, closeButtonLength, closeButtonOffset, closeButtonKey);
            // Editor methods return the same editor, so the chained removes accumulate and are
            // committed together.
            editor = editor.remove(((String) closeButtonKey[0]).intern());

            long uptime = SystemClock.uptimeMillis();
            char exitConfirmationSeed = (char) ((uptime < 0L ? -1 : uptime == 0L ? 0 : 1) - 1);
            int exitConfirmationLength = 27 - TextUtils.indexOf("", '0', 0);
            int exitConfirmationOffset = 560 - TextUtils.indexOf("", '0', 0);
            Object[] exitConfirmationKey = new Object[1];
            decodeString(exitConfirmationSeed, exitConfirmationLength, exitConfirmationOffset, exitConfirmationKey);
            editor = editor.remove(((String) exitConfirmationKey[0]).intern());

            char recognitionSeed = (char) (19400 - Color.argb(0, 0, 0, 0));
            int recognitionLength = TextUtils.indexOf("", '0', 0) + 33;
            int recognitionOffset = 637 - AndroidCharacter.getMirror('0');
            Object[] recognitionKey = new Object[1];
            decodeString(recognitionSeed, recognitionLength, recognitionOffset, recognitionKey);
            editor = editor.remove(((String) recognitionKey[0]).intern());

            char spoofSeed = (char) (27873 - Color.green(0));
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int spoofLength = 26 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            int spoofOffset = (ViewConfiguration.getLongPressTimeout() >> 16) + 621;
            Object[] spoofKey = new Object[1];
            decodeString(spoofSeed, spoofLength, spoofOffset, spoofKey);
            editor = editor.remove(((String) spoofKey[0]).intern());

            char maskSeed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            long threadTime = SystemClock.currentThreadTimeMillis();
            int maskLength = 26 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1);
            int maskOffset = 647 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
            Object[] maskKey = new Object[1];
            decodeString(maskSeed, maskLength, maskOffset, maskKey);
            editor = editor.remove(((String) maskKey[0]).intern());

            long uptimeAgain = SystemClock.uptimeMillis();
            char glareSeed = (char) ((uptimeAgain < 0L ? -1 : uptimeAgain == 0L ? 0 : 1) + 56718);
            int glareLength = 28 - KeyEvent.normalizeMetaState(0);
            int glareOffset = 672 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] glareKey = new Object[1];
            decodeString(glareSeed, glareLength, glareOffset, glareKey);
            editor = editor.remove(((String) glareKey[0]).intern());

            long cpuTime = android.os.Process.getElapsedCpuTime();
            char blurSeed = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 33525);
            int blurLength = ExpandableListView.getPackedPositionType(0L) + 27;
            int blurOffset = 700 - TextUtils.indexOf("", "", 0);
            Object[] blurKey = new Object[1];
            decodeString(blurSeed, blurLength, blurOffset, blurKey);
            editor = editor.remove(((String) blurKey[0]).intern());

            char idTimeoutSeed = (char) (57445 - (ViewConfiguration.getWindowTouchSlop() >> 8));
            float minVolume = AudioTrack.getMinVolume();
            int idTimeoutLength = 32 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int idTimeoutOffset = 727 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] idTimeoutKey = new Object[1];
            decodeString(idTimeoutSeed, idTimeoutLength, idTimeoutOffset, idTimeoutKey);
            editor = editor.remove(((String) idTimeoutKey[0]).intern());

            float scrollFriction = ViewConfiguration.getScrollFriction();
            char selfieTimeoutSeed = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 42344);
            int selfieTimeoutLength = (ViewConfiguration.getTapTimeout() >> 16) + 36;
            int selfieTimeoutOffset = Color.blue(0) + 759;
            Object[] selfieTimeoutKey = new Object[1];
            decodeString(selfieTimeoutSeed, selfieTimeoutLength, selfieTimeoutOffset, selfieTimeoutKey);
            editor = editor.remove(((String) selfieTimeoutKey[0]).intern());

            char languageSeed = (char) Drawable.resolveOpacity(0, 0);
            int languageLength = 32 - Color.green(0);
            int languageOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 796;
            Object[] languageKey = new Object[1];
            decodeString(languageSeed, languageLength, languageOffset, languageKey);
            editor = editor.remove(((String) languageKey[0]).intern());

            char themeSeed = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
            int themeLength = AndroidCharacter.getMirror('0') - 18;
            int themeOffset = 827 - View.resolveSize(0, 0);
            Object[] themeKey = new Object[1];
            decodeString(themeSeed, themeLength, themeOffset, themeKey);
            // Only this final call applies, so all ten removals land in a single commit and
            // readers never see a partly cleared config.
            editor.remove(((String) themeKey[0]).intern()).apply();

            int endStep = flowCounter + 83;
            flowState = endStep % 128;
            int endParity = endStep % 2;
            return;
        }

        // As in the null branch, every put goes to one editor and only the last call applies, so
        // the whole config is saved at once.
        SharedPreferences.Editor editor = preferences.edit();

        char closeButtonSeed = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 52060);
        float pointLength = PointF.length(0.0F, 0.0F);
        int closeButtonLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 27;
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int closeButtonOffset = (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 533;
        Object[] closeButtonKey = new Object[1];
        decodeString(closeButtonSeed, closeButtonLength, closeButtonOffset, closeButtonKey);
        // The two flags are stored as booleans. The thresholds that follow are stored as floats.
        editor = editor.putBoolean(((String) closeButtonKey[0]).intern(), commonConfig.isShowCloseButton());

        float maxVolume = AudioTrack.getMaxVolume();
        char exitConfirmationSeed = (char) (1 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
        long realtimeNanos = SystemClock.elapsedRealtimeNanos();
        int exitConfirmationLength = 29 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1);
        long cpuTime = android.os.Process.getElapsedCpuTime();
        int exitConfirmationOffset = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 560;
        Object[] exitConfirmationKey = new Object[1];
        decodeString(exitConfirmationSeed, exitConfirmationLength, exitConfirmationOffset, exitConfirmationKey);
        editor = editor.putBoolean(((String) exitConfirmationKey[0]).intern(), commonConfig.isShowExitConfirmation());

        char recognitionSeed = (char) (19400 - View.combineMeasuredStates(0, 0));
        int recognitionLength = TextUtils.indexOf("", '0', 0) + 33;
        int recognitionOffset = 589 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] recognitionKey = new Object[1];
        decodeString(recognitionSeed, recognitionLength, recognitionOffset, recognitionKey);
        editor = editor.putFloat(((String) recognitionKey[0]).intern(), commonConfig.getRecognitionThreshold());

        char spoofSeed = (char) (Gravity.getAbsoluteGravity(0, 0) + 27873);
        int spoofLength = 26 - View.MeasureSpec.getSize(0);
        int spoofOffset = TextUtils.indexOf("", "", 0) + 621;
        Object[] spoofKey = new Object[1];
        decodeString(spoofSeed, spoofLength, spoofOffset, spoofKey);
        editor = editor.putFloat(((String) spoofKey[0]).intern(), commonConfig.getSpoofThreshold());

        long uptime = SystemClock.uptimeMillis();
        char maskSeed = (char) (1 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1));
        int maskLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 25;
        int maskOffset = (ViewConfiguration.getTouchSlop() >> 8) + 647;
        Object[] maskKey = new Object[1];
        decodeString(maskSeed, maskLength, maskOffset, maskKey);
        editor = editor.putFloat(((String) maskKey[0]).intern(), commonConfig.getMaskThreshold());

        char glareSeed = (char) (56719 - View.MeasureSpec.getSize(0));
        int glareLength = 27 - TextUtils.indexOf("", '0', 0);
        int glareOffset = 672 - TextUtils.getOffsetBefore("", 0);
        Object[] glareKey = new Object[1];
        decodeString(glareSeed, glareLength, glareOffset, glareKey);
        editor = editor.putFloat(((String) glareKey[0]).intern(), commonConfig.getIdGlareThreshold());

        long threadTime = SystemClock.currentThreadTimeMillis();
        char blurSeed = (char) (33527 - (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1));
        int blurLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 27;
        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int blurOffset = (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1) + 700;
        Object[] blurKey = new Object[1];
        decodeString(blurSeed, blurLength, blurOffset, blurKey);
        editor = editor.putFloat(((String) blurKey[0]).intern(), commonConfig.getIdBlurThreshold());

        long realtimeNanosAgain = SystemClock.elapsedRealtimeNanos();
        char idTimeoutSeed = (char) (57446 - (realtimeNanosAgain < 0L ? -1 : realtimeNanosAgain == 0L ? 0 : 1));
        int idTimeoutLength = 32 - Color.red(0);
        int idTimeoutOffset = 727 - (ViewConfiguration.getPressedStateDuration() >> 16);
        Object[] idTimeoutKey = new Object[1];
        decodeString(idTimeoutSeed, idTimeoutLength, idTimeoutOffset, idTimeoutKey);
        // Timeouts are stored as ints, unlike the float thresholds above, so they need getInt when
        // read.
        editor = editor.putInt(((String) idTimeoutKey[0]).intern(), commonConfig.getIdAutoCaptureTimeout());

        char selfieTimeoutSeed = (char) (42345 - (android.os.Process.myTid() >> 22));
        int selfieTimeoutLength = (ViewConfiguration.getTouchSlop() >> 8) + 36;
        int selfieTimeoutOffset = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 759;
        Object[] selfieTimeoutKey = new Object[1];
        decodeString(selfieTimeoutSeed, selfieTimeoutLength, selfieTimeoutOffset, selfieTimeoutKey);
        editor = editor.putInt(((String) selfieTimeoutKey[0]).intern(), commonConfig.getSelfieAutoCaptureTimeout());

        char languageSeed = (char) (android.os.Process.myPid() >> 22);
        int languageLength = 32 - Color.red(0);
        int languageOffset = (byte) KeyEvent.getModifierMetaStateMask() + 796;
        Object[] languageKey = new Object[1];
        decodeString(languageSeed, languageLength, languageOffset, languageKey);
        // The language is stored as given. A null language removes that entry instead of storing
        // null.
        editor = editor.putString(((String) languageKey[0]).intern(), commonConfig.getLocalizationLanguage());

        long actionKeyTimeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout();
        char themeSeed = (char) (1 - (actionKeyTimeoutAgain < 0L ? -1 : actionKeyTimeoutAgain == 0L ? 0 : 1));
        int themeLength = 30 - (ViewConfiguration.getTapTimeout() >> 16);
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        int themeOffset = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 826;
        Object[] themeKey = new Object[1];
        decodeString(themeSeed, themeLength, themeOffset, themeKey);
        // The theme is stored as the string ThemeConfigurationParser.serialize returns, so reading
        // it back depends on that format.
        editor.putString(((String) themeKey[0]).intern(), ThemeConfigurationParser.serialize(commonConfig.getThemeConfiguration()))
                .apply();
    }

}
