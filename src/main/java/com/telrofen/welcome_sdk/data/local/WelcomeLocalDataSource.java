/*
 * Persists one identity-verification session on the device: scalar fields go to SharedPreferences,
 * and face records go to the database through faceInfoDao, subscribed on the RxJava io scheduler.
 * Most preference keys are rebuilt on every call by decodeString from a seed char, a length and an
 * offset into keyChars. A getter and a setter therefore share an entry only when their three
 * arguments evaluate to the same numbers; a few members use plain literal keys instead. Scan
 * results are flattened to JSON by saveIdScanResult and rebuilt by loadIdScanResult. Static step
 * counters, shared by all instances and never synchronized, are advanced on most calls, and their
 * parity chooses between branches.
 */
package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import io.reactivex.Maybe;
import io.reactivex.schedulers.Schedulers;
import java.nio.ByteBuffer;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.ThemeConfiguration;
import com.telrofen.welcome_sdk.ThemeConfigurationParser;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;
import io.reactivex.disposables.CompositeDisposable;
import org.json.JSONException;
import org.json.JSONObject;
import android.graphics.drawable.Drawable;
import com.support.runtime.LoopCounter;
import com.support.runtime.cache.ReflectionCache;
import com.telrofen.welcome_sdk.SessionConfig;
import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;
import android.media.AudioTrack;
import android.os.Environment;
import com.telrofen.welcome_sdk.commons.utils.CryptoUtils;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import android.os.Process;
import android.text.AndroidCharacter;
import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.data.remote.beans.FlowConfig;
import timber.log.Timber;

/**
 * Local data source backed by shared preferences and the database.
 */
/**
 * Stores session state in the app's SharedPreferences. Every key is rebuilt by decodeString on
 * each call and then interned. A reader and a writer of one field must decode to the same key, or
 * they touch different entries.
 */
// Reads and writes session and region values in shared preferences and the local database.
// Preference keys are produced at runtime by decodeString; the static counters are updated on
// every call, and some of their parities abort the call with an exception.
// Preference keys and default values are decoded at runtime through decodeString.
/**
 * Keeps the session's personal fields and common configuration in SharedPreferences, one entry per
 * field. Date of birth is the only value stored encrypted, and the only one whose key is passed
 * through CryptoUtils.sha1Hex.
 */
// Preference keys are not stored as literals; each one is decoded at runtime by decodeString.
public final class WelcomeLocalDataSource implements SessionStore {

    public static byte[] keyBytes = null;
    public static int keyState;
    private static int flowCounterLow;
    private static int flowCounterHigh;
    private static int branchCounterLow;
    private static int branchCounterHigh;
    private static char[] encodedChars;

    // Sets up the encoded character table used to decode the class's strings.
    static {
        // A throwable raised while the class initializes is rethrown as it is. The JVM hands a
        // non-Error exception from here to the first user of the class wrapped in
        // ExceptionInInitializerError, and every later use of the class then fails with
        // NoClassDefFoundError, so nothing in this class works after a failure here.
        try {
            keyState = 0;
            // initDecodeTables assigns cachedBytes and cacheRevision. These are the inputs
            // buildDecodedName works from when decodeString names a reflected method for the first
            // time, so they are assigned before anything else in this block.
            initDecodeTables();
            flowCounterLow = 0;
            flowCounterHigh = 1;
            branchCounterLow = 0;
            branchCounterHigh = 1;
            // The counters that the methods read start one odd per pair too, as their guards expect.
            cursorSecond = 1;
            returnCounter = 1;
            flowState = 1;
            read = 1;
            // keyChars holds 1814 chars, so every key must satisfy offset + length <= 1814, or
            // decodeString fails at keyChars[offset + index] with ArrayIndexOutOfBoundsException.
            // For example, logMessage decodes 34 chars from offset 1780, which is 1779 minus
            // getPackedPositionChild(0L), and that call is -1 for a group position. The key ends
            // at index 1813, the last slot.
            char[] cs = new char[1814];
            ByteBuffer.wrap(""
                    .getBytes("ISO-8859-1")).asCharBuffer().get(cs, 0, 1814);
            keyChars = cs;
            // decodeSeed is handed to the per-character mixing call for every char of every key. A
            // different seed would turn each key into a different string and leave every entry
            // written under the old keys unreadable.
            decodeSeed = -441040434664910805L;
        } catch (Throwable undeclared$) {
            throw sneakyRethrow(undeclared$);
        }
    }


    private static int counterState;
    /**
     * callCounter and cursorSecond are the counter pair most methods use. One is read, a constant
     * is added, and the sum modulo 128 is stored in the other, so both stay within 0..127. For
     * example, callCounter 0 in getIdScanResult gives step 19, so cursorSecond becomes 19 and the
     * step is odd.
     */
    private static int callCounter;
    private static int cursorSecond;
    private static char[] keyTable;
    // Database instance
    private final WelcomeDatabase database;
    /**
     * application is only used for directories: the internal files dir and the external Pictures
     * and Downloads dirs that the image and selfie folder getters build on.
     */
    private final Application application;
    /**
     * Shared preferences store.
     */
    private final SharedPreferences preferences;
    /**
     * Every faceInfoDao write started by this class adds its Disposable to this container, which
     * ties the running subscription to this instance.
     */
    private CompositeDisposable disposables;

    /**
     * Constructor.
     *
     * @param application Main application instance.
     * @param sharedPreferences Settings of the application.
     * @param database Database instance.
     */
    public WelcomeLocalDataSource(Application application,
                                  SharedPreferences sharedPreferences,
                                  WelcomeDatabase database
    ) {
        // The application, preferences and database are taken as given. This class neither opens
        // nor closes them, and it keeps them for its whole lifetime.
        this.application = application;
        this.preferences = sharedPreferences;
        this.database = database;
        // Each instance gets its own CompositeDisposable. The counters, decode tables and
        // ReflectionCache entries it uses are static, however, and are shared with every other
        // instance and with callbacks running on io threads.
        disposables = new CompositeDisposable();
    }
    /**
     * Extracts IdScanResult instance from shared preferences by id.
     *
     * @param id ID of the result.
     * @return Parsed IdScanResult instance, or null when absent or unreadable.
     */
    private IdScanResult loadIdScanResult(String id) {
        // The JSON text is read under the caller's decoded key. getIdScanResult and
        // getCachedIdScanResult each pass their own key, and a missing entry gives null here.
        String stored = preferences.getString(id, null);
        // The expression is just stored != null. An absent entry skips the parsing and goes to the
        // counter step at the end of the method.
        if ((stored == null ? 1 : 0) != 1) {
            IdScanResult result;
            try {
                // new JSONObject throws JSONException when the text is not a JSON object. The
                // handler below turns that into a null result.
                JSONObject json = new JSONObject(stored);
                char pathSeed = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                int pathLength = 10 - TextUtils.lastIndexOf("", '0');
                int pathOffset = TextUtils.lastIndexOf("", '0', 0) + 1163;
                Object[] pathKey = new Object[1];
                decodeString(pathSeed, pathLength, pathOffset, pathKey);
                // saveIdScanResult always puts idImagePath, but JSONObject.put with a null value
                // removes the mapping. A null path therefore comes back here from optString as the
                // empty string rather than null.
                String idImagePath = json.optString(((String) pathKey[0]).intern());
                char base64Seed = (char) (13242 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
                int base64Length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 13;
                int base64Offset = 1173 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] base64Key = new Object[1];
                decodeString(base64Seed, base64Length, base64Offset, base64Key);
                String idImageBase64 = json.optString(((String) base64Key[0]).intern());
                char statusSeed = (char) (View.MeasureSpec.makeMeasureSpec(0, 0) + 42733);
                int statusLength = 10 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                int statusOffset = 1186 - TextUtils.indexOf("", "", 0, 0);
                Object[] statusKey = new Object[1];
                decodeString(statusSeed, statusLength, statusOffset, statusKey);
                // optInt falls back to -1 when the status is absent or not numeric. -1 is what a
                // result saved with a null scanStatus reads back as, and it is boxed into the
                // Integer the constructor takes.
                Integer scanStatus = json.optInt(((String) statusKey[0]).intern(), -1);
                IdScan.IdType[] idTypes = IdScan.IdType.values();
                char chosenTypeSeed = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                int chosenTypeLength = TextUtils.indexOf("", '0') + 13;
                int chosenTypeOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 1212;
                Object[] chosenTypeKey = new Object[1];
                decodeString(chosenTypeSeed, chosenTypeLength, chosenTypeOffset, chosenTypeKey);
                // The stored value is the ordinal saveIdScanResult wrote. A missing key yields 0,
                // so a result saved with a null chosenIdType comes back with IdType.values()[0].
                // An ordinal outside the array throws ArrayIndexOutOfBoundsException, which the
                // JSONException handler does not catch, so reordering or removing IdType constants
                // changes what stored results decode to.
                IdScan.IdType chosenIdType = idTypes[json.optInt(((String) chosenTypeKey[0]).intern(), 0)];
                char classifiedSeed = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                int classifiedLength = 15 - android.os.Process.getGidForName("");
                long uptimeMillis = SystemClock.uptimeMillis();
                int classifiedOffset = 1197 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                Object[] classifiedKey = new Object[1];
                decodeString(classifiedSeed, classifiedLength, classifiedOffset, classifiedKey);
                // classifiedIdType is free text, not an ordinal, so it needs no range check. An
                // absent value gives the empty string.
                String classifiedIdType = json.optString(((String) classifiedKey[0]).intern());
                IdCategory[] categories = IdCategory.values();
                char categorySeed = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                int categoryLength = 10 - (ViewConfiguration.getScrollBarSize() >> 8);
                int categoryOffset = Color.alpha(0) + 1224;
                Object[] categoryKey = new Object[1];
                decodeString(categorySeed, categoryLength, categoryOffset, categoryKey);
                // The category is stored as an ordinal as well. An absent key gives ordinal 0, so
                // a result saved with a null idCategory returns with IdCategory.values()[0]. An
                // out-of-range ordinal throws ArrayIndexOutOfBoundsException, which the
                // JSONException handler does not catch.
                IdCategory idCategory = categories[json.optInt(((String) categoryKey[0]).intern(), 0)];
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char faceSeed = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 40499);
                float pointLength = PointF.length(0.0F, 0.0F);
                int faceLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 15;
                int faceOffset = 1233 - TextUtils.lastIndexOf("", '0', 0, 0);
                Object[] faceKey = new Object[1];
                decodeString(faceSeed, faceLength, faceOffset, faceKey);
                // croppedFacePath is only written when non-null, so its absence reads back as the
                // empty string.
                String croppedFacePath = json.optString(((String) faceKey[0]).intern());
                long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                char issueNameSeed = (char) (1380 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                int issueNameLength = View.resolveSizeAndState(0, 0, 0) + 9;
                int issueNameOffset = TextUtils.indexOf("", '0', 0) + 1250;
                Object[] issueNameKey = new Object[1];
                decodeString(issueNameSeed, issueNameLength, issueNameOffset, issueNameKey);
                String issueName = json.optString(((String) issueNameKey[0]).intern());
                char issueYearSeed = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 38320);
                int issueYearLength = 8 - (byte) KeyEvent.getModifierMetaStateMask();
                int issueYearOffset = TextUtils.indexOf("", "", 0, 0) + 1258;
                Object[] issueYearKey = new Object[1];
                decodeString(issueYearSeed, issueYearLength, issueYearOffset, issueYearKey);
                // optInt without a fallback returns 0. A null issueYear is therefore rebuilt as 0
                // and cannot be told apart from a stored 0.
                Integer issueYear = json.optInt(((String) issueYearKey[0]).intern());
                char countrySeed = (char) Color.argb(0, 0, 0, 0);
                int countryLength = ExpandableListView.getPackedPositionChild(0L) + 12;
                int countryOffset = android.os.Process.getGidForName("") + 1268;
                Object[] countryKey = new Object[1];
                decodeString(countrySeed, countryLength, countryOffset, countryKey);
                // countryCode and failReason, like the other optional strings, come back as empty
                // strings when saveIdScanResult skipped them.
                String countryCode = json.optString(((String) countryKey[0]).intern());
                char failReasonSeed = (char) (765 - Gravity.getAbsoluteGravity(0, 0));
                int failReasonLength = 10 - Color.blue(0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Object[] failReasonKey = new Object[1];
                decodeString(failReasonSeed, failReasonLength,
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1277, failReasonKey);
                String failReason = json.optString(((String) failReasonKey[0]).intern());
                // The eleven values are passed by position. Several are Strings, so the order must
                // follow IdScanResult's constructor, and a swap between two String parameters
                // would still compile.
                result = new IdScanResult(idImagePath, idImageBase64, scanStatus, chosenIdType, classifiedIdType,
                        idCategory, croppedFacePath, issueName, issueYear, countryCode, failReason);
            } catch (JSONException ex) {
                // An unparsable entry is logged and reported as absent. The entry itself is left
                // in preferences, so the next read fails the same way.
                ex.printStackTrace();
                return null;
            }
            // After a successful parse, the step callCounter + 25 is stored modulo 128 in
            // cursorSecond before the result is returned.
            int step = callCounter + 25;
            cursorSecond = step % 128;
            int parity = step % 2;
            return result;
        }
        // For an absent entry, callCounter gets cursorSecond + 81 modulo 128; an even step returns
        // null.
        int step = cursorSecond + 81;
        callCounter = step % 128;
        if ((step % 2 != 0 ? 89 : 68) != 89) {
            return null;
        }
        try {
            int trap = 98 / 0;
            return null;
        } catch (Throwable ex) {
            throw ex;
        }
    }

