package com.telrofen.welcome_sdk.data.local;

import android.app.Application;
import android.content.SharedPreferences;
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
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;

import j.d.u.a;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Local data source backed by shared preferences and the database.
 */
public final class WelcomeLocalDataSource implements SessionStore {

    private static int counterState;
    private static int callCounter;
    private static int cursorSecond;
    private static char[] keyTable;
    // Database instance
    private final WelcomeDatabase database;
    private final Application application;
    /**
     * Shared preferences store.
     */
    private final SharedPreferences preferences;
    private a disposables;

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
        this.application = application;
        this.preferences = sharedPreferences;
        this.database = database;
        disposables = new a();
    }
    /**
     * Extracts IdScanResult instance from shared preferences by id.
     *
     * @param id ID of the result.
     * @return Parsed IdScanResult instance, or null when absent or unreadable.
     */
    private IdScanResult loadIdScanResult(String id) {
        String stored = preferences.getString(id, null);
        if ((stored == null ? 1 : 0) != 1) {
            IdScanResult result;
            try {
                JSONObject json = new JSONObject(stored);
                char pathSeed = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
                int pathLength = 10 - TextUtils.lastIndexOf("", '0');
                int pathOffset = TextUtils.lastIndexOf("", '0', 0) + 1163;
                Object[] pathKey = new Object[1];
                decodeString(pathSeed, pathLength, pathOffset, pathKey);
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
                Integer scanStatus = json.optInt(((String) statusKey[0]).intern(), -1);
                IdScan.IdType[] idTypes = IdScan.IdType.values();
                char chosenTypeSeed = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                int chosenTypeLength = TextUtils.indexOf("", '0') + 13;
                int chosenTypeOffset = (ViewConfiguration.getEdgeSlop() >> 16) + 1212;
                Object[] chosenTypeKey = new Object[1];
                decodeString(chosenTypeSeed, chosenTypeLength, chosenTypeOffset, chosenTypeKey);
                IdScan.IdType chosenIdType = idTypes[json.optInt(((String) chosenTypeKey[0]).intern(), 0)];
                char classifiedSeed = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                int classifiedLength = 15 - android.os.Process.getGidForName("");
                long uptimeMillis = SystemClock.uptimeMillis();
                int classifiedOffset = 1197 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1);
                Object[] classifiedKey = new Object[1];
                decodeString(classifiedSeed, classifiedLength, classifiedOffset, classifiedKey);
                String classifiedIdType = json.optString(((String) classifiedKey[0]).intern());
                IdCategory[] categories = IdCategory.values();
                char categorySeed = (char) (TextUtils.lastIndexOf("", '0', 0) + 1);
                int categoryLength = 10 - (ViewConfiguration.getScrollBarSize() >> 8);
                int categoryOffset = Color.alpha(0) + 1224;
                Object[] categoryKey = new Object[1];
                decodeString(categorySeed, categoryLength, categoryOffset, categoryKey);
                IdCategory idCategory = categories[json.optInt(((String) categoryKey[0]).intern(), 0)];
                float scrollFriction = ViewConfiguration.getScrollFriction();
                char faceSeed = (char) ((scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 40499);
                float pointLength = PointF.length(0.0F, 0.0F);
                int faceLength = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 15;
                int faceOffset = 1233 - TextUtils.lastIndexOf("", '0', 0, 0);
                Object[] faceKey = new Object[1];
                decodeString(faceSeed, faceLength, faceOffset, faceKey);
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
                Integer issueYear = json.optInt(((String) issueYearKey[0]).intern());
                char countrySeed = (char) Color.argb(0, 0, 0, 0);
                int countryLength = ExpandableListView.getPackedPositionChild(0L) + 12;
                int countryOffset = android.os.Process.getGidForName("") + 1268;
                Object[] countryKey = new Object[1];
                decodeString(countrySeed, countryLength, countryOffset, countryKey);
                String countryCode = json.optString(((String) countryKey[0]).intern());
                char failReasonSeed = (char) (765 - Gravity.getAbsoluteGravity(0, 0));
                int failReasonLength = 10 - Color.blue(0);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                Object[] failReasonKey = new Object[1];
                decodeString(failReasonSeed, failReasonLength,
                        (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1277, failReasonKey);
                String failReason = json.optString(((String) failReasonKey[0]).intern());
                result = new IdScanResult(idImagePath, idImageBase64, scanStatus, chosenIdType, classifiedIdType,
                        idCategory, croppedFacePath, issueName, issueYear, countryCode, failReason);
            } catch (JSONException ex) {
                ex.printStackTrace();
                return null;
            }
            int step = callCounter + 25;
            cursorSecond = step % 128;
            int parity = step % 2;
            return result;
        }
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
        int step = callCounter + 21;
        cursorSecond = step % 128;
        int parity = step % 2;
        char seed = (char) (KeyEvent.getMaxKeyCode() >> 16);
        int length = 37 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
        int offset = View.MeasureSpec.getMode(0) + 1703;
        Object[] message = new Object[1];
        decodeString(seed, length, offset, message);
        t.a.a.a(((String) message[0]).intern());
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
        int step = cursorSecond + 39;
        callCounter = step % 128;
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            char seed = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
            int length = (byte) KeyEvent.getModifierMetaStateMask() + 47;
            int offset = (ViewConfiguration.getFadingEdgeLength() >> 16) + 1657;
            Object[] message = new Object[1];
            decodeString(seed, length, offset, message);
            t.a.a.e(throwable, ((String) message[0]).intern());
        } else {
            char seed = (char) (ViewConfiguration.getMaximumDrawingCacheSize() * 17);
            int length = 101 / (byte) KeyEvent.getModifierMetaStateMask();
            int offset = 15562 - (ViewConfiguration.getFadingEdgeLength() + 4);
            Object[] message = new Object[1];
            decodeString(seed, length, offset, message);
            t.a.a.e(throwable, ((String) message[0]).intern(), new Object[1]);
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
        int step = callCounter + 9;
        cursorSecond = step % 128;
        SharedPreferences store;
        Object key;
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
            decodeString(seed, length, offset, decoded);
            key = decoded[0];
        }
        return ThemeConfigurationParser.parse(store.getString(((String) key).intern(), null));
    }

    /**
     * Logs the given throwable with another fixed message.
     *
     * @param throwable Throwable to log.
     */
    private static void logFailure(Throwable throwable) {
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
            t.a.a.e(throwable, ((String) message[0]).intern());
        } else {
            int length = 56 >>> ViewConfiguration.getMaximumDrawingCacheSize() + 25;
            int offset = android.os.Process.getGidForName("") + 12656;
            Object[] message = new Object[1];
            decodeString((char) ((convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 37553),
                    length, offset, message);
            t.a.a.e(throwable, ((String) message[0]).intern(), new Object[1]);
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
        int step = cursorSecond + 69;
        callCounter = step % 128;
        int parity = step % 2;
        char seed = (char) (MotionEvent.axisFromString("") + 1);
        int length = TextUtils.getOffsetBefore("", 0) + 40;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int offset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1740;
        Object[] message = new Object[1];
        decodeString(seed, length, offset, message);
        t.a.a.e(throwable, ((String) message[0]).intern());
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
        int step = callCounter + 105;
        int nextState = step % 128;
        cursorSecond = nextState;
        int parity = step % 2;
        int one = 1;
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
        CharSequence[] parts = new CharSequence[2];
        float pointLength = PointF.length(0.0F, 0.0F);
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
        int step = cursorSecond + 87;
        callCounter = step % 128;
        int parity = step % 2;
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        char seed = (char) (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
        int length = 34 - KeyEvent.keyCodeFromString("");
        int offset = 1779 - ExpandableListView.getPackedPositionChild(0L);
        Object[] message = new Object[1];
        decodeString(seed, length, offset, message);
        t.a.a.a(((String) message[0]).intern());
        int nextStep = callCounter + 93;
        cursorSecond = nextStep % 128;
        int nextParity = nextStep % 2;
    }

    /**
     * Stores the result as JSON under the given key, or clears the key when the result is null.
     */
    private void saveIdScanResult(String id, IdScanResult result) {
        if ((result == null ? 40 : 45) != 45) {
            preferences.edit().putString(id, null).apply();
            return;
        }
        JSONObject json = new JSONObject();
        Throwable error;
        failed: {
            categoryDone: {
                try {
                    char pathSeed = (char) (TextUtils.indexOf("", '0', 0) + 1);
                    int pathLength = TextUtils.indexOf("", "", 0) + 11;
                    int pathOffset = 1162 - TextUtils.getOffsetAfter("", 0);
                    Object[] pathKey = new Object[1];
                    decodeString(pathSeed, pathLength, pathOffset, pathKey);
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
                    if (result.chosenIdType != null) {
                        char chosenTypeSeed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                        int chosenTypeLength = 12 - View.resolveSize(0, 0);
                        int chosenTypeOffset = ExpandableListView.getPackedPositionChild(0L) + 1213;
                        Object[] chosenTypeKey = new Object[1];
                        decodeString(chosenTypeSeed, chosenTypeLength, chosenTypeOffset, chosenTypeKey);
                        json.put(((String) chosenTypeKey[0]).intern(), result.chosenIdType.ordinal());
                    }
                    if ((result.idCategory != null ? 2 : 99) != 2) {
                        break categoryDone;
                    }
                } catch (JSONException ex) {
                    error = ex;
                    break failed;
                }
                int step = cursorSecond + 55;
                callCounter = step % 128;
                int parity = step % 2;
                try {
                    char categorySeed = (char) (ViewConfiguration.getTapTimeout() >> 16);
                    int categoryLength = TextUtils.indexOf("", "", 0, 0) + 10;
                    int categoryOffset = 1224 - (ViewConfiguration.getTapTimeout() >> 16);
                    Object[] categoryKey = new Object[1];
                    decodeString(categorySeed, categoryLength, categoryOffset, categoryKey);
                    json.put(((String) categoryKey[0]).intern(), result.idCategory.ordinal());
                } catch (JSONException ex) {
                    error = ex;
                    break failed;
                }
            }
            issueNameDone: {
                try {
                    if ((result.croppedFacePath != null ? 10 : 72) != 72) {
                        char faceSeed = (char) (40499 - MotionEvent.axisFromString(""));
                        int faceLength = 15 - View.MeasureSpec.getMode(0);
                        int faceOffset = 1234 - TextUtils.getTrimmedLength("");
                        Object[] faceKey = new Object[1];
                        decodeString(faceSeed, faceLength, faceOffset, faceKey);
                        json.put(((String) faceKey[0]).intern(), result.croppedFacePath);
                    }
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
                preferences.edit().putString(id, json.toString()).apply();
                return;
            } catch (JSONException ex) {
                error = ex;
            }
        }
        error.printStackTrace();
    }
}