    /**
     * Logs a fixed message.
     */
    private static void logInfo() {
        // Runs as the completion action of uploadFaces' insert. It executes on the io thread that
        // finished the insert and updates the shared counters from that thread.
        int step = callCounter + 21;
        cursorSecond = step % 128;
        int parity = step % 2;
        char seed = (char) (KeyEvent.getMaxKeyCode() >> 16);
        int length = 37 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int offset = View.MeasureSpec.getMode(0) + 1703;
        Object[] message = new Object[1];
        decodeString(seed, length, offset, message);
        // The message is decoded again on every call, and Timber.d prints it only when a tree is
        // planted.
        Timber.d(((String) message[0]).intern());
        int nextStep = cursorSecond + 53;
        callCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Logs the given throwable with a fixed message.
     *
     * @param throwable Throwable to log.
     */
    private static void logThrowable(Throwable throwable) {
        // Error action of uploadFaces' insert, called on the thread that reports the failure. The
        // step's parity picks which branch builds the message.
        int step = cursorSecond + 39;
        callCounter = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            char seed = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int length = (byte) KeyEvent.getModifierMetaStateMask() + 47;
            int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1657;
            Object[] message = new Object[1];
            decodeString(seed, length, offset, message);
            // Timber.e(Throwable, String) logs the failure's stack trace together with the decoded
            // message.
            Timber.e(throwable, ((String) message[0]).intern());
        } else {
            char seed = (char) (ViewConfiguration.getMaximumDrawingCacheSize() * 17);
            int length = 101 / (byte) KeyEvent.getModifierMetaStateMask();
            int offset = 15562 - (ViewConfiguration.getFadingEdgeLength() + 4);
            Object[] message = new Object[1];
            decodeString(seed, length, offset, message);
            Timber.e(throwable, ((String) message[0]).intern(), new Object[1]);
        }
        int nextStep = callCounter + 1;
        cursorSecond = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Loads ThemeConfiguration instance from shared preferences.
     *
     * @return Parsed ThemeConfiguration instance.
     */
    private ThemeConfiguration loadThemeConfiguration() {
        // Reads the serialized theme that setCommonConfig stores and returns
        // ThemeConfigurationParser.parse of it. A missing entry hands null to the parser, and
        // whatever the parser makes of null is what getCommonConfig puts in the config.
        int step = callCounter + 9;
        cursorSecond = step % 128;
        SharedPreferences store;
        Object key;
        // (step % 2 == 0 ? 0 : 1) != 1 holds for an even step, so an odd step takes the second
        // branch.
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            store = preferences;
            char seed = (char) (ViewConfiguration.getDoubleTapTimeout() >>> 33);
            int length = 46 >>> ImageFormat.getBitsPerPixel(0);
            int offset = 25265 << (byte) KeyEvent.getModifierMetaStateMask();
            Object[] decoded = new Object[1];
            decodeString(seed, length, offset, decoded);
            key = decoded[0];
        } else {
            store = preferences;
            char seed = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
            int length = 29 - ImageFormat.getBitsPerPixel(0);
            int offset = (byte) KeyEvent.getModifierMetaStateMask() + 828;
            Object[] decoded = new Object[1];
            // On this branch the seed is 0 (the double-tap timeout shifted right by 16 is 0 below
            // 65536). The length is 30, because getBitsPerPixel(0) is -1 for an unknown format.
            // The modifier mask's low byte is 0xFF, so the byte cast is -1 and the offset is 827.
            // These are the seed, length and offset setCommonConfig writes the theme under.
            decodeString(seed, length, offset, decoded);
            key = decoded[0];
        }
        // intern() keeps one shared String instance per decoded key. The lookup compares keys with
        // equals, so it does not rely on the interning.
        return ThemeConfigurationParser.parse(store.getString(((String) key).intern(), null));
    }

    /**
     * Logs the given throwable with another fixed message.
     *
     * @param throwable Throwable to log.
     */
    private static void logFailure(Throwable throwable) {
        // Error action of removeFace's update. convertQuartSecToDecDegrees(0) is 0.0, so the seed
        // is 37553 on both branches.
        int step = callCounter + 29;
        cursorSecond = step % 128;
        int parity = step % 2 == 0 ? 0 : 1;
        double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        if (parity != 0) {
            int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 47;
            int offset = 1584 - android.os.Process.getGidForName("");
            Object[] message = new Object[1];
            decodeString((char) ((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 37553),
                    length, offset, message);
            Timber.e(throwable, ((String) message[0]).intern());
        } else {
            int length = 56 >>> ViewConfiguration.getMaximumDrawingCacheSize() + 25;
            int offset = android.os.Process.getGidForName("") + 12656;
            Object[] message = new Object[1];
            decodeString((char) ((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 37553),
                    length, offset, message);
            Timber.e(throwable, ((String) message[0]).intern(), new Object[1]);
        }
        int nextStep = cursorSecond + 89;
        callCounter = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Logs a throwable with a fixed message.
     *
     * @param throwable Throwable to log.
     */
    private static void logThrowableSimple(Throwable throwable) {
        // Error action of addFace's insert, called on the thread that reports the failure.
        int step = cursorSecond + 69;
        callCounter = step % 128;
        int parity = step % 2;
        // axisFromString("") finds no axis and returns -1, so the seed is 0. The complexToFraction
        // of a zero value is 0, so the offset stays 1740.
        char seed = (char) (MotionEvent.axisFromString("") + 1);
        int length = TextUtils.getOffsetBefore("", 0) + 40;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int offset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1740;
        Object[] message = new Object[1];
        decodeString(seed, length, offset, message);
        Timber.e(throwable, ((String) message[0]).intern());
        int nextStep = callCounter + 79;
        cursorSecond = nextStep % 128;
        int nextParity = nextStep % 2;
    }
    /**
     * Forms a key from a fixed prefix and the category.
     *
     * @param category Id category parameter.
     * @return The prefixed category name, or null for a null category.
     */
    private static String categoryLabel(IdCategory category) {
        // Builds the per-category key used by saveIdType and findIdType: a decoded prefix followed
        // by category.toString(). Each IdCategory thus gets its own integer entry.
        int step = callCounter + 105;
        int nextState = step % 128;
        cursorSecond = nextState;
        int parity = step % 2;
        int one = 1;
        // (category == null ? 66 : 99) != 99 is category == null. On the even-step path a null
        // category yields a null key, which saveIdType and findIdType pass to SharedPreferences
        // unchanged.
        if ((category == null ? 66 : 99) != 99) {
            nextState += 37;
            callCounter = nextState % 128;
            if ((nextState % 2 == 0 ? 0 : one) != 0) {
                try {
                    int trap = 23 / 0;
                } catch (Throwable ex) {
                    throw ex;
                }
            }
            return null;
        }
        // TextUtils.concat joins the two parts, and toString() turns the CharSequence into the
        // key. Renaming an IdCategory constant, or changing its toString, moves its entry and
        // leaves the old one unread.
        CharSequence[] parts = new CharSequence[2];
        float pointLength = PointF.length(0.0F, 0.0F);
        // PointF.length(0, 0) is 0, so the seed is 0. A zero complexToFraction makes the length
        // 20, and makeMeasureSpec(0, 0) is 0, so the prefix is read from offset 1288.
        char seed = (char) (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int length = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 20;
        int offset = 1288 - View.MeasureSpec.makeMeasureSpec(0, 0);
        Object[] prefix = new Object[1];
        decodeString(seed, length, offset, prefix);
        parts[0] = ((String) prefix[0]).intern();
        parts[1] = category.toString();
        return TextUtils.concat(parts).toString();
    }

    /**
     * Logs another fixed message.
     */
    private static void logMessage() {
        // Completion action of addFace's insert, run on the io thread that finished it.
        int step = cursorSecond + 87;
        callCounter = step % 128;
        int parity = step % 2;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char seed = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int length = 34 - KeyEvent.keyCodeFromString("");
        int offset = 1779 - ExpandableListView.getPackedPositionChild(0L);
        Object[] message = new Object[1];
        decodeString(seed, length, offset, message);
        Timber.d(((String) message[0]).intern());
        int nextStep = callCounter + 93;
        cursorSecond = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Stores the result as JSON under the given key, or clears the key when the result is null.
     */
    private void saveIdScanResult(String id, IdScanResult result) {
        // (result == null ? 40 : 45) != 45 is result == null. putString with a null value removes
        // the entry, so a null result clears whatever was stored under id.
        if ((result == null ? 40 : 45) != 45) {
            preferences.edit().putString(id, null).apply();
            return;
        }
        // The labeled blocks stand in for if-statements. break categoryDone, issueNameDone or
        // issueYearDone skips one optional field. break failed skips the write and goes to
        // printStackTrace with the caught JSONException.
        JSONObject json = new JSONObject();
        Throwable error;
        failed: {
            categoryDone: {
                try {
                    // indexOf on an empty string finds no '0' and returns -1, so the seed is 0.
                    // getOffsetAfter("", 0) is 0, so this key is 11 chars from offset 1162. That
                    // is the same slice loadIdScanResult reads through its own expressions.
                    char pathSeed = (char) (TextUtils.indexOf("", '0', 0) + 1);
                    int pathLength = TextUtils.indexOf("", "", 0) + 11;
                    int pathOffset = 1162 - TextUtils.getOffsetAfter("", 0);
                    Object[] pathKey = new Object[1];
                    decodeString(pathSeed, pathLength, pathOffset, pathKey);
                    // The first four fields are put unconditionally. JSONObject.put drops the
                    // mapping for a null value, which is why the loader sees such fields as
                    // missing.
                    json.put(((String) pathKey[0]).intern(), result.idImagePath);
                    char base64Seed = (char) (Color.green(0) + 13242);
                    int base64Length = (ViewConfiguration.getLongPressTimeout() >> 16) + 13;
                    long uptimeMillis = SystemClock.uptimeMillis();
                    int base64Offset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1172;
                    Object[] base64Key = new Object[1];
                    decodeString(base64Seed, base64Length, base64Offset, base64Key);
                    json.put(((String) base64Key[0]).intern(), result.idImageBase64);
                    char statusSeed = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 42733);
                    int statusLength = 10 - Color.argb(0, 0, 0, 0);
                    int statusOffset = 1185 - ImageFormat.getBitsPerPixel(0);
                    Object[] statusKey = new Object[1];
                    decodeString(statusSeed, statusLength, statusOffset, statusKey);
                    json.put(((String) statusKey[0]).intern(), result.scanStatus);
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    char classifiedSeed = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                    int classifiedLength = (ViewConfiguration.getFadingEdgeLength() >> 16) + 16;
                    int classifiedOffset = 1195 - ImageFormat.getBitsPerPixel(0);
                    Object[] classifiedKey = new Object[1];
                    decodeString(classifiedSeed, classifiedLength, classifiedOffset, classifiedKey);
                    json.put(((String) classifiedKey[0]).intern(), result.classifiedIdType);
                    // chosenIdType is stored as its ordinal and only when it is set. The loader
                    // turns a missing ordinal into IdType.values()[0].
                    if (result.chosenIdType != null) {
                        char chosenTypeSeed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                        int chosenTypeLength = 12 - View.resolveSize(0, 0);
                        int chosenTypeOffset = ExpandableListView.getPackedPositionChild(0L) + 1213;
                        Object[] chosenTypeKey = new Object[1];
                        decodeString(chosenTypeSeed, chosenTypeLength, chosenTypeOffset, chosenTypeKey);
                        json.put(((String) chosenTypeKey[0]).intern(), result.chosenIdType.ordinal());
                    }
                    // (idCategory != null ? 2 : 99) != 2 is idCategory == null, which skips the
                    // category field.
                    if ((result.idCategory != null ? 2 : 99) != 2) {
                        break categoryDone;
                    }
                } catch (JSONException ex) {
                    error = ex;
                    break failed;
                }
                // Reached only with a non-null idCategory. The step cursorSecond + 55 goes to
                // callCounter before the category is written.
                int step = cursorSecond + 55;
                callCounter = step % 128;
                int parity = step % 2;
                try {
                    char categorySeed = (char) (ViewConfiguration.getTapTimeout() >> 16);
                    int categoryLength = TextUtils.indexOf("", "", 0, 0) + 10;
                    int categoryOffset = 1224 - (ViewConfiguration.getTapTimeout() >> 16);
                    Object[] categoryKey = new Object[1];
                    decodeString(categorySeed, categoryLength, categoryOffset, categoryKey);
                    // ordinal() ties the stored value to IdCategory's declaration order, the same
                    // order loadIdScanResult indexes values() by.
                    json.put(((String) categoryKey[0]).intern(), result.idCategory.ordinal());
                } catch (JSONException ex) {
                    error = ex;
                    break failed;
                }
            }
            issueNameDone: {
                try {
                    // (croppedFacePath != null ? 10 : 72) != 72 is croppedFacePath != null, so
                    // only a set path is written.
                    if ((result.croppedFacePath != null ? 10 : 72) != 72) {
                        char faceSeed = (char) (40499 - MotionEvent.axisFromString(""));
                        int faceLength = 15 - View.MeasureSpec.getMode(0);
                        int faceOffset = 1234 - TextUtils.getTrimmedLength("");
                        Object[] faceKey = new Object[1];
                        decodeString(faceSeed, faceLength, faceOffset, faceKey);
                        json.put(((String) faceKey[0]).intern(), result.croppedFacePath);
                    }
                    // A null issueName breaks out of its block, skipping both its counter step and
                    // its field.
                    if (result.issueName == null) {
                        break issueNameDone;
                    }
                } catch (JSONException ex) {
                    error = ex;
                    break failed;
                }
                int step = cursorSecond + 99;
                callCounter = step % 128;
                int parity = step % 2;
                try {
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    char issueNameSeed = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1379);
                    int issueNameLength = ExpandableListView.getPackedPositionChild(0L) + 10;
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int issueNameOffset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 1250;
                    Object[] issueNameKey = new Object[1];
                    decodeString(issueNameSeed, issueNameLength, issueNameOffset, issueNameKey);
                    json.put(((String) issueNameKey[0]).intern(), result.issueName);
                } catch (JSONException ex) {
                    error = ex;
                    break failed;
                }
            }
            issueYearDone: {
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    // (issueYear != null ? 52 : 39) != 52 is issueYear == null, which skips the
                    // year.
                    if ((result.issueYear != null ? 52 : 39) != 52) {
                        break issueYearDone;
                    }
                } catch (JSONException ex) {
                    error = ex;
                    break failed;
                }
                int step = callCounter + 7;
                cursorSecond = step % 128;
                int parity = step % 2;
                try {
                    char issueYearSeed = (char) ((android.os.Process.myPid() >> 22) + 38320);
                    int issueYearLength = 8 - android.os.Process.getGidForName("");
                    int issueYearOffset = TextUtils.lastIndexOf("", '0', 0, 0) + 1259;
                    Object[] issueYearKey = new Object[1];
                    decodeString(issueYearSeed, issueYearLength, issueYearOffset, issueYearKey);
                    json.put(((String) issueYearKey[0]).intern(), result.issueYear);
                } catch (JSONException ex) {
                    error = ex;
                    break failed;
                }
            }
            try {
                // countryCode and failReason are optional too; each is put only when it is
                // non-null.
                if (result.countryCode != null) {
                    char countrySeed = (char) (android.os.Process.myPid() >> 22);
                    int countryLength = 11 - Color.green(0);
                    int countryOffset = 1266 - ImageFormat.getBitsPerPixel(0);
                    Object[] countryKey = new Object[1];
                    decodeString(countrySeed, countryLength, countryOffset, countryKey);
                    json.put(((String) countryKey[0]).intern(), result.countryCode);
                }
                if (result.failReason != null) {
                    char failReasonSeed = (char) (765 - TextUtils.getCapsMode("", 0, 0));
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    int failReasonLength = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 9;
                    int failReasonOffset = (byte) KeyEvent.getModifierMetaStateMask() + 1279;
                    Object[] failReasonKey = new Object[1];
                    decodeString(failReasonSeed, failReasonLength, failReasonOffset, failReasonKey);
                    json.put(((String) failReasonKey[0]).intern(), result.failReason);
                }
                // apply() updates the in-memory map at once and writes to disk asynchronously. A
                // read right after this sees the new JSON, and a disk failure is not reported.
                preferences.edit().putString(id, json.toString()).apply();
                return;
            } catch (JSONException ex) {
                error = ex;
            }
        }
        // Reached only through break failed. Nothing was written, so whatever was stored under id
        // before is kept.
        error.printStackTrace();
    }

    /**
     * cachedBytes is the table buildDecodedName subtracts from when it builds a method name.
     * cacheRevision supplies the length and shift arguments decodeString derives for it.
     */
    public static byte[] cachedBytes = null;
    public static int cacheRevision;
    /**
     * decodeState and decodeCursor are decodeString's own counter pair, stepped once per character
     * in each loop.
     */
    private static int decodeState;
    private static int decodeCursor;
    private static char[] keyChars;
    private static long decodeSeed;

    /**
     * Error action of setFaces' delete. When it runs, startFaceUpload does not, so the new face
     * list is not inserted.
     */
    private static void logError(Throwable e) {
        int counter = callCounter + 37;
        cursorSecond = counter % 128;
        // An odd counter takes the first branch: 51 chars from offset 1505, when both
        // ViewConfiguration durations shifted right by 16 give 0.
        if ((counter % 2 == 0 ? 0 : 1) != 0) {
            char keyChar = (char) (Color.green(0) + 43740);
            int keyLength = (ViewConfiguration.getPressedStateDuration() >> 16) + 51;
            int keyOffset = 1505 - (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] message = new Object[1];
            decodeString(keyChar, keyLength, keyOffset, message);
            Timber.e(e, ((String) message[0]).intern());
        } else {
            char keyChar = (char) (43740 % Color.green(1));
            int keyLength = (ViewConfiguration.getPressedStateDuration() >>> 33) + 100;
            int keyOffset = 24178 % (ViewConfiguration.getLongPressTimeout() % 48);
            Object[] message = new Object[1];
            decodeString(keyChar, keyLength, keyOffset, message);
            Timber.e(e, ((String) message[0]).intern());
        }
    }

    /**
     * Completion action of setFaces' delete. faces arrives as a raw List and is passed to
     * uploadFaces(List<FaceInfo>) through an unchecked conversion, so element types are not
     * checked here.
     */
    private void startFaceUpload(List faces) {
        int counter = callCounter + 39;
        cursorSecond = counter % 128;
        int parity = counter % 2;
        char keyChar = (char) (ExpandableListView.getPackedPositionChild(0L) + 1);
        int keyLength = 29 - KeyEvent.keyCodeFromString("");
        int keyOffset = android.os.Process.getGidForName("") + 1557;
        Object[] message = new Object[1];
        decodeString(keyChar, keyLength, keyOffset, message);
        Timber.d(((String) message[0]).intern());
        // Because this runs from the delete's completion, the insert is subscribed only after
        // deleteFaceInfos has finished, and the delete cannot remove the new rows.
        uploadFaces(faces);
        int nextCounter = cursorSecond + 7;
        callCounter = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    // Decodes length chars of keyChars starting at offset and stores the string in outputBuffer[0].
    private static void decodeString(char keyChar, int length, int offset, Object[] outputBuffer) {
        // The string comes back in outputBuffer[0] rather than as a return value. Any failure,
        // checked or not, is rethrown through sneakyRethrow, so callers see no throws clause.
        try {
            // LoopCounter carries the index of both loops. Neither loop increments counter.index
            // itself, and the only code that receives the counter between reads is the reflected
            // call cached under -1614599003.
            LoopCounter counter = new LoopCounter();
            // Holds one long per output char. A negative length throws NegativeArraySizeException
            // here, and a length of 0 skips both loop bodies and yields the empty string.
            long[] workBuffer = new long[length];
            counter.index = 0;
            while (true) {
                int index = counter.index;
                // The first loop maps each table char to a long and ends when counter.index
                // reaches length.
                if ((index < length ? 1 : 0) != 0) {
                    // decodeCursor gets decodeState + 7 modulo 128 once per char.
                    int next = decodeState + 7;
                    decodeCursor = next % 128;
                    int parity = next % 2;
                    // A key occupies keyChars[offset] to keyChars[offset + length - 1]; decoding
                    // reads nothing outside that slice.
                    char encoded = keyChars[offset + index];
                    Map<Integer, Object> methods;
                    long encodedValue;
                    try {
                        Object[] args = {(int) encoded};
                        methods = ReflectionCache.methodCache;
                        // Each reflected Method is looked up once and kept in
                        // ReflectionCache.methodCache under a fixed int id. Later calls, from any
                        // method of this class, take it from the map.
                        Object method = methods.get(-133930281);
                        if (method == null) {
                            // On a cache miss, the owning class comes from
                            // ReflectionCache.resolveClass and the method name from
                            // buildDecodedName. Once the entry is cached, neither runs again for
                            // this id.
                            int classOffset = 984 - KeyEvent.getDeadChar(0, 0);
                            int classLength = 44 - TextUtils.lastIndexOf("", '0');
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            Class owner = (Class) ReflectionCache.resolveClass(classOffset, classLength,
                                    (char) ((elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 13181));
                            byte nameSeed = (byte) cacheRevision;
                            byte nameShift = (byte) (nameSeed - 1);
                            Object[] name = new Object[1];
                            buildDecodedName(nameSeed, nameShift, (byte) nameShift, name);
                            // getMethod sees only public methods and needs an exact (int)
                            // signature. A name built wrongly surfaces as NoSuchMethodException
                            // through sneakyRethrow.
                            method = owner.getMethod((String) name[0], int.class);
                            methods.put(-133930281, method);
                        }
                        // invoke gets a null receiver, so the method must be static. Its boxed
                        // result is cast to Long, so it must return long.
                        encodedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        // Method.invoke wraps what the callee throws in InvocationTargetException.
                        // Rethrowing getCause() passes on the callee's own exception, and a
                        // reflection failure with no cause is rethrown itself.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The mix takes the table value, its position within the key, decodeSeed and
                    // keyChar. The same slice of keyChars therefore decodes differently under
                    // another seed char.
                    long position = counter.index;
                    long seed = decodeSeed;
                    long mixedValue;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) keyChar;
                        args[2] = seed;
                        args[1] = position;
                        args[0] = encodedValue;
                        Object method = methods.get(-606456589);
                        if (method == null) {
                            int classOffset = -16775874 - Color.rgb(0, 0, 0);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            Class owner = (Class) ReflectionCache.resolveClass(classOffset,
                                    39 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                                    (char) ((byte) KeyEvent.getModifierMetaStateMask() + 37154));
                            Class[] parameterTypes = new Class[4];
                            Class<Long> longType = long.class;
                            parameterTypes[0] = longType;
                            parameterTypes[1] = longType;
                            parameterTypes[2] = longType;
                            parameterTypes[3] = int.class;
                            // This method is found by the literal name d and the signature (long,
                            // long, long, int), matching the four arguments built above.
                            method = owner.getMethod("d", parameterTypes);
                            methods.put(-606456589, method);
                        }
                        mixedValue = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    // The mixed value stays a long until the second loop narrows it.
                    workBuffer[index] = mixedValue;
                    try {
                        Object[] args = new Object[2];
                        // The call receives the LoopCounter twice and nothing else. The continue
                        // that follows re-reads counter.index, so the loop moves forward only
                        // through this call.
                        args[1] = counter;
                        args[0] = counter;
                        Object method = methods.get(-1614599003);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.resolveClass(TextUtils.indexOf("", "") + 1048,
                                    19 - View.combineMeasuredStates(0, 0), (char) (android.os.Process.myTid() >> 22));
                            byte nameSeed = (byte) (cacheRevision - 1);
                            byte nameShift = (byte) nameSeed;
                            Object[] name = new Object[1];
                            buildDecodedName(nameSeed, nameShift, (byte) nameShift, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            methods.put(-1614599003, method);
                        }
                        ((Method) method).invoke(null, args);
                        continue;
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                }
                // The second loop narrows each long through int to char, keeping its low 16 bits.
                char[] chars = new char[length];
                counter.index = 0;
                while (true) {
                    int charIndex = counter.index;
                    // (charIndex < length ? 0 : 1) != 0 is charIndex >= length, the loop's exit
                    // test.
                    if ((charIndex < length ? 0 : 1) != 0) {
                        String decoded = new String(chars);
                        int next = decodeCursor + 93;
                        decodeState = next % 128;
                        int parity = next % 2;
                        // The decoded string is handed to the caller only here, after every char
                        // has been set.
                        outputBuffer[0] = decoded;
                        return;
                    }
                    int next = decodeState + 123;
                    decodeCursor = next % 128;
                    if ((next % 2 == 0 ? 63 : 27) != 63) {
                        // Both branches store the same char; the step's parity only selects which
                        // copy of the advancing call runs.
                        chars[charIndex] = (char) (int) workBuffer[charIndex];
                        try {
                            Object[] args = new Object[2];
                            args[1] = counter;
                            args[0] = counter;
                            Map<Integer, Object> methods = ReflectionCache.methodCache;
                            Object method = methods.get(-1614599003);
                            if (method == null) {
                                Class owner = (Class) ReflectionCache.resolveClass(1048 - View.combineMeasuredStates(0, 0),
                                        18 - (byte) KeyEvent.getModifierMetaStateMask(),
                                        (char) (ViewConfiguration.getPressedStateDuration() >> 16));
                                byte nameSeed = (byte) (cacheRevision - 1);
                                byte nameShift = (byte) nameSeed;
                                Object[] name = new Object[1];
                                buildDecodedName(nameSeed, nameShift, (byte) nameShift, name);
                                method = owner.getMethod((String) name[0], Object.class, Object.class);
                                methods.put(-1614599003, method);
                            }
                            ((Method) method).invoke(null, args);
                            continue;
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                    }
                    chars[charIndex] = (char) (int) workBuffer[charIndex];
                    try {
                        Object[] args = new Object[2];
                        args[1] = counter;
                        args[0] = counter;
                        Map<Integer, Object> methods = ReflectionCache.methodCache;
                        Object method = methods.get(-1614599003);
                        if (method == null) {
                            Class owner = (Class) ReflectionCache.resolveClass(ExpandableListView.getPackedPositionGroup(0L) + 1048,
                                    19 - KeyEvent.normalizeMetaState(0), (char) Color.blue(0));
                            byte nameSeed = (byte) (cacheRevision - 1);
                            byte nameShift = (byte) nameSeed;
                            Object[] name = new Object[1];
                            buildDecodedName(nameSeed, nameShift, (byte) nameShift, name);
                            method = owner.getMethod((String) name[0], Object.class, Object.class);
                            methods.put(-1614599003, method);
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable e) {
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    try {
                        int nullLength = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
            }
        } catch (Throwable thrown) {
            // Whatever was thrown, including unwrapped callee exceptions, leaves this method with
            // its own type and without a throws clause.
            throw sneakyRethrow(thrown);
        }
    }

    // Builds a name from the cachedBytes table and stores it in outputBuffer[0].
    private static void buildDecodedName(byte nameLength, byte shift, short indexLimit, Object[] outputBuffer) {
        // The start into cachedBytes is 4 - shift * 4: shift 1 starts at entry 0 and shift 0 at
        // entry 4.
        int cacheOffset = 4 - shift * 4;
        byte[] sourceCache = cachedBytes;
        // indexLimit * 3 + 1 bytes are built, for example 7 when indexLimit is 2. The last index,
        // limit, is one less than that.
        int bufferLimit = indexLimit * 3 + 1;
        // The first byte is 104 - nameLength * 6, and each following byte is the previous value
        // minus the next table entry.
        int currentValue = 104 - nameLength * 6;
        byte[] workBuffer = new byte[bufferLimit];
        int limit = bufferLimit - 1;
        int currentIndex;
        if (sourceCache == null) {
            int nextOffset = cacheOffset;
            nextOffset++;
            currentValue = -cacheOffset + limit;
            currentIndex = 0;
            cacheOffset = nextOffset;
        } else {
            currentIndex = 0;
        }
        // Each pass stores the current value before testing the index, so at least one byte is
        // produced, and a buffer of one byte reads no table entry.
        while (true) {
            workBuffer[currentIndex] = (byte) currentValue;
            int nextIndex = currentIndex + 1;
            if (currentIndex == limit) {
                // new String(bytes, 0) uses the high byte 0, so each byte becomes the char with
                // the same low 8 bits; a negative byte turns into a char in 0x80..0xFF.
                outputBuffer[0] = new String(workBuffer, 0);
                return;
            }
            byte step = sourceCache[cacheOffset];
            cacheOffset++;
            currentIndex = nextIndex;
            // The running value is an int and may leave the byte range. The byte cast when it is
            // stored keeps only its low 8 bits.
            currentValue = -step + currentValue;
        }
    }

    /**
     * Completion action of removeFace's update, run on the io thread that finished it.
     */
    private static void logStartup() {
        int counter = cursorSecond + 59;
        callCounter = counter % 128;
        if ((counter % 2 != 0 ? 0 : 1) != 0) {
            char keyChar = (char) (Drawable.resolveOpacity(0, 0) + 54949);
            int keyLength = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 25;
            int keyOffset = (ViewConfiguration.getTouchSlop() >> 8) + 1632;
            Object[] message = new Object[1];
            decodeString(keyChar, keyLength, keyOffset, message);
            Timber.d(((String) message[0]).intern());
        } else {
            char keyChar = (char) (Drawable.resolveOpacity(1, 1) * 54949);
            int keyLength = ViewConfiguration.getMaximumFlingVelocity() % 103 * 64;
            int keyOffset = (ViewConfiguration.getTouchSlop() >> 57) + 14046;
            Object[] message = new Object[1];
            decodeString(keyChar, keyLength, keyOffset, message);
            Timber.d(((String) message[0]).intern());
        }
    }

    /**
     * Inserts the given faces on an io thread. logInfo handles completion and logThrowable handles
     * failure, and the caller learns of neither.
     */
    private void uploadFaces(List<FaceInfo> faces) {
        int counter = cursorSecond + 43;
        callCounter = counter % 128;
        if ((counter % 2 != 0 ? 0 : 1) != 1) {
            // subscribeOn moves the insert to an io thread. This call returns as soon as the
            // subscription exists, before the rows are written.
            disposables.add(database.faceInfoDao()
                    .insertFaceInfos(faces)
                    .subscribeOn(Schedulers.io())
                    .subscribe(WelcomeLocalDataSource::logInfo, WelcomeLocalDataSource::logThrowable));
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        } else {
            disposables.add(database.faceInfoDao()
                    .insertFaceInfos(faces)
                    .subscribeOn(Schedulers.io())
                    .subscribe(WelcomeLocalDataSource::logInfo, WelcomeLocalDataSource::logThrowable));
        }
        int nextCounter = cursorSecond + 33;
        callCounter = nextCounter % 128;
        if ((nextCounter % 2 != 0 ? 17 : 38) != 38) {
            try {
                int nullLength = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Assigns fresh values each time it runs, so a later call restores cachedBytes and
     * cacheRevision to these.
     */
    static void initDecodeTables() {
        cachedBytes = new byte[]{76, -53, -44, -54};
        cacheRevision = 1;
    }

    @Override
    public final void setSessionConfig(SessionConfig config) {
        // A non-null config writes four entries. A null one breaks out of clearConfig and removes
        // five.
        int counter = callCounter;
        int next = counter + 5;
        cursorSecond = next % 128;
        clearConfig: {
            if (next % 2 == 0) {
                int marker;
                try {
                    int zero = 72 / 0;
                    marker = config == null ? 85 : 5;
                } catch (Throwable e) {
                    throw e;
                }
                if (marker != 5) {
                    break clearConfig;
                }
            } else if ((config == null ? 82 : 14) == 82) {
                break clearConfig;
            }
            // All four puts share one editor and a single apply, so they reach the in-memory map
            // as one batch.
            SharedPreferences.Editor editor = preferences.edit();
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            // complexToFraction of 0 is 0, so the seed is 65513. resolveSize(0, 0) is 0 and
            // getGidForName("") finds no group and returns -1, so this key is 23 chars from offset
            // 391. The removal path and getSessionConfig use these same arguments for the
            // interview id.
            char interviewKeyChar = (char) (65513 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1));
            int interviewKeyLength = View.resolveSize(0, 0) + 23;
            int interviewKeyOffset = android.os.Process.getGidForName("") + 392;
            Object[] interviewKey = new Object[1];
            decodeString(interviewKeyChar, interviewKeyLength, interviewKeyOffset, interviewKey);
            SharedPreferences.Editor withInterview = editor.putString(((String) interviewKey[0]).intern(), config.getInterviewId());
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char configurationKeyChar = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 55565);
            int configurationKeyLength = 27 - TextUtils.getCapsMode("", 0, 0);
            int configurationKeyOffset = 413 - MotionEvent.axisFromString("");
            Object[] configurationKey = new Object[1];
            decodeString(configurationKeyChar, configurationKeyLength, configurationKeyOffset, configurationKey);
            SharedPreferences.Editor withConfiguration = withInterview.putString(((String) configurationKey[0]).intern(),
                    config.getConfigurationId());
            char regionKeyChar = (char) View.getDefaultSize(0, 0);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            int regionKeyLength = 26 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
            int regionKeyOffset = 484 - ImageFormat.getBitsPerPixel(0);
            Object[] regionKey = new Object[1];
            decodeString(regionKeyChar, regionKeyLength, regionKeyOffset, regionKey);
            // The seed is 0, and the length is 25 because elapsedRealtime is positive. The offset
            // is 485 because getBitsPerPixel(0) is -1. setRegion and getRegion decode these same
            // numbers for the region code, so either path overwrites the other's value.
            SharedPreferences.Editor withRegion = withConfiguration.putString(((String) regionKey[0]).intern(), config.getRegionIsoCode());
            char queueKeyChar = (char) (7812 - (ViewConfiguration.getFadingEdgeLength() >> 16));
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int queueKeyLength = 21 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            int queueKeyOffset = 510 - TextUtils.getOffsetBefore("", 0);
            Object[] queueKey = new Object[1];
            decodeString(queueKeyChar, queueKeyLength, queueKeyOffset, queueKey);
            withRegion.putString(((String) queueKey[0]).intern(), config.getQueueName()).apply();
            return;
        }
        // The null path removes every key on one editor and commits them with a single apply.
        counter += 33;
        cursorSecond = counter % 128;
        int parity = counter % 2;
        SharedPreferences.Editor editor = preferences.edit();
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        char interviewKeyChar = (char) (65514 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1));
        int interviewKeyLength = 23 - Drawable.resolveOpacity(0, 0);
        int interviewKeyOffset = View.MeasureSpec.makeMeasureSpec(0, 0) + 391;
        Object[] interviewKey = new Object[1];
        decodeString(interviewKeyChar, interviewKeyLength, interviewKeyOffset, interviewKey);
        SharedPreferences.Editor withoutInterview = editor.remove(((String) interviewKey[0]).intern());
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char configurationKeyChar = (char) ((complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 55566);
        int configurationKeyLength = 27 - (android.os.Process.myPid() >> 22);
        int configurationKeyOffset = TextUtils.getOffsetBefore("", 0) + 414;
        Object[] configurationKey = new Object[1];
        decodeString(configurationKeyChar, configurationKeyLength, configurationKeyOffset, configurationKey);
        SharedPreferences.Editor withoutConfiguration = withoutInterview.remove(((String) configurationKey[0]).intern());
        char additionalKeyChar = (char) View.MeasureSpec.getSize(0);
        int additionalKeyLength = 44 - View.MeasureSpec.getSize(0);
        int additionalKeyOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 441;
        Object[] additionalKey = new Object[1];
        // This third key (seed 0, 44 chars from offset 441) has no put above. setLivenessPassed
        // and isLivenessPassed use those same numbers, so clearing the session config also drops
        // the liveness flag, and isLivenessPassed falls back to its default.
        decodeString(additionalKeyChar, additionalKeyLength, additionalKeyOffset, additionalKey);
        SharedPreferences.Editor withoutAdditional = withoutConfiguration.remove(((String) additionalKey[0]).intern());
        long uptimeMillis = SystemClock.uptimeMillis();
        char regionKeyChar = (char) (1 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1));
        int regionKeyLength = TextUtils.indexOf("", '0', 0, 0) + 26;
        int regionKeyOffset = 485 - Gravity.getAbsoluteGravity(0, 0);
        Object[] regionKey = new Object[1];
        decodeString(regionKeyChar, regionKeyLength, regionKeyOffset, regionKey);
        SharedPreferences.Editor withoutRegion = withoutAdditional.remove(((String) regionKey[0]).intern());
        char queueKeyChar = (char) (View.MeasureSpec.getMode(0) + 7812);
        int queueKeyLength = 21 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        int queueKeyOffset = 510 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] queueKey = new Object[1];
        decodeString(queueKeyChar, queueKeyLength, queueKeyOffset, queueKey);
        // The queue key is seed 7812, 21 chars from offset 510, matching the put above and
        // getSessionConfig.
        withoutRegion.remove(((String) queueKey[0]).intern()).apply();
    }

    @Override
    public final void setIdTypeName(String idTypeName) {
        // Writes the entry getInterviewId reads: seed 0 (getDeadChar(0, 0) returns its accent 0),
        // 16 chars from offset 71, while the pid and touch slop are small enough for the shifts to
        // give 0.
        int counter = callCounter + 117;
        cursorSecond = counter % 128;
        int parity = counter % 2;
        SharedPreferences.Editor editor = preferences.edit();
        char keyChar = (char) KeyEvent.getDeadChar(0, 0);
        int keyLength = (android.os.Process.myPid() >> 22) + 16;
        int keyOffset = (ViewConfiguration.getTouchSlop() >> 8) + 71;
        Object[] key = new Object[1];
        decodeString(keyChar, keyLength, keyOffset, key);
        // putString with null removes the entry instead of storing null.
        editor.putString(((String) key[0]).intern(), idTypeName).apply();
        int nextCounter = cursorSecond + 105;
        callCounter = nextCounter % 128;
        if ((nextCounter % 2 != 0 ? 47 : 81) != 81) {
            try {
                int nullLength = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override
    public final void saveIdType(IdScan.IdType type, IdCategory category) {
        // Keeps one integer per category under categoryLabel's key: the type's ordinal, or no
        // entry at all for a null type.
        int counter = cursorSecond + 93;
        callCounter = counter % 128;
        int parity = counter % 2;
        if ((type == null ? 0 : 1) != 1) {
            // A null type removes the category's entry, which findIdType then reports as null
            // through its -1 default.
            preferences.edit().remove(categoryLabel(category)).apply();
            return;
        }
        // ordinal() makes the stored number depend on IdType's declaration order.
        preferences.edit().putInt(categoryLabel(category), type.ordinal()).apply();
        int nextCounter = cursorSecond + 89;
        callCounter = nextCounter % 128;
        int nextParity = nextCounter % 2;
    }

    @Override
    public final File getFrontImageFile() {
        // Returns a folder under the internal files dir, creating it if needed. The seed is 48143,
        // and the offset is 0 because getPackedPositionChild(0L) is -1. getBackImageFile and
        // getSelfieFile decode the same name under the external Pictures and Downloads dirs.
        File filesDir = application.getFilesDir();
        char dirNameChar = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 48143);
        int dirNameLength = 5 - (byte) KeyEvent.getModifierMetaStateMask();
        int dirNameOffset = -1 - ExpandableListView.getPackedPositionChild(0L);
        Object[] dirName = new Object[1];
        decodeString(dirNameChar, dirNameLength, dirNameOffset, dirName);
        String name = ((String) dirName[0]).intern();
        File file = new File(filesDir, name);
        // (!file.exists() ? 28 : 45) != 45 is !file.exists(). The error path is taken only when
        // the folder is missing and mkdirs fails. exists() is also true for a plain file of that
        // name, which is then returned as it is.
        if ((!file.exists() ? 28 : 45) != 45 && !file.mkdirs()) {
            int counter = cursorSecond + 101;
            callCounter = counter % 128;
            int parity = counter % 2;
            char messageChar = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 49998);
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int messageLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 43;
            int messageOffset = 6 - Drawable.resolveOpacity(0, 0);
            Object[] message = new Object[1];
            decodeString(messageChar, messageLength, messageOffset, message);
            // Timber formats the decoded message with the folder's absolute path as its argument.
            Timber.e(((String) message[0]).intern(), file.getAbsolutePath());
            int nextCounter = callCounter + 1;
            cursorSecond = nextCounter % 128;
            if ((nextCounter % 2 == 0 ? 27 : 18) != 27) {
                // After logging, an odd step returns null, so callers must handle a null folder.
                return null;
            }
            try {
                ((Object) null).hashCode();
                return null;
            } catch (Throwable e) {
                throw e;
            }
        }
        return file;
    }

    // Counters that drive the parity checks guarding the null-dereference branches.

    @Override
    public final File getBackImageFile() {
        // getExternalFilesDir returns null when shared storage is unavailable. new File(null,
        // name) then yields a path relative to the process working directory.
        File picturesDir = application.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        char seed = (char) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 48143);
        int length = 6 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int offset = android.os.Process.myPid() >> 22;
        Object[] out = new Object[1];
        decodeString(seed, length, offset, out);
        String folderName = ((String) out[0]).intern();
        File file = new File(picturesDir, folderName);
        if (!file.exists()) {
            int next = callCounter + 115;
            cursorSecond = next % 128;
            boolean trap = next % 2 == 0;
            // The result of mkdirs is not checked, so a folder that could not be created is still
            // returned, as a File that does not exist.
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
        // Rebuilds the SessionConfig from the four entries setSessionConfig writes. Missing
        // interview, configuration and queue values become empty strings, and the region falls
        // back to a decoded default.
        SessionConfig.Builder builder = new SessionConfig.Builder();
        // TextUtils.indexOf with an empty needle returns its start, 0, so the seed is 65513.
        // axisFromString("") is -1, giving offset 391; with the scroll bar size shifted to 0 the
        // length is 23. These are the arguments setSessionConfig writes the interview id under.
        char seed = (char) (65513 - TextUtils.indexOf("", "", 0, 0));
        int length = (ViewConfiguration.getScrollBarSize() >> 8) + 23;
        int offset = 390 - MotionEvent.axisFromString("");
        Object[] out = new Object[1];
        decodeString(seed, length, offset, out);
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
        // The default is decoded with seed 6704, 3 chars from offset 531, the same numbers
        // getRegion uses for its code default. Both readers therefore fall back to one value for
        // this shared entry.
        builder = builder.setRegionIsoCode(preferences.getString(regionKey, ((String) out[0]).intern()));

        seed = (char) (7812 - (android.os.Process.getThreadPriority(0) + 20 >> 6));
        length = 20 - TextUtils.indexOf("", '0');
        offset = Gravity.getAbsoluteGravity(0, 0) + 510;
        out = new Object[1];
        decodeString(seed, length, offset, out);
        // build() is called on the chain that received every setter's result, so this works
        // whether each setter returns this or a new builder.
        SessionConfig config = builder.setQueueName(preferences.getString(((String) out[0]).intern(), "")).build();
        int next = cursorSecond + 119;
        callCounter = next % 128;
        int parity = next % 2;
        return config;
    }

    @Override
    public final void setFrontImagePath(String path) {
        try {
            // TextUtils.isEmpty is true for both null and the empty string, so either one takes
            // the removal path.
            if (TextUtils.isEmpty(path)) {
                SharedPreferences.Editor editor = preferences.edit();
                char seed = (char) Drawable.resolveOpacity(0, 0);
                int length = 9 - MotionEvent.axisFromString("");
                int offset = KeyEvent.getDeadChar(0, 0) + 102;
                Object[] out = new Object[1];
                decodeString(seed, length, offset, out);
                // A null or empty path clears the entry; an empty stored value could not be read back.
                editor.remove(CryptoUtils.digestHex(((String) out[0]).intern())).apply();
                return;
            }
            int next = callCounter + 117;
            cursorSecond = next % 128;
            int parity = next % 2;
            // The encrypted bytes are kept as Arrays.toString text, a bracketed list with one
            // signed decimal per byte, such as [12, -3, 45]. getSessionId parses text in that form
            // back into bytes.
            String encrypted = Arrays.toString(CryptoUtils.encrypt(path, CryptoUtils.getSecretKey()));
            SharedPreferences.Editor editor = preferences.edit();
            char seed = (char) Color.alpha(0);
            int length = KeyEvent.keyCodeFromString("") + 10;
            int offset = TextUtils.indexOf("", "", 0) + 102;
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            // The entry goes under digestHex of the decoded key, not the key itself. The arguments
            // (seed 0, 10 chars from offset 102, because keyCodeFromString("") is 0) are the ones
            // getSessionId also decodes before the same digestHex, so that method decrypts what is
            // written here.
            editor.putString(CryptoUtils.digestHex(((String) out[0]).intern()), encrypted).apply();
        } catch (NoSuchAlgorithmException e) {
            Timber.e(e);
            return;
        } catch (NoSuchPaddingException e) {
            Timber.e(e);
            return;
        } catch (InvalidKeyException e) {
            Timber.e(e);
            return;
        } catch (IllegalBlockSizeException e) {
            Timber.e(e);
            return;
        } catch (BadPaddingException e) {
            Timber.e(e);
            return;
        } catch (UnsupportedEncodingException e) {
            Timber.e(e);
            return;
        }
        int next = cursorSecond + 59;
        callCounter = next % 128;
        if (next % 2 != 0) {
            int nullLength = ((Object[]) null).length;
        }
    }

    @Override
    public final void setBackImagePath(String path) {
        // Stores the path in plain text, unlike setFrontImagePath. A null path removes the entry;
        // an empty one is stored as it is.
        int next = callCounter + 25;
        cursorSecond = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor editor = preferences.edit();
        char seed = (char) TextUtils.getCapsMode("", 0, 0);
        int length = 20 - MotionEvent.axisFromString("");
        int offset = TextUtils.indexOf("", '0', 0) + 51;
        Object[] out = new Object[1];
        decodeString(seed, length, offset, out);
        editor.putString(((String) out[0]).intern(), path).apply();
        next = callCounter + 71;
        cursorSecond = next % 128;
        parity = next % 2;
    }

    @Override
    public final void setSelfiePath(String path) {
        int next = cursorSecond + 117;
        callCounter = next % 128;
        int parity = next % 2;
        // The selfie path is kept in plain text under its own decoded key; null removes it.
        SharedPreferences.Editor editor = preferences.edit();
        char seed = (char) (View.resolveSize(0, 0) + 42173);
        int length = 13 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int offset = (KeyEvent.getMaxKeyCode() >> 16) + 341;
        Object[] out = new Object[1];
        decodeString(seed, length, offset, out);
        editor.putString(((String) out[0]).intern(), path).apply();
        next = cursorSecond + 19;
        callCounter = next % 128;
        if (next % 2 != 0) {
            int nullLength = ((Object[]) null).length;
        }
    }

    @Override
    public final void setVerified(boolean verified) {
        int next = callCounter + 75;
        cursorSecond = next % 128;
        int parity = next % 2;
        // Plain boolean write; a reader must decode the same seed, length and offset, or it reads
        // its own default.
        SharedPreferences.Editor editor = preferences.edit();
        char seed = (char) (TextUtils.indexOf("", '0') + 1);
        int length = TextUtils.getCapsMode("", 0, 0) + 26;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        int offset = 1459 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
        Object[] out = new Object[1];
        decodeString(seed, length, offset, out);
        editor.putBoolean(((String) out[0]).intern(), verified).apply();
        next = callCounter + 43;
        cursorSecond = next % 128;
        parity = next % 2;
    }

    @Override
    public final void setLastError(String lastError) {
        int next = cursorSecond + 125;
        callCounter = next % 128;
        int parity = next % 2;
        // The seed is 1 minus the sign of the zoom controls timeout, so a positive timeout gives
        // 0. The length is 9 plus the sign of the global-action timeout.
        SharedPreferences.Editor editor = preferences.edit();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int length = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 9;
        int offset = (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 192;
        Object[] out = new Object[1];
        decodeString((char) (1 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)), length, offset, out);
        editor.putString(((String) out[0]).intern(), lastError).apply();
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
        // The default is true, so until setComplete has stored a value, the session reads as
        // complete.
        boolean z = preferences.getBoolean(((String) out[0]).intern(), true);
        next = cursorSecond + 7;
        callCounter = next % 128;
        parity = next % 2;
        return z;
    }

    @Override
    public final void setComplete(boolean complete) {
        int next = cursorSecond + 53;
        callCounter = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor editor = preferences.edit();
        char seed = (char) TextUtils.indexOf("", "", 0, 0);
        int length = TextUtils.lastIndexOf("", '0', 0, 0) + 41;
        int offset = 1373 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
        Object[] out = new Object[1];
        decodeString(seed, length, offset, out);
        // TextUtils.lastIndexOf on an empty string is -1, so the length is 40. This gives seed 0,
        // 40 chars from offset 1373, the entry isComplete reads.
        editor.putBoolean(((String) out[0]).intern(), complete).apply();
        next = cursorSecond + 51;
        callCounter = next % 128;
        if (next % 2 != 0) {
            int nullLength = ((Object[]) null).length;
        }
    }

    @Override
    public final void setTransactionId(String transactionId) {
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
        // AudioTrack.getMaxVolume() is 1.0, so the length is 13. A positive elapsedRealtime makes
        // the seed 0.
        editor.putString(((String) out[0]).intern(), transactionId).apply();
        next = callCounter + 65;
        cursorSecond = next % 128;
        if (next % 2 == 0) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public final void setToken(String token) {
        int next = callCounter + 35;
        cursorSecond = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor editor = preferences.edit();
        char seed = (char) (-1 - TextUtils.lastIndexOf("", '0', 0));
        int length = (ViewConfiguration.getTouchSlop() >> 8) + 15;
        int offset = 87 - TextUtils.indexOf("", "", 0);
        Object[] out = new Object[1];
        decodeString(seed, length, offset, out);
        // Plain string write; putString with null removes the token's entry.
        editor.putString(((String) out[0]).intern(), token).apply();
        next = callCounter + 31;
        cursorSecond = next % 128;
        if (next % 2 == 0) {
            int nullLength = ((Object[]) null).length;
        }
    }

    @Override
    public final File getSelfieFile() {
        // The Downloads dir can be null when shared storage is unavailable. The folder name is the
        // one getFrontImageFile and getBackImageFile use.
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
            // The result of mkdirs is not checked, so a folder that could not be created is still
            // returned.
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
        // The seed is 0, and the length is 14 because thread priorities plus 20 stay below 64.
        // With offset 215 this is the entry setUserId writes; a missing entry gives null.
        String value = preferences.getString(((String) out[0]).intern(), null);
        next = cursorSecond + 1;
        callCounter = next % 128;
        if (next % 2 != 0) {
            int quotient = 89 / 0;
        }
        return value;
    }

    @Override
    public final void setLivenessPassed(boolean passed) {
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
        // This is the seed 0, 44-char, offset-441 entry that setSessionConfig(null) also removes,
        // so a cleared session config drops this flag as well.
        editor.putBoolean(((String) out[0]).intern(), passed).apply();
        next = cursorSecond + 111;
        callCounter = next % 128;
        if (next % 2 != 0) {
            int quotient = 9 / 0;
        }
    }

    @Override
    public final void setStatus(String status) {
        int next = cursorSecond + 77;
        callCounter = next % 128;
        int parity = next % 2;
        SharedPreferences.Editor editor = preferences.edit();
        char seed = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
        int length = View.MeasureSpec.makeMeasureSpec(0, 0) + 17;
        int offset = 373 - MotionEvent.axisFromString("");
        Object[] out = new Object[1];
        decodeString(seed, length, offset, out);
        // Plain string write; null removes the status entry.
        editor.putString(((String) out[0]).intern(), status).apply();
        next = callCounter + 89;
        cursorSecond = next % 128;
        if (next % 2 == 0) {
            int nullLength = ((Object[]) null).length;
        }
    }

    @Override
    public final void setLocale(String locale) {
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
        // Scroll friction is positive, so the offset is 857; the locale is stored as given.
        editor.putString(((String) out[0]).intern(), locale).apply();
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
        // The seed is 9795 and the length 17. getBitsPerPixel(0) is -1, so the offset is 1129.
        // setIdScanResult decodes the same key, so this reads the JSON it wrote, or null when
        // nothing is stored.
        IdScanResult result = loadIdScanResult(((String) out[0]).intern());
        next = cursorSecond + 43;
        callCounter = next % 128;
        parity = next % 2;
        return result;
    }


    private static char[] charTable;

    @Override
    public final void setRegion(Region region) {
        int i = callCounter + 123;
        cursorSecond = i % 128;
        int i2 = i % 2;
        // The three puts are chained on one editor and committed by a single apply. A null region
        // throws NullPointerException at getLabel before apply, so nothing is written.
        SharedPreferences.Editor edit = this.preferences.edit();
        
        int i3 = (-1) - ExpandableListView.getPackedPositionChild(0L);
        int myTid = (Process.myTid() >> 22) + 23;
        float length = PointF.length(0.0f, 0.0f);
        Object[] objArr = new Object[1];
        // The seed is 0 because getPackedPositionChild(0L) is -1. The label is kept as 23 chars
        // from offset 955, the key getRegion reads the label from.
        decodeString((char) i3, myTid, 955 - (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)), objArr);
        String intern = ((String) objArr[0]).intern();
        char indexOf = (char) TextUtils.indexOf("", "");
        Object[] objArr2 = new Object[1];
        // getOffsetBefore("", 0) is 0, so this is seed 0, 25 chars from offset 485. That is also
        // the session config's region entry, which setSessionConfig and getSessionConfig use.
        decodeString(indexOf, 25 - TextUtils.getOffsetBefore("", 0), TextUtils.getOffsetBefore("", 0) + 485, objArr2);
        Object[] objArr3 = new Object[1];
        decodeString((char) (ViewConfiguration.getWindowTouchSlop() >> 8), 22 - TextUtils.lastIndexOf("", '0'), TextUtils.indexOf("", "", 0) + 978, objArr3);
        // The Region's label, code and emoji go to three separate entries; getRegion rebuilds the
        // Region from them in that order.
        edit.putString(intern, region.getLabel()).putString(((String) objArr2[0]).intern(), region.getCode()).putString(((String) objArr3[0]).intern(), region.getEmoji());
        edit.apply();
        int i4 = callCounter + 59;
        cursorSecond = i4 % 128;
        if (i4 % 2 == 0) {
            int i5 = 83 / 0;
        }
    }

    @Override
    public final void setName(String name) {
        int i = cursorSecond + 49;
        callCounter = i % 128;
        int i2 = i % 2;
        SharedPreferences.Editor edit = this.preferences.edit();
        int lastIndexOf = (-1) - TextUtils.lastIndexOf("", '0', 0);
        int myPid = (Process.myPid() >> 22) + 19;
        Object[] objArr = new Object[1];
        decodeString((char) lastIndexOf, myPid, 321 - TextUtils.lastIndexOf("", '0', 0, 0), objArr);
        // Stored in plain text under a decoded key; a null name removes the entry.
        edit.putString(((String) objArr[0]).intern(), name).apply();
        int i3 = callCounter + 97;
        cursorSecond = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 71 / 0;
        }
    }

    @Override
    public final void setSurname(String surname) {
        int i = cursorSecond + 21;
        callCounter = i % 128;
        int i2 = i % 2;
        SharedPreferences.Editor edit = this.preferences.edit();
        int scrollDefaultDelay = ViewConfiguration.getScrollDefaultDelay() >> 16;
        int resolveOpacity = 11 - Drawable.resolveOpacity(0, 0);
        Object[] objArr = new Object[1];
        decodeString((char) scrollDefaultDelay, resolveOpacity, 257 - Color.argb(0, 0, 0, 0), objArr);
        // Stored in plain text under a decoded key; a null surname removes the entry.
        edit.putString(((String) objArr[0]).intern(), surname).apply();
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
        // A missing entry gives null.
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
            int length = 22 - (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1));
            decodeString(lastIndexOf, length, (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 50, objArr);
        } else {
            sharedPreferences = this.preferences;
            char lastIndexOf = (char) (-1 >> TextUtils.lastIndexOf("", '&', 0, 0));
            long uptimeMillis = SystemClock.uptimeMillis();
            int length = 3 >> (uptimeMillis < 0L ? -1 : (uptimeMillis == 0L ? 0 : 1));
            decodeString(lastIndexOf, length, 81 << (ViewConfiguration.getScrollBarFadeDuration() >> 84), objArr);
        }
        // The value is returned as stored, without CryptoUtils.decrypt, unlike getSessionId. A
        // missing entry gives null.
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
        // Reads an encrypted value stored under a digested key, turns its Arrays.toString text
        // back into bytes and decrypts it. It returns null when nothing is stored or when
        // decryption fails.
        int i = cursorSecond + 33;
        callCounter = i % 128;
        int i2 = i % 2;
        try {
            char myTid = (char) (Process.myTid() >> 22);
            int indexOf = 9 - TextUtils.indexOf("", '0', 0);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            Object[] keyArr = new Object[1];
            decodeString(myTid, indexOf, 103 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)), keyArr);
            // Seed 0, 10 chars from offset 102, passed through digestHex. These are the key and
            // wrapping setFrontImagePath writes, so this reads that method's encrypted text.
            String string = this.preferences.getString(CryptoUtils.digestHex(((String) keyArr[0]).intern()), null);
            if (!(string == null)) {
                // Drops the brackets Arrays.toString added. A stored string shorter than two chars
                // makes substring throw StringIndexOutOfBoundsException, which none of the
                // handlers catch.
                String substring = string.substring(1, string.length() - 1);
                float pointLength = PointF.length(0.0f, 0.0f);
                char length = (char) ((pointLength > 0.0f ? 1 : (pointLength == 0.0f ? 0 : -1)) + 27730);
                int keyRepeatTimeout = 2 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                Object[] objArr = new Object[1];
                decodeString(length, keyRepeatTimeout, 112 - ExpandableListView.getPackedPositionType(0L), objArr);
                // String.split takes a regular expression, so the decoded two-char separator is
                // matched as a pattern.
                String[] split = substring.split(((String) objArr[0]).intern());
                byte[] bArr = new byte[split.length];
                int i4 = cursorSecond + 79;
                callCounter = i4 % 128;
                int i5 = i4 % 2;
                // Byte.parseByte throws NumberFormatException on any piece that is not a plain
                // signed byte, and that exception is not among those caught.
                for (int i3 = 0; i3 < split.length; i3++) {
                    bArr[i3] = Byte.parseByte(split[i3]);
                }
                // Decrypts with the key CryptoUtils.getSecretKey returns now. Bytes encrypted
                // under another key fail with one of the caught exceptions and give null.
                return CryptoUtils.decrypt(bArr, CryptoUtils.getSecretKey());
            }
        } catch (NoSuchAlgorithmException e) {
            // NoSuchAlgorithmException goes to Timber, and the other crypto failures go to
            // printStackTrace; every failure ends in null.
            Timber.e(e);
            return null;
        } catch (InvalidKeyException | NoSuchPaddingException | BadPaddingException | UnsupportedEncodingException | IllegalBlockSizeException e2) {
            e2.printStackTrace();
        }
        return null;
    }

    @Override
    public final void setBirthDate(String birthDate) {
        int i = callCounter + 91;
        cursorSecond = i % 128;
        int i2 = i % 2;
        SharedPreferences.Editor edit = this.preferences.edit();
        float maxVolume = AudioTrack.getMaxVolume();
        Object[] objArr = new Object[1];
        decodeString((char) (58451 - TextUtils.indexOf("", "", 0, 0)), Drawable.resolveOpacity(0, 0) + 19, (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 935, objArr);
        // Stored in plain text, unlike setDateOfBirth, which encrypts under a digested key.
        edit.putString(((String) objArr[0]).intern(), birthDate).apply();
        int i3 = callCounter + 53;
        cursorSecond = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    public final void addFace(FaceInfo faceInfo) {
        // Inserts one face on an io thread. Completion and failure only log, and the caller is
        // told neither.
        int i = callCounter + 25;
        cursorSecond = i % 128;
        if (i % 2 != 0) {
            
            this.disposables.add(this.database.faceInfoDao().insertFaceInfo(faceInfo).subscribeOn(Schedulers.io()).subscribe(() -> logMessage(), e1 -> logThrowableSimple(e1)));
        } else {
            this.disposables.add(this.database.faceInfoDao().insertFaceInfo(faceInfo).subscribeOn(Schedulers.io()).subscribe(() -> logMessage(), e1 -> logThrowableSimple(e1)));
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
            i3 = this.preferences.getInt(categoryLabel(category), -1);
            int i5 = 47 / 0;
            if (i3 >= 0) {
                return IdScan.IdType.values()[i3];
            }
        } else {
            // getInt falls back to -1, which maps to null. Any other value indexes
            // IdType.values(), so an ordinal from a longer, older enum throws
            // ArrayIndexOutOfBoundsException.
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
        // A missing entry gives null.
        return sharedPreferences.getString(((String) objArr[0]).intern(), null);
    }

    @Override
    public final Region getRegion() {
        // Rebuilds a Region from the three entries setRegion writes. Each entry has a decoded
        // default, so a Region is returned even when nothing was stored.
        SharedPreferences sharedPreferences = this.preferences;
        char scrollDefaultDelay = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
        int bitsPerPixel = ImageFormat.getBitsPerPixel(0) + 24;
        double quartSec = CdmaCellLocation.convertQuartSecToDecDegrees(0);
        Object[] objArr = new Object[1];
        decodeString(scrollDefaultDelay, bitsPerPixel, 955 - (quartSec > 0.0 ? 1 : (quartSec == 0.0 ? 0 : -1)), objArr);
        String intern = ((String) objArr[0]).intern();
        Object[] objArr2 = new Object[1];
        decodeString((char) ((ViewConfiguration.getScrollBarSize() >> 8) + 55186), (ViewConfiguration.getLongPressTimeout() >> 16) + 6, Color.green(0) + 1001, objArr2);
        // getBitsPerPixel(0) is -1, so the label key is 23 chars from offset 955. When it is
        // missing, the 6-char default from offset 1001 is returned.
        String string = sharedPreferences.getString(intern, ((String) objArr2[0]).intern());
        SharedPreferences sharedPreferences2 = this.preferences;
        char rgb = (char) (-16777216 - Color.rgb(0, 0, 0));
        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
        int position = (packedPosition < 0L ? -1 : (packedPosition == 0L ? 0 : 1)) + 25;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        Object[] objArr3 = new Object[1];
        decodeString(rgb, position, (elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) + 484, objArr3);
        String intern2 = ((String) objArr3[0]).intern();
        Object[] objArr4 = new Object[1];
        decodeString((char) ((ViewConfiguration.getScrollBarSize() >> 8) + 6704), 51 - AndroidCharacter.getMirror('0'), -16776685 - Color.rgb(0, 0, 0), objArr4);
        // Color.rgb(0, 0, 0) is 0xFF000000, so the seed is 0 and the default offset is 531. The
        // default has seed 6704 and length 3 (51 minus '0', which has no mirror). This is the
        // entry and default getSessionConfig reads for its region.
        String string2 = sharedPreferences2.getString(intern2, ((String) objArr4[0]).intern());
        SharedPreferences sharedPreferences3 = this.preferences;
        char longPressTimeout = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
        int longPress = (ViewConfiguration.getLongPressTimeout() >> 16) + 23;
        float complexToFloat = TypedValue.complexToFloat(0);
        Object[] objArr5 = new Object[1];
        decodeString(longPressTimeout, longPress, 978 - (complexToFloat > 0.0f ? 1 : (complexToFloat == 0.0f ? 0 : -1)), objArr5);
        String intern3 = ((String) objArr5[0]).intern();
        Object[] objArr6 = new Object[1];
        decodeString((char) Color.argb(0, 0, 0, 0), 2 - TextUtils.indexOf("", "", 0, 0), View.getDefaultSize(0, 0) + 1007, objArr6);
        String string3 = sharedPreferences3.getString(intern3, ((String) objArr6[0]).intern());
        // The arguments follow the label, code, emoji order setRegion writes.
        Region region = new Region(string, string2, string3);
        int i = cursorSecond + 37;
        callCounter = i % 128;
        int i2 = i % 2;
        return region;
    }

    @Override
    public final void setNationality(String nationality) {
        int i = callCounter + 121;
        cursorSecond = i % 128;
        int i2 = i % 2;
        SharedPreferences.Editor edit = this.preferences.edit();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        Object[] objArr = new Object[1];
        decodeString((char) (ViewConfiguration.getTapTimeout() >> 16), 20 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)), 268 - View.combineMeasuredStates(0, 0), objArr);
        // Scroll friction is positive, so the length is 19; the value is stored in plain text.
        edit.putString(((String) objArr[0]).intern(), nationality).apply();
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
        // A missing entry gives null.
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
            decodeString((char) (ViewConfiguration.getJumpTapTimeout() % 67), 67 - (maxVolume > 1.0f ? 1 : (maxVolume == 1.0f ? 0 : -1)), 27540 << Color.alpha(0), objArr2);
            z = sharedPreferences2.getBoolean(((String) objArr2[0]).intern(), false);
        } else {
            SharedPreferences sharedPreferences = this.preferences;
            char jumpTapTimeout = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] objArr = new Object[1];
            decodeString(jumpTapTimeout, (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)) + 43, 441 - Color.alpha(0), objArr);
            // On this branch the seed is 0, the length 44 and the offset 441, the liveness entry.
            // Its default is true, so without a stored value the check reads as passed.
            z = sharedPreferences.getBoolean(((String) objArr[0]).intern(), true);
        }
        int i3 = callCounter + 91;
        cursorSecond = i3 % 128;
        int i4 = i3 % 2;
        return z;
    }
    


  /**
   * A further counter. The methods below step it together with callCounter in place of
   * cursorSecond.
   */
  private static int returnCounter;

  @Override
  public final String getLastError() {
    int counter = returnCounter + 97;
    callCounter = counter % 128;
    int parity = counter % 2;
    SharedPreferences prefs = preferences;
    char keyChar = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
    int keyLength = 17 - (KeyEvent.getMaxKeyCode() >> 16);
    int keyOffset = (android.os.Process.getThreadPriority(0) + 20 >> 6) + 374;
    Object[] keyOut = new Object[1];
    decodeString(keyChar, keyLength, keyOffset, keyOut);
    // A missing entry gives null.
    String value = prefs.getString(((String) keyOut[0]).intern(), null);
    int nextCounter = callCounter + 9;
    returnCounter = nextCounter % 128;
    int nextParity = nextCounter % 2;
    return value;
  }

  @Override
  public final IdScanResult getCachedIdScanResult() {
    int counter = returnCounter + 23;
    callCounter = counter % 128;
    Object decoded;
    if ((counter % 2 != 0 ? 40 : 55) != 40) {
      char keyChar = (char) (-1 - TextUtils.indexOf("", '0'));
      int keyLength = 15 - (byte) KeyEvent.getModifierMetaStateMask();
      long elapsedRealtime = SystemClock.elapsedRealtime();
      int keyOffset = 1147 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
      Object[] keyOut = new Object[1];
      // The seed is 0 and the offset is 1146, because elapsedRealtime is positive; the low byte
      // 0xFF of the modifier mask makes the length 16. setCachedIdScanResult writes under these
      // same numbers.
      decodeString(keyChar, keyLength, keyOffset, keyOut);
      decoded = keyOut[0];
    } else {
      char keyChar = (char) (-1 >>> TextUtils.indexOf("", '('));
      int keyLength = (byte) KeyEvent.getModifierMetaStateMask() * 44;
      long elapsedRealtime = SystemClock.elapsedRealtime();
      int keyOffset = (elapsedRealtime < 1L ? -1 : elapsedRealtime == 1L ? 0 : 1) * 6241;
      Object[] keyOut = new Object[1];
      decodeString(keyChar, keyLength, keyOffset, keyOut);
      decoded = keyOut[0];
    }
    // loadIdScanResult returns null when nothing is stored or the JSON cannot be parsed.
    return loadIdScanResult(((String) decoded).intern());
  }

  @Override
  public final void setRegistered(boolean isSuccessful) {
    int counter = returnCounter + 101;
    callCounter = counter % 128;
    int parity = counter % 2;
    SharedPreferences.Editor editor = preferences.edit();
    char keyChar = (char) (Color.green(0) + 65473);
    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
    int keyLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 41;
    int keyOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1331;
    Object[] keyOut = new Object[1];
    decodeString(keyChar, keyLength, keyOffset, keyOut);
    // The seed is 65473, the length 42 and the offset 1331, the entry isRegistered reads.
    editor.putBoolean(((String) keyOut[0]).intern(), isSuccessful).apply();
    int nextCounter = callCounter + 77;
    returnCounter = nextCounter % 128;
    if ((nextCounter % 2 == 0 ? 72 : 89) != 72) {
      return;
    }
    try {
      int length = ((Object[]) null).length;
      return;
    } catch (Throwable error) {
      throw error;
    }
  }

  @Override
  public final void setEmail(String value) {
    int counter = returnCounter + 65;
    callCounter = counter % 128;
    int parity = counter % 2;
    SharedPreferences.Editor editor = preferences.edit();
    char keyChar = (char) (50791 - Drawable.resolveOpacity(0, 0));
    int keyLength = 19 - (KeyEvent.getMaxKeyCode() >> 16);
    int keyOffset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 896;
    Object[] keyOut = new Object[1];
    decodeString(keyChar, keyLength, keyOffset, keyOut);
    // The seed is 50791, 19 chars from offset 896, the entry getEmail reads.
    editor.putString(((String) keyOut[0]).intern(), value).apply();
    int nextCounter = callCounter + 53;
    returnCounter = nextCounter % 128;
    if ((nextCounter % 2 != 0 ? 1 : 0) != 1) {
      try {
        int length = ((Object[]) null).length;
        return;
      } catch (Throwable error) {
        throw error;
      }
    }
  }

  @Override
  public final Maybe<List<FaceInfo>> getFaces() {
    int counter = returnCounter + 17;
    callCounter = counter % 128;
    Maybe<List<FaceInfo>> faces;
    if ((counter % 2 != 0 ? 88 : 0) != 0) {
      // Both branches build the same value from database.faceInfoDao().findAllFaceInfos(). Only the branch taken
      // depends on the counter's parity.
      faces = database.faceInfoDao().findAllFaceInfos().subscribeOn(Schedulers.io());
      try {
        int length = ((Object[]) null).length;
      } catch (Throwable error) {
        throw error;
      }
    } else {
      faces = database.faceInfoDao().findAllFaceInfos().subscribeOn(Schedulers.io());
    }
    int nextCounter = callCounter + 111;
    returnCounter = nextCounter % 128;
    int nextParity = nextCounter % 2;
    // subscribeOn takes effect when the caller subscribes, so the query runs on an io thread and
    // results arrive there unless the caller adds observeOn.
    return faces;
  }

  @Override
  public final String getPhoneNumber() {
    int counter = callCounter + 73;
    returnCounter = counter % 128;
    int parity = counter % 2;
    SharedPreferences prefs = preferences;
    char keyChar = (char) (ExpandableListView.getPackedPositionChild(0L) + 1065);
    int keyLength = 19 - KeyEvent.keyCodeFromString("");
    int keyOffset = 916 - TextUtils.lastIndexOf("", '0', 0);
    Object[] keyOut = new Object[1];
    decodeString(keyChar, keyLength, keyOffset, keyOut);
    String key = ((String) keyOut[0]).intern();
    char defaultChar = (char) (2536 - Gravity.getAbsoluteGravity(0, 0));
    int defaultLength = 2 - TextUtils.getCapsMode("", 0, 0);
    int defaultOffset = 914 - TextUtils.indexOf("", '0', 0, 0);
    Object[] defaultOut = new Object[1];
    decodeString(defaultChar, defaultLength, defaultOffset, defaultOut);
    // The key is seed 1064, 19 chars from offset 917, the entry setPhoneNumber writes. The default
    // is seed 2536, 2 chars from offset 915, the same default getEmail and getLanguage decode.
    String value = prefs.getString(key, ((String) defaultOut[0]).intern());
    int nextCounter = returnCounter + 121;
    callCounter = nextCounter % 128;
    if ((nextCounter % 2 != 0 ? 59 : 27) != 27) {
      try {
        ((Object) null).hashCode();
        return value;
      } catch (Throwable error) {
        throw error;
      }
    }
    return value;
  }

  @Override
  public final String getInterviewId() {
    int counter = callCounter + 111;
    returnCounter = counter % 128;
    int parity = counter % 2;
    SharedPreferences prefs = preferences;
    char keyChar = (char) (ViewConfiguration.getScrollBarSize() >> 8);
    int keyLength = View.getDefaultSize(0, 0) + 16;
    int keyOffset = 71 - (ViewConfiguration.getKeyRepeatDelay() >> 16);
    Object[] keyOut = new Object[1];
    decodeString(keyChar, keyLength, keyOffset, keyOut);
    // The seed is 0, 16 chars from offset 71, the entry setIdTypeName writes. A missing entry
    // gives null.
    String value = prefs.getString(((String) keyOut[0]).intern(), null);
    int nextCounter = returnCounter + 13;
    callCounter = nextCounter % 128;
    if ((nextCounter % 2 != 0 ? 48 : 24) != 48) {
      return value;
    }
    try {
      int quotient = 51 / 0;
      return value;
    } catch (Throwable error) {
      throw error;
    }
  }

  @Override
  public final String getEmail() {
    int counter = returnCounter + 89;
    callCounter = counter % 128;
    int parity = counter % 2;
    SharedPreferences prefs = preferences;
    char keyChar = (char) (50791 - KeyEvent.getDeadChar(0, 0));
    float maxVolume = AudioTrack.getMaxVolume();
    int keyLength = 20 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
    int keyOffset = 897 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1);
    Object[] keyOut = new Object[1];
    decodeString(keyChar, keyLength, keyOffset, keyOut);
    String key = ((String) keyOut[0]).intern();
    char defaultChar = (char) (2536 - (ViewConfiguration.getKeyRepeatDelay() >> 16));
    int defaultLength = (ViewConfiguration.getScrollBarSize() >> 8) + 2;
    int defaultOffset = 915 - (android.os.Process.myPid() >> 22);
    Object[] defaultOut = new Object[1];
    decodeString(defaultChar, defaultLength, defaultOffset, defaultOut);
    // AudioTrack.getMaxVolume() is 1.0 and the nanosecond clock is positive, so this is seed
    // 50791, 19 chars from offset 896, the setEmail key. The default is the shared one at offset
    // 915.
    String value = prefs.getString(key, ((String) defaultOut[0]).intern());
    int nextCounter = callCounter + 87;
    returnCounter = nextCounter % 128;
    if ((nextCounter % 2 == 0 ? 10 : 13) != 10) {
      return value;
    }
    try {
      ((Object) null).hashCode();
      return value;
    } catch (Throwable error) {
      throw error;
    }
  }

  @Override
  public final String getLanguage() {
    int counter = returnCounter + 57;
    callCounter = counter % 128;
    int parity = counter % 2;
    SharedPreferences prefs = preferences;
    int zero = 0;
    char keyChar = (char) (ImageFormat.getBitsPerPixel(0) + 58452);
    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
    int keyLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 19;
    int keyOffset = View.MeasureSpec.getMode(0) + 936;
    Object[] keyOut = new Object[1];
    decodeString(keyChar, keyLength, keyOffset, keyOut);
    String key = ((String) keyOut[0]).intern();
    char defaultChar = (char) (2536 - (ViewConfiguration.getTouchSlop() >> 8));
    int defaultLength = KeyEvent.keyCodeFromString("") + 2;
    int defaultOffset = KeyEvent.normalizeMetaState(0) + 915;
    Object[] defaultOut = new Object[1];
    decodeString(defaultChar, defaultLength, defaultOffset, defaultOut);
    // The key is seed 58451, 19 chars from offset 936, and the default is the shared two-char
    // string at offset 915.
    String value = prefs.getString(key, ((String) defaultOut[0]).intern());
    int nextCounter = returnCounter + 117;
    callCounter = nextCounter % 128;
    if ((nextCounter % 2 == 0 ? 1 : zero) != 1) {
      try {
        int length = ((Object[]) null).length;
        return value;
      } catch (Throwable error) {
        throw error;
      }
    }
    return value;
  }

  @Override
  public final void setMiddleName(String value) {
    int counter = callCounter + 27;
    returnCounter = counter % 128;
    int parity = counter % 2;
    SharedPreferences.Editor editor = preferences.edit();
    char keyChar = (char) (ViewConfiguration.getScrollDefaultDelay() >> 16);
    int keyLength = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 13;
    int keyOffset = 244 - (KeyEvent.getMaxKeyCode() >> 16);
    Object[] keyOut = new Object[1];
    decodeString(keyChar, keyLength, keyOffset, keyOut);
    // Stored in plain text; a null value removes the entry.
    editor.putString(((String) keyOut[0]).intern(), value).apply();
    int nextCounter = callCounter + 109;
    returnCounter = nextCounter % 128;
    int nextParity = nextCounter % 2;
  }

  @Override
  public final void setPhoneNumber(String value) {
    int counter = returnCounter + 15;
    callCounter = counter % 128;
    int parity = counter % 2;
    SharedPreferences.Editor editor = preferences.edit();
    char keyChar = (char) (Color.rgb(0, 0, 0) + 16778280);
    int keyLength = 19 - Drawable.resolveOpacity(0, 0);
    double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
    int keyOffset = 917 - (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
    Object[] keyOut = new Object[1];
    decodeString(keyChar, keyLength, keyOffset, keyOut);
    // Color.rgb(0, 0, 0) is -16777216, so the seed is 1064; with the sign of 0.0 the offset is
    // 917, the entry getPhoneNumber reads.
    editor.putString(((String) keyOut[0]).intern(), value).apply();
    int nextCounter = callCounter + 39;
    returnCounter = nextCounter % 128;
    int nextParity = nextCounter % 2;
  }

  @Override
  public final FlowConfig getRemoteConfig() {
    SharedPreferences firstPrefs = preferences;
    char firstChar = (char) (48629 - Color.blue(0));
    long uptimeMillis = SystemClock.uptimeMillis();
    int firstLength = 29 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
    int firstOffset = 1009 - (ViewConfiguration.getTouchSlop() >> 8);
    Object[] firstKey = new Object[1];
    decodeString(firstChar, firstLength, firstOffset, firstKey);
    // The first key is seed 48629, 28 chars from offset 1009, where setRemoteConfig puts
    // getMinLength. Missing values default to 25, 25, 3 and 3.
    int firstValue = firstPrefs.getInt(((String) firstKey[0]).intern(), 25);
    SharedPreferences secondPrefs = preferences;
    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
    char secondChar = (char) (-1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1));
    int secondLength = 32 - (ViewConfiguration.getEdgeSlop() >> 16);
    int secondOffset = TextUtils.indexOf("", "", 0, 0) + 1037;
    Object[] secondKey = new Object[1];
    decodeString(secondChar, secondLength, secondOffset, secondKey);
    // getPackedPositionForChild(0, 0) sets the child type bit in the sign position, so it is
    // negative and the seed is -1 - (-1) = 0. The key is 32 chars from offset 1037, the max-length
    // entry.
    int secondValue = secondPrefs.getInt(((String) secondKey[0]).intern(), 25);
    SharedPreferences thirdPrefs = preferences;
    long packedPositionForChildAgain = ExpandableListView.getPackedPositionForChild(0, 0);
    char thirdChar = (char) ((packedPositionForChildAgain < 0L ? -1 : packedPositionForChildAgain == 0L ? 0 : 1) + 50936);
    int thirdLength = 28 - View.MeasureSpec.getMode(0);
    int thirdOffset = ExpandableListView.getPackedPositionChild(0L) + 1070;
    Object[] thirdKey = new Object[1];
    decodeString(thirdChar, thirdLength, thirdOffset, thirdKey);
    // The negative packed value makes the seed 50935. getPackedPositionChild(0L) is -1, so the
    // offset is 1069, where setRemoteConfig puts getMinCount.
    int thirdValue = thirdPrefs.getInt(((String) thirdKey[0]).intern(), 3);
    SharedPreferences fourthPrefs = preferences;
    char fourthChar = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
    long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
    int fourthLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 31;
    int fourthOffset = ExpandableListView.getPackedPositionType(0L) + 1097;
    Object[] fourthKey = new Object[1];
    decodeString(fourthChar, fourthLength, fourthOffset, fourthKey);
    int fourthValue = fourthPrefs.getInt(((String) fourthKey[0]).intern(), 3);
    // The four values are passed in the min length, max length, min count, max count order that
    // setRemoteConfig stores them in.
    FlowConfig flowConfig = new FlowConfig(firstValue, secondValue, thirdValue, fourthValue);
    int counter = callCounter + 125;
    returnCounter = counter % 128;
    int parity = counter % 2;
    return flowConfig;
  }

  @Override
  public final CommonConfig getCommonConfig() {
    // Each setting reads its own entry with a default; the theme comes from
    // loadThemeConfiguration. getBoolean, getFloat and getInt throw ClassCastException when an
    // entry holds a different type.
    CommonConfig.Builder builder = new CommonConfig.Builder();
    SharedPreferences closeButtonPrefs = preferences;
    char closeButtonChar = (char) (52060 - ExpandableListView.getPackedPositionGroup(0L));
    int closeButtonLength = 27 - (ViewConfiguration.getTouchSlop() >> 8);
    int closeButtonOffset = TextUtils.getOffsetAfter("", 0) + 534;
    Object[] closeButtonKey = new Object[1];
    decodeString(closeButtonChar, closeButtonLength, closeButtonOffset, closeButtonKey);
    // getPackedPositionGroup(0L) and getOffsetAfter("", 0) are 0, so the close-button key is seed
    // 52060, 27 chars from offset 534, matching both branches of setCommonConfig.
    CommonConfig.Builder withCloseButton = builder.setShowCloseButton(closeButtonPrefs.getBoolean(((String) closeButtonKey[0]).intern(), false));
    SharedPreferences exitPrefs = preferences;
    char exitChar = (char) (TextUtils.lastIndexOf("", '0', 0, 0) + 1);
    int exitLength = 28 - (ViewConfiguration.getLongPressTimeout() >> 16);
    int exitOffset = 561 - View.resolveSize(0, 0);
    Object[] exitKey = new Object[1];
    decodeString(exitChar, exitLength, exitOffset, exitKey);
    CommonConfig.Builder withExitConfirmation = withCloseButton.setShowExitConfirmation(exitPrefs.getBoolean(((String) exitKey[0]).intern(), true));
    SharedPreferences recognitionPrefs = preferences;
    char recognitionChar = (char) (19400 - (ViewConfiguration.getWindowTouchSlop() >> 8));
    int recognitionLength = 32 - Drawable.resolveOpacity(0, 0);
    int recognitionOffset = Drawable.resolveOpacity(0, 0) + 589;
    Object[] recognitionKey = new Object[1];
    decodeString(recognitionChar, recognitionLength, recognitionOffset, recognitionKey);
    // The thresholds are kept as floats with defaults of 0.6, 0.5, 0.9, 0.3 and 0.3 when no config
    // has been stored.
    CommonConfig.Builder withRecognitionThreshold = withExitConfirmation.setRecognitionThreshold(recognitionPrefs.getFloat(((String) recognitionKey[0]).intern(), 0.6F));
    SharedPreferences spoofPrefs = preferences;
    char spoofChar = (char) (27873 - TextUtils.indexOf("", "", 0, 0));
    int spoofLength = 26 - Color.blue(0);
    int spoofOffset = (KeyEvent.getMaxKeyCode() >> 16) + 621;
    Object[] spoofKey = new Object[1];
    decodeString(spoofChar, spoofLength, spoofOffset, spoofKey);
    CommonConfig.Builder withSpoofThreshold = withRecognitionThreshold.setSpoofThreshold(spoofPrefs.getFloat(((String) spoofKey[0]).intern(), 0.5F));
    SharedPreferences maskPrefs = preferences;
    char maskChar = (char) (ImageFormat.getBitsPerPixel(0) + 1);
    int maskLength = KeyEvent.normalizeMetaState(0) + 25;
    int maskOffset = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 647;
    Object[] maskKey = new Object[1];
    decodeString(maskChar, maskLength, maskOffset, maskKey);
    CommonConfig.Builder withMaskThreshold = withSpoofThreshold.setMaskThreshold(maskPrefs.getFloat(((String) maskKey[0]).intern(), 0.9F));
    SharedPreferences glarePrefs = preferences;
    char glareChar = (char) (56719 - Color.argb(0, 0, 0, 0));
    int glareLength = TextUtils.lastIndexOf("", '0') + 29;
    int glareOffset = 672 - (ViewConfiguration.getTapTimeout() >> 16);
    Object[] glareKey = new Object[1];
    decodeString(glareChar, glareLength, glareOffset, glareKey);
    CommonConfig.Builder withGlareThreshold = withMaskThreshold.setIdGlareThreshold(glarePrefs.getFloat(((String) glareKey[0]).intern(), 0.3F));
    SharedPreferences blurPrefs = preferences;
    char blurChar = (char) (33526 - TextUtils.getOffsetAfter("", 0));
    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
    int blurLength = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 26;
    float maxVolume = AudioTrack.getMaxVolume();
    int blurOffset = 701 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
    Object[] blurKey = new Object[1];
    decodeString(blurChar, blurLength, blurOffset, blurKey);
    CommonConfig.Builder withBlurThreshold = withGlareThreshold.setIdBlurThreshold(blurPrefs.getFloat(((String) blurKey[0]).intern(), 0.3F));
    SharedPreferences idTimeoutPrefs = preferences;
    char idTimeoutChar = (char) (57445 - (ViewConfiguration.getScrollDefaultDelay() >> 16));
    int idTimeoutLength = 31 - TextUtils.indexOf("", '0');
    int idTimeoutOffset = 727 - (ViewConfiguration.getTouchSlop() >> 8);
    Object[] idTimeoutKey = new Object[1];
    decodeString(idTimeoutChar, idTimeoutLength, idTimeoutOffset, idTimeoutKey);
    // Both capture timeouts default to 25 and are read as ints, matching the putInt calls in
    // setCommonConfig.
    CommonConfig.Builder withIdTimeout = withBlurThreshold.setIdAutoCaptureTimeout(idTimeoutPrefs.getInt(((String) idTimeoutKey[0]).intern(), 25));
    SharedPreferences selfieTimeoutPrefs = preferences;
    char selfieTimeoutChar = (char) (View.MeasureSpec.getSize(0) + 42345);
    int selfieTimeoutLength = 36 - View.resolveSizeAndState(0, 0, 0);
    int selfieTimeoutOffset = Color.alpha(0) + 759;
    Object[] selfieTimeoutKey = new Object[1];
    decodeString(selfieTimeoutChar, selfieTimeoutLength, selfieTimeoutOffset, selfieTimeoutKey);
    CommonConfig.Builder withSelfieTimeout = withIdTimeout.setSelfieAutoCaptureTimeout(selfieTimeoutPrefs.getInt(((String) selfieTimeoutKey[0]).intern(), 25));
    SharedPreferences languagePrefs = preferences;
    char languageChar = (char) View.getDefaultSize(0, 0);
    int languageLength = TextUtils.indexOf("", "") + 32;
    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
    int languageOffset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 794;
    Object[] languageKey = new Object[1];
    decodeString(languageChar, languageLength, languageOffset, languageKey);
    // The language defaults to the empty string; the theme comes from its own serialized entry.
    CommonConfig config = withSelfieTimeout.setLocalizationLanguage(languagePrefs.getString(((String) languageKey[0]).intern(), ""))
        .setThemeConfiguration(loadThemeConfiguration()).build();
    int counter = callCounter + 93;
    returnCounter = counter % 128;
    int parity = counter % 2;
    return config;
  }

  @Override
  public final void setUserId(String value) {
    int counter = returnCounter + 27;
    callCounter = counter % 128;
    int parity = counter % 2;
    SharedPreferences.Editor editor = preferences.edit();
    char keyChar = (char) (TextUtils.indexOf("", '0') + 1);
    long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
    int keyLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 14;
    int keyOffset = 215 - (ViewConfiguration.getEdgeSlop() >> 16);
    Object[] keyOut = new Object[1];
    decodeString(keyChar, keyLength, keyOffset, keyOut);
    // TextUtils.indexOf on an empty string is -1 and getPackedPositionForGroup(0) is 0, so this is
    // seed 0, 14 chars from offset 215, the entry getUserId reads.
    editor.putString(((String) keyOut[0]).intern(), value).apply();
    int nextCounter = returnCounter + 73;
    callCounter = nextCounter % 128;
    int nextParity = nextCounter % 2;
  }

    public static int sharedState;
    private static int auxState;
    // Rolling counters that select between equivalent code paths
    private static int flowCounter;
    /**
     * Starts at 1 from the static block. getFirstName, setLastName, setFirstName, setDateOfBirth
     * and setCommonConfig step it together with flowCounter.
     */
    private static int flowState;


    // Preference keys are kept encoded and decoded through decodeString on each use

    @Override
    public final String getFirstName() {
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
        // A missing entry gives null.
        return prefs.getString(((String) key).intern(), null);
    }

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
        decodeString(keySeed, keyLength, keyOffset, key);
        // Stored in plain text; the offset is 877, because currentThreadTimeMillis is above -1.
        editor.putString(((String) key[0]).intern(), lastName).apply();
        int endStep = flowState + 113;
        flowCounter = endStep % 128;
        if ((endStep % 2 != 0 ? 1 : 0) != 0) {
            int length = ((Object[]) null).length;
        }
    }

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
        // Stored in plain text; the seed is 0 because the maximum volume is positive.
        editor.putString(((String) key[0]).intern(), firstName).apply();
        int endStep = flowState + 123;
        flowCounter = endStep % 128;
        if ((endStep % 2 != 0 ? 67 : 33) != 33) {
            ((Object) null).hashCode();
        }
    }

    @Override
    public final void setDateOfBirth(String dateOfBirth) {
        // Stores the date encrypted, under a digest of its decoded key. An empty or null date
        // removes that entry instead.
        int step = flowState + 17;
        flowCounter = step % 128;
        int parity = step % 2;
        try {
            // TextUtils.isEmpty covers null and the empty string alike.
            if (TextUtils.isEmpty(dateOfBirth)) {
                SharedPreferences.Editor editor = preferences.edit();
                long cpuTime = android.os.Process.getElapsedCpuTime();
                char keySeed = (char) ((cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) - 1);
                long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                int keyLength = (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 17;
                int keyOffset = KeyEvent.keyCodeFromString("") + 114;
                Object[] key = new Object[1];
                decodeString(keySeed, keyLength, keyOffset, key);
                // The removal key is seed 0, 18 chars from offset 114, wrapped by digestHex
                // exactly as the put below, so it removes the value that put stores.
                editor.remove(CryptoUtils.digestHex(((String) key[0]).intern())).apply();
                int removeStep = flowCounter + 39;
                flowState = removeStep % 128;
                int removeParity = removeStep % 2;
                return;
            }

            int putStep = flowState + 33;
            flowCounter = putStep % 128;
            int putParity = putStep % 2;

            // The ciphertext is kept as Arrays.toString text, one signed decimal per byte.
            final String encryptedDateOfBirth = Arrays.toString(CryptoUtils.encrypt(dateOfBirth, CryptoUtils.getSecretKey()));

            SharedPreferences.Editor editor = preferences.edit();
            char keySeed = (char) (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            int keyLength = TextUtils.getTrimmedLength("") + 18;
            int keyOffset = 114 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] key = new Object[1];
            decodeString(keySeed, keyLength, keyOffset, key);
            editor.putString(CryptoUtils.digestHex(((String) key[0]).intern()), encryptedDateOfBirth).apply();
        } catch (NoSuchAlgorithmException | NoSuchPaddingException | InvalidKeyException | IllegalBlockSizeException | BadPaddingException | UnsupportedEncodingException e) {
            Timber.d(e);
        }
    }

    @Override
    public final void setCommonConfig(CommonConfig commonConfig) {
        // A null config removes all eleven settings, and getCommonConfig then returns its
        // defaults; a non-null one overwrites all eleven.
        if (commonConfig == null) {
            int step = flowCounter + 35;
            flowState = step % 128;
            int parity = step % 2;
            SharedPreferences.Editor editor = preferences.edit();

            // Seed 52060, 27 chars from offset 534, the close-button key the put path and
            // getCommonConfig use.
            char closeButtonSeed = (char) ((ViewConfiguration.getTapTimeout() >> 16) + 52060);
            int closeButtonLength = 27 - ExpandableListView.getPackedPositionGroup(0L);
            int closeButtonOffset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 534;
            Object[] closeButtonKey = new Object[1];
            decodeString(closeButtonSeed, closeButtonLength, closeButtonOffset, closeButtonKey);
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

            // AndroidCharacter.getMirror('0') returns '0' itself (48), so the length is 30. With
            // offset 827 this is the theme key.
            char themeSeed = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
            int themeLength = AndroidCharacter.getMirror('0') - 18;
            int themeOffset = 827 - View.resolveSize(0, 0);
            Object[] themeKey = new Object[1];
            decodeString(themeSeed, themeLength, themeOffset, themeKey);
            // All eleven removals are committed by this single apply.
            editor.remove(((String) themeKey[0]).intern()).apply();

            int endStep = flowCounter + 83;
            flowState = endStep % 128;
            int endParity = endStep % 2;
            return;
        }

        // The put path also uses one editor and one apply at the end, so the eleven values reach
        // the in-memory map together.
        SharedPreferences.Editor editor = preferences.edit();

        char closeButtonSeed = (char) ((ViewConfiguration.getFadingEdgeLength() >> 16) + 52060);
        float pointLength = PointF.length(0.0F, 0.0F);
        int closeButtonLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 27;
        long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        int closeButtonOffset = (actionKeyTimeout < 0L ? -1 : actionKeyTimeout == 0L ? 0 : 1) + 533;
        Object[] closeButtonKey = new Object[1];
        decodeString(closeButtonSeed, closeButtonLength, closeButtonOffset, closeButtonKey);
        // The global-action timeout is positive, so the offset is 534, the key getCommonConfig
        // reads with its own expressions.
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
        // Seed 19400, 32 chars from offset 589, the recognition key that getCommonConfig and the
        // removal path use.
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
        // The timeouts are put as ints, so getCommonConfig's getInt reads them without a type
        // mismatch.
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
        editor = editor.putString(((String) languageKey[0]).intern(), commonConfig.getLocalizationLanguage());

        long actionKeyTimeoutAgain = ViewConfiguration.getGlobalActionKeyTimeout();
        char themeSeed = (char) (1 - (actionKeyTimeoutAgain < 0L ? -1 : actionKeyTimeoutAgain == 0L ? 0 : 1));
        int themeLength = 30 - (ViewConfiguration.getTapTimeout() >> 16);
        long zoomTimeout = ViewConfiguration.getZoomControlsTimeout();
        int themeOffset = (zoomTimeout < 0L ? -1 : zoomTimeout == 0L ? 0 : 1) + 826;
        Object[] themeKey = new Object[1];
        decodeString(themeSeed, themeLength, themeOffset, themeKey);
        // The theme is stored as the serializer's string, and loadThemeConfiguration feeds it back
        // to ThemeConfigurationParser.parse, so serialize and parse must stay inverse.
        editor.putString(((String) themeKey[0]).intern(), ThemeConfigurationParser.serialize(commonConfig.getThemeConfiguration()))
                .apply();
    }


    /**
     * write and read are a further counter pair, stepped by the methods below.
     */
    private static int write;
    private static int read;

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
        // The sign of 0.0 gives seed 9795, positive scroll friction gives length 17, and the
        // offset is 1129: the key getIdScanResult reads. A null result clears it.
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
        char keySeed = (char) (48 - AndroidCharacter.getMirror('0'));
        int keyLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 16;
        int keyOffset = 1145 - TextUtils.indexOf("", '0', 0);
        Object[] keyOut = new Object[1];
        decodeString(keySeed, keyLength, keyOffset, keyOut);
        // '0' has no mirror, so the seed is 0, and indexOf on an empty string is -1, giving offset
        // 1146. With length 16 this is the key getCachedIdScanResult reads.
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
        // Stored in plain text under its own decoded key; null removes it.
        editor.putString(((String) keyOut[0]).intern(), url).apply();
        int nextStep = write + 95;
        read = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    @Override
    public final void setRemoteConfig(FlowConfig config) {
        int step = write + 7;
        read = step % 128;
        int parity = step % 2;
        SharedPreferences.Editor editor = preferences.edit();
        char minLengthSeed = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 48630);
        int minLengthLength = TextUtils.lastIndexOf("", '0') + 29;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        int minLengthOffset = 1010 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
        Object[] minLengthKey = new Object[1];
        decodeString(minLengthSeed, minLengthLength, minLengthOffset, minLengthKey);
        // A null config throws NullPointerException at getMinLength before apply, so nothing is
        // written. Otherwise all four ints go out in one apply.
        SharedPreferences.Editor withMinLength = editor.putInt(((String) minLengthKey[0]).intern(), config.getMinLength());
        char maxLengthSeed = (char) TextUtils.getTrimmedLength("");
        int maxLengthLength = View.combineMeasuredStates(0, 0) + 32;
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
        int maxCountOffset = 1098 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
        Object[] maxCountKey = new Object[1];
        decodeString(maxCountSeed, maxCountLength, maxCountOffset, maxCountKey);
        // The fourth key is seed 0, 32 chars from offset 1097, where getRemoteConfig reads the max
        // count.
        withMinCount.putInt(((String) maxCountKey[0]).intern(), config.getMaxCount()).apply();
        int nextStep = read + 117;
        write = nextStep % 128;
        int nextParity = nextStep % 2;
    }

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
        // A missing entry gives null.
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
        // Stored in plain text; null removes the entry.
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
        // Seed 6544, 23 chars from offset 1308, the entry setFaceMatched writes; a missing entry
        // reads as false.
        boolean matched = prefs.getBoolean(((String) keyOut[0]).intern(), false);
        int nextStep = write + 55;
        read = nextStep % 128;
        int nextParity = nextStep % 2;
        return matched;
    }

    @Override
    public final void removeFace(String faceId) {
        int step = read + 69;
        write = step % 128;
        int parity = step % 2;
        // Runs faceInfoDao().updateFaceInfos(faceId) on an io thread, with logStartup on
        // completion and logFailure on error; this method does not wait for it.
        disposables.add(database.faceInfoDao().updateFaceInfos(faceId).subscribeOn(Schedulers.io()).subscribe(() -> logStartup(), error -> logFailure(error)));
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

    @Override
    public final void setIdType(IdScan.IdType idType) {
        int counter = WelcomeLocalDataSource.write;
        int step = counter + 81;
        read = step % 128;
        int parity = step % 2;
        // (idType == null ? 21 : 58) != 58 is idType == null, which removes the entry rather than
        // storing anything.
        if ((idType == null ? 21 : 58) != 58) {
            counter += 81;
            read = counter % 128;
            int counterParity = counter % 2;
            SharedPreferences.Editor editor = preferences.edit();
            char keySeed = (char) (260 - (ViewConfiguration.getDoubleTapTimeout() >> 16));
            int keyLength = 21 - ExpandableListView.getPackedPositionGroup(0L);
            int keyOffset = 1484 - ExpandableListView.getPackedPositionType(0L);
            Object[] keyOut = new Object[1];
            // The seed is 260 and the offset 1484, because getPackedPositionGroup and
            // getPackedPositionType of 0L are 0. The put below uses the same key.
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
        // '0' plus 212 gives seed 260, and a positive uptime makes the length 21, the key the null
        // branch removes.
        editor.putInt(((String) keyOut[0]).intern(), idType.ordinal()).apply();
    }

    @Override
    public final void setFaces(List<FaceInfo> faces) {
        int step = read + 9;
        write = step % 128;
        if ((step % 2 != 0 ? 57 : 51) != 51) {
            WelcomeLocalDataSource self = this;
            // The delete runs first and its completion calls startFaceUpload, so the new faces are
            // inserted only after the old rows are gone. A failed delete reaches logError and the
            // insert never starts.
            disposables.add(database.faceInfoDao().deleteFaceInfos().subscribeOn(Schedulers.io()).subscribe(() -> self.startFaceUpload(faces), error -> logError(error)));
            try {
                int trap = 98 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            WelcomeLocalDataSource self = this;
            disposables.add(database.faceInfoDao().deleteFaceInfos().subscribeOn(Schedulers.io()).subscribe(() -> self.startFaceUpload(faces), error -> logError(error)));
        }
    }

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
        // A missing entry reads as false, so a session counts as unregistered until setRegistered
        // stores a value.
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
        // Stored in plain text; null removes the entry.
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
    public final Maybe<List<FaceInfo>> getFacesByTag(String tag) {
        int step = write + 125;
        read = step % 128;
        Maybe<List<FaceInfo>> faces;
        if ((step % 2 == 0 ? 81 : 58) != 58) {
            // subscribeOn takes effect at subscription, so the tag query runs on an io thread when
            // the caller subscribes.
            faces = database.faceInfoDao().findFaceInfos(tag).subscribeOn(Schedulers.io());
            try {
                int trap = 78 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            faces = database.faceInfoDao().findFaceInfos(tag).subscribeOn(Schedulers.io());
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
        // isEnabled repeats these three expressions, so both decode the same key.
        editor.putBoolean(((String) keyOut[0]).intern(), enabled).apply();
        int nextStep = read + 117;
        write = nextStep % 128;
        int nextParity = nextStep % 2;
    }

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
        // Stored in plain text; null removes the entry.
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
        // Seed 6544; axisFromString("") is -1, giving offset 1308, the entry isFaceMatched reads.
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
        // Stored in plain text; null removes the entry.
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

    // The members below have no key of their own in the table above: their values are kept under
    // plain keys, except where they name a value that a member above already keeps.

    @Override
    public final void setIdTypeForCategory(IdScan.IdType idType, IdCategory idCategory) {
        // Delegates to saveIdType, so a null type removes the category's entry here too.
        saveIdType(idType, idCategory);
    }

    /**
     * setIdTypeName writes the key getInterviewId reads.
     */
    @Override
    public final void setInterviewId(String interviewId) {
        setIdTypeName(interviewId);
    }

    /**
     * Reads the key setEnabled writes.
     */
    @Override
    public final boolean isEnabled() {
        // The expressions are copied from setEnabled. Changing one without the other makes this
        // read a different entry and return false.
        char keySeed = (char) (ViewConfiguration.getEdgeSlop() >> 16);
        long uptimeMillis = SystemClock.uptimeMillis();
        int keyLength = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 44;
        int keyOffset = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1413;
        Object[] keyOut = new Object[1];
        decodeString(keySeed, keyLength, keyOffset, keyOut);
        return preferences.getBoolean(((String) keyOut[0]).intern(), false);
    }

    @Override
    public final void setStored(boolean stored) {
        // Literal keys bypass decodeString, so a reader must use exactly the same literal.
        preferences.edit().putBoolean("stored", stored).apply();
    }

    @Override
    public final void setLoggedIn(boolean loggedIn) {
        // isLoggedIn reads this same literal and defaults to false.
        preferences.edit().putBoolean("loggedIn", loggedIn).apply();
    }

    @Override
    public final boolean isLoggedIn() {
        return preferences.getBoolean("loggedIn", false);
    }

    @Override
    public final void setCompleteFlag(boolean complete) {
        // Delegates to setComplete, so isComplete reads what is written here.
        setComplete(complete);
    }

    @Override
    public final File getRootDirectory() {
        // The internal files dir, the parent of the folder getFrontImageFile returns.
        return application.getFilesDir();
    }

    @Override
    public final File getImageDirectory() {
        // The external Pictures dir, the parent of the folder getBackImageFile returns. It can be
        // null when shared storage is unavailable.
        return application.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
    }

    /** The back side's result is the cached one, which its readers (the ID summary) take. */
    @Override
    public final void setBackIdScanResult(IdScanResult result) {
        setCachedIdScanResult(result);
    }

    @Override
    public final void setRegistrationUrl(String value) {
        // Each of these setters writes one literal key with putString; a null value removes that
        // key.
        preferences.edit().putString("registrationUrl", value).apply();
    }

    @Override
    public final void setOrderId(String value) {
        preferences.edit().putString("orderId", value).apply();
    }

    @Override
    public final void setCountryCodeValue(String value) {
        preferences.edit().putString("countryCodeValue", value).apply();
    }

    @Override
    public final void setAddress(String value) {
        preferences.edit().putString("address", value).apply();
    }

    @Override
    public final void setCurrentModule(String value) {
        preferences.edit().putString("currentModule", value).apply();
    }

    @Override
    public final void setExternalId(String value) {
        preferences.edit().putString("externalId", value).apply();
    }

    @Override
    public final void setFullName(String value) {
        preferences.edit().putString("fullName", value).apply();
    }

    @Override
    public final void setGender(String value) {
        preferences.edit().putString("gender", value).apply();
    }

    @Override
    public final void setDocumentNumber(String value) {
        preferences.edit().putString("documentNumber", value).apply();
    }

    @Override
    public final void setExpirationDate(String value) {
        preferences.edit().putString("expirationDate", value).apply();
    }

    @Override
    public final void setIssueDate(String value) {
        preferences.edit().putString("issueDate", value).apply();
    }

    @Override
    public final void setIssuingCountry(String value) {
        preferences.edit().putString("issuingCountry", value).apply();
    }

    @Override
    public final void setCurp(String value) {
        preferences.edit().putString("curp", value).apply();
    }

    @Override
    public final void setCic(String value) {
        preferences.edit().putString("cic", value).apply();
    }

    @Override
    public final void setCicValue(String value) {
        preferences.edit().putString("cicValue", value).apply();
    }

    @Override
    public final void setExtendedValue(String value) {
        preferences.edit().putString("extendedValue", value).apply();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
        // At each call site T is inferred as RuntimeException, so the unchecked cast lets a
        // checked exception escape without a throws clause. The declared return type lets callers
        // write throw sneakyRethrow(e), so the compiler treats the path as ending there.
        throw (T) thrown;
    }
}
