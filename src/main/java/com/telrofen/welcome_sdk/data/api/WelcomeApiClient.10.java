package com.telrofen.welcome_sdk.data.api;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Build;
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
import com.telrofen.welcome_sdk.data.omni.api.ConferenceQueueApi;
import com.telrofen.welcome_sdk.data.omni.api.DownloadApi;
import com.telrofen.welcome_sdk.data.remote.beans.FlowConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ObfuscatedString;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.SessionResult;
import com.telrofen.welcome_sdk.data.remote.beans.SessionStatus;
import com.telrofen.welcome_sdk.data.remote.beans.VerificationResultsBundle;
import com.telrofen.welcome_sdk.data.remote.beans.WelcomeOption;

import j.d.l_2;

import java.io.File;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p.a0;
import p.f0;

// Builds the JSON request bodies for the remote calls and maps the responses to beans.
// Every JSON key and log message is stored encoded and decoded at call time.
public final class WelcomeApiClient implements RemoteApi {
    private static int initialCounter;
    private static int parityCounter;
    private static int callCounter;
    private static char[] encodedChars;
    private static long decodeKey;
    private final ConferenceQueueApi api;
    private final ConferenceQueueApi authClient;
    private final DownloadApi fallbackStore;

    @Override
    public final l_2<VerificationResultsBundle> fetchStatus(String token, boolean flag) {
        // These counter updates stay within 0..127 and do not feed into the request or its result.
        int next = callCounter + 87;
        parityCounter = next % 128;
        int parity = next % 2;
        l_2<VerificationResultsBundle> result = getDataStore().getScore(token).M(VerificationResultsBundle::fromJson);
        int after = callCounter + 59;
        parityCounter = after % 128;
        int afterParity = after % 2;
        return result;
    }

    @Override
    public final l_2<SessionStatus> fetchSessionStatus(String token) {
        int next = parityCounter + 53;
        callCounter = next % 128;
        int parity = next % 2;
        l_2<SessionStatus> result = getDataStore().getStatus(token).M(SessionStatus::fromJson);
        int after = parityCounter + 51;
        callCounter = after % 128;
        int afterParity = after % 2;
        return result;
    }

    @Override
    public final l_2<ObfuscatedString> submitLocation(String token, double latitude, double longitude, String firstValue,
            String secondValue, String thirdValue, String fourthValue, String fifthValue, String sixthValue,
            String seventhValue, String eighthValue, String ninthValue) {
        JSONObject body = new JSONObject();
        l_2<ObfuscatedString> result;
        try {
            char seed1 = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            // TextUtils.getOffsetAfter("", 0) returns 0 for an empty string, so the length is
            // exactly 8.
            int length1 = TextUtils.getOffsetAfter("", 0) + 8;
            float minVolume = AudioTrack.getMinVolume();
            // Each key is decoded from a slice of the shared table, and decodeString's result is
            // read back from slot 0 of the array. Every term here comes from a platform call with
            // a fixed answer for these arguments. AudioTrack.getMinVolume() is 0.0, so this offset
            // is 1705 and this length is 8. Changing any of these calls changes which characters
            // are decoded.
            int offset1 = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1705;
            Object[] key1 = new Object[1];
            decodeString(seed1, length1, offset1, key1);
            // JSONObject.put(String, double) throws JSONException for NaN or infinite values, so a
            // non-finite latitude or longitude ends in the catch block below.
            body.put(((String) key1[0]).intern(), latitude);
            char seed2 = (char) (android.os.Process.myPid() >> 22);
            int length2 = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 9;
            // The keys lie end to end in the table: each offset is the previous offset plus the
            // previous length. Here 1705 + 8 gives 1713, and the next offset is 1713 + 9 = 1722.
            // Keep that chain intact when adding or reordering keys.
            int offset2 = (ViewConfiguration.getTapTimeout() >> 16) + 1713;
            Object[] key2 = new Object[1];
            decodeString(seed2, length2, offset2, key2);
            body.put(((String) key2[0]).intern(), longitude);
            char seed3 = (char) TextUtils.getCapsMode("", 0, 0);
            int length3 = TextUtils.getOffsetAfter("", 0) + 13;
            int offset3 = 1722 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            Object[] key3 = new Object[1];
            decodeString(seed3, length3, offset3, key3);
            body.put(((String) key3[0]).intern(), firstValue);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            char seed4 = (char) (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            long uptimeMillis = SystemClock.uptimeMillis();
            // uptimeMillis() is positive on a running device, so its sign is 1 and this length is
            // 16. That matches the next offset: 1735 + 16 = 1751.
            int length4 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 15;
            int offset4 = ImageFormat.getBitsPerPixel(0) + 1736;
            Object[] key4 = new Object[1];
            decodeString(seed4, length4, offset4, key4);
            body.put(((String) key4[0]).intern(), secondValue);
            long uptimeMillis1 = SystemClock.uptimeMillis();
            char seed5 = (char) (1 - (uptimeMillis1 < 0L ? -1 : uptimeMillis1 == 0L ? 0 : 1));
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            int length5 = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 8;
            int offset5 = (ViewConfiguration.getWindowTouchSlop() >> 8) + 1751;
            Object[] key5 = new Object[1];
            decodeString(seed5, length5, offset5, key5);
            body.put(((String) key5[0]).intern(), thirdValue);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            char seed6 = (char) (1 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1));
            int length6 = 12 - TextUtils.getCapsMode("", 0, 0);
            int offset6 = 1759 - TextUtils.lastIndexOf("", '0', 0);
            Object[] key6 = new Object[1];
            decodeString(seed6, length6, offset6, key6);
            body.put(((String) key6[0]).intern(), fourthValue);
            char seed7 = (char) (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            long elapsedRealtimeNanos1 = SystemClock.elapsedRealtimeNanos();
            int length7 = 11 - (elapsedRealtimeNanos1 < 0L ? -1 : elapsedRealtimeNanos1 == 0L ? 0 : 1);
            int offset7 = Color.blue(0) + 1772;
            Object[] key7 = new Object[1];
            decodeString(seed7, length7, offset7, key7);
            body.put(((String) key7[0]).intern(), fifthValue);
            char seed8 = (char) (ViewConfiguration.getJumpTapTimeout() >> 16);
            int length8 = 12 - TextUtils.lastIndexOf("", '0', 0, 0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int offset8 = 1783 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            Object[] key8 = new Object[1];
            decodeString(seed8, length8, offset8, key8);
            body.put(((String) key8[0]).intern(), sixthValue);
            float scrollFriction1 = ViewConfiguration.getScrollFriction();
            char seed9 = (char) (1 - (scrollFriction1 > 0.0F ? 1 : scrollFriction1 == 0.0F ? 0 : -1));
            int length9 = 11 - (ViewConfiguration.getEdgeSlop() >> 16);
            int offset9 = 1795 - View.MeasureSpec.getSize(0);
            Object[] key9 = new Object[1];
            decodeString(seed9, length9, offset9, key9);
            body.put(((String) key9[0]).intern(), seventhValue);
            char seed10 = (char) Color.alpha(0);
            int length10 = 12 - (ViewConfiguration.getLongPressTimeout() >> 16);
            int offset10 = View.MeasureSpec.getMode(0) + 1806;
            Object[] key10 = new Object[1];
            decodeString(seed10, length10, offset10, key10);
            body.put(((String) key10[0]).intern(), eighthValue);
            char seed11 = (char) (ViewConfiguration.getScrollBarSize() >> 8);
            int length11 = Color.green(0) + 12;
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000 = -16777216, so this offset is
            // -16775398 + 16777216 = 1818. That is 1806 + 12, following on from the previous key.
            int offset11 = -16775398 - Color.rgb(0, 0, 0);
            Object[] key11 = new Object[1];
            decodeString(seed11, length11, offset11, key11);
            body.put(((String) key11[0]).intern(), ninthValue);
            // All eleven keys must be in the body before it is serialized. Only the body's string
            // form is sent.
            result = getDataStore().postLocation(token, buildPart(body.toString())).M(ObfuscatedString::parse);
        } catch (JSONException e) {
            char seed = (char) (android.os.Process.myTid() >> 22);
            int length = (ViewConfiguration.getPressedStateDuration() >> 16) + 37;
            float complexToFloat = TypedValue.complexToFloat(0);
            // complexToFloat(0) is 0.0, so the log message starts at 1830, right after the last
            // key (1818 + 12).
            int offset = 1830 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            Object[] message = new Object[1];
            decodeString(seed, length, offset, message);
            t.a.a.e(e, ((String) message[0]).intern());
            // On a JSON failure the error is logged and null is returned instead of a stream, so
            // callers must check for null.
            return null;
        }
        int next = parityCounter + 57;
        callCounter = next % 128;
        int parity = next % 2;
        return result;
    }

    @Override
    public final l_2<SessionResult> fetchSessionResult(String token) {
        int next = parityCounter + 95;
        callCounter = next % 128;
        l_2<SessionResult> result;
        if ((next % 2 == 0 ? 0 : 1) != 0) {
            result = getDataStore().getResult(token).M(SessionResult::fromJson);
        } else {
            result = getDataStore().getResult(token).M(SessionResult::fromJson);
            try {
                int trap = 19 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    @Override
    public final l_2<ResponseSuccess> submitDeviceInfo(String token, String firstValue, String secondValue,
            String thirdValue, String fourthValue) {
        JSONObject body = new JSONObject();
        l_2<ResponseSuccess> result;
        try {
            char seed1 = (char) (39991 - TextUtils.indexOf("", '0', 0));
            int length1 = 9 - ImageFormat.getBitsPerPixel(0);
            int offset1 = 507 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] key1 = new Object[1];
            decodeString(seed1, length1, offset1, key1);
            body.put(((String) key1[0]).intern(), firstValue);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            char seed2 = (char) (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int length2 = 5 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            int offset2 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 518;
            Object[] key2 = new Object[1];
            decodeString(seed2, length2, offset2, key2);
            body.put(((String) key2[0]).intern(), secondValue);
            char seed3 = (char) (View.getDefaultSize(0, 0) + 42634);
            int length3 = 2 - (ViewConfiguration.getJumpTapTimeout() >> 16);
            int offset3 = Color.alpha(0) + 522;
            Object[] key3 = new Object[1];
            decodeString(seed3, length3, offset3, key3);
            body.put(((String) key3[0]).intern(), thirdValue);
            char seed4 = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 13375);
            int length4 = 4 - View.resolveSize(0, 0);
            int offset4 = (ViewConfiguration.getTouchSlop() >> 8) + 524;
            Object[] key4 = new Object[1];
            decodeString(seed4, length4, offset4, key4);
            body.put(((String) key4[0]).intern(), fourthValue);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char seed5 = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) - 1);
            int length5 = 11 - KeyEvent.keyCodeFromString("");
            float pointLength = PointF.length(0.0F, 0.0F);
            int offset5 = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 528;
            Object[] key5 = new Object[1];
            decodeString(seed5, length5, offset5, key5);
            // The device model string and the SDK level below are read from Build at call time,
            // not passed in by the caller.
            body.put(((String) key5[0]).intern(), Build.MODEL);
            char seed6 = (char) View.MeasureSpec.getSize(0);
            int length6 = 9 - Color.red(0);
            int offset6 = 539 - TextUtils.getOffsetBefore("", 0);
            Object[] key6 = new Object[1];
            decodeString(seed6, length6, offset6, key6);
            // SDK_INT is stored as a JSON number, not as a string.
            body.put(((String) key6[0]).intern(), Build.VERSION.SDK_INT);
            char seed7 = (char) (16978 - KeyEvent.normalizeMetaState(0));
            int length7 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 10;
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int offset7 = (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1) + 547;
            Object[] key7 = new Object[1];
            decodeString(seed7, length7, offset7, key7);
            // Both the key and the value of this last entry are decoded from the table. Nothing
            // the caller passes ends up in it.
            String extraKey = ((String) key7[0]).intern();
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            char seed8 = (char) (1 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1));
            int length8 = (ViewConfiguration.getTouchSlop() >> 8) + 6;
            int offset8 = 558 - KeyEvent.keyCodeFromString("");
            Object[] value8 = new Object[1];
            decodeString(seed8, length8, offset8, value8);
            body.put(extraKey, ((String) value8[0]).intern());
            result = getDataStore().postDeviceInfo(token, buildPart(body.toString())).M(response -> parseSuccess(response));
        } catch (JSONException e) {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char seed = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 21349);
            int length = 42 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            // MotionEvent.axisFromString("") is -1, so this offset is 248 and the length is 42.
            // submitEvent builds the same seed, length and offset, so both methods log the same
            // message.
            int offset = 247 - MotionEvent.axisFromString("");
            Object[] message = new Object[1];
            decodeString(seed, length, offset, message);
            t.a.a.e(e, ((String) message[0]).intern());
            return null;
        }
        int next = parityCounter + 11;
        callCounter = next % 128;
        int parity = next % 2;
        return result;
    }

    @Override
    public final l_2<WelcomeOption> fetchCheck(String token, String value) {
        int next = parityCounter + 81;
        callCounter = next % 128;
        int parity = next % 2;
        l_2<WelcomeOption> result = getDataStore().getCheck(token, value).M(WelcomeOption::parse);
        int after = parityCounter + 7;
        callCounter = after % 128;
        int afterParity = after % 2;
        return result;
    }

    @Override
    public final l_2<ResponseSuccess> submitConsent(String token, boolean accepted, String value) {
        JSONObject body = new JSONObject();
        JSONObject consent = new JSONObject();
        JSONArray consents = new JSONArray();
        l_2<ResponseSuccess> result;
        try {
            char seed1 = (char) ((android.os.Process.myPid() >> 22) + 63561);
            int length1 = 8 - View.MeasureSpec.getSize(0);
            int offset1 = View.MeasureSpec.getMode(0) + 2149;
            Object[] key1 = new Object[1];
            decodeString(seed1, length1, offset1, key1);
            consent.put(((String) key1[0]).intern(), accepted);
            char seed2 = (char) (18589 - TextUtils.getOffsetBefore("", 0));
            int length2 = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 2;
            int offset2 = 2157 - View.resolveSizeAndState(0, 0, 0);
            Object[] key2 = new Object[1];
            decodeString(seed2, length2, offset2, key2);
            consent.put(((String) key2[0]).intern(), value);
            // The consent object is the only element of the array, and the array is what goes
            // under the body key. A second consent would need its own object added to this array.
            consents.put(consent);
            char seed3 = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 50220);
            int length3 = 8 - KeyEvent.keyCodeFromString("");
            int offset3 = 2159 - View.getDefaultSize(0, 0);
            Object[] key3 = new Object[1];
            decodeString(seed3, length3, offset3, key3);
            body.put(((String) key3[0]).intern(), consents);
            // The single consent entry is sent with the token, and the response is mapped to
            // ResponseSuccess.
            result = getDataStore().postConsent(token, buildPart(body.toString())).M(ResponseSuccess::parse);
        } catch (JSONException e) {
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            char seed = (char) ((elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 64592);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 39;
            int offset = android.os.Process.getGidForName("") + 2168;
            Object[] message = new Object[1];
            decodeString(seed, length, offset, message);
            t.a.a.e(e, ((String) message[0]).intern());
            return null;
        }
        int next = callCounter + 105;
        parityCounter = next % 128;
        int parity = next % 2;
        return result;
    }

    @Override
    public final l_2<Void> uploadFile(String token, File file) {
        int next = callCounter + 13;
        parityCounter = next % 128;
        int parity = next % 2;
        float complexToFloat = TypedValue.complexToFloat(0);
        char seed = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int length = 8 - TextUtils.lastIndexOf("", '0');
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 2006;
        Object[] decoded = new Object[1];
        decodeString(seed, length, offset, decoded);
        // The request body is built from the decoded string and the file itself. No JSON is
        // involved, so this method has no JSONException path and never returns null on its own.
        f0 requestBody = f0.e(a0.g(((String) decoded[0]).intern()), file);
        l_2<Void> result = getDataStore().uploadFile(token, requestBody);
        int after = parityCounter + 49;
        callCounter = after % 128;
        int afterParity = after % 2;
        return result;
    }

    @Override
    public final l_2<FlowConfig> submitEvent(String firstValue, String secondValue, String thirdValue,
            Map<String, String> map, String fourthValue) {
        JSONObject body = new JSONObject();
        try {
            char seed1 = (char) (ViewConfiguration.getPressedStateDuration() >> 16);
            float minVolume = AudioTrack.getMinVolume();
            int length1 = 11 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int offset1 = 189 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] key1 = new Object[1];
            decodeString(seed1, length1, offset1, key1);
            // putOpt leaves a key out when its value is null, so any of the four string arguments
            // may be null without failing the request.
            body.putOpt(((String) key1[0]).intern(), firstValue);
            char seed2 = (char) (31269 - View.resolveSizeAndState(0, 0, 0));
            int length2 = 11 - View.resolveSize(0, 0);
            int offset2 = 200 - TextUtils.indexOf("", "", 0, 0);
            Object[] key2 = new Object[1];
            decodeString(seed2, length2, offset2, key2);
            body.putOpt(((String) key2[0]).intern(), secondValue);
            char seed3 = (char) (TextUtils.lastIndexOf("", '0', 0) + 15133);
            int length3 = TextUtils.getOffsetAfter("", 0) + 15;
            int offset3 = 211 - Color.alpha(0);
            Object[] key3 = new Object[1];
            decodeString(seed3, length3, offset3, key3);
            body.putOpt(((String) key3[0]).intern(), thirdValue);
            char seed4 = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            int length4 = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 9;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offset4 = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 225;
            Object[] key4 = new Object[1];
            decodeString(seed4, length4, offset4, key4);
            body.putOpt(((String) key4[0]).intern(), fourthValue);
            // With a null map the details key is simply left out of the body.
            if (map != null) {
                // The map's entries are copied into a nested object, so later changes to the map
                // do not alter this body.
                JSONObject details = new JSONObject(map);
                char seed5 = (char) Gravity.getAbsoluteGravity(0, 0);
                int length5 = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 12;
                int offset5 = 236 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                Object[] key5 = new Object[1];
                decodeString(seed5, length5, offset5, key5);
                body.putOpt(((String) key5[0]).intern(), details);
                int next = callCounter + 17;
                parityCounter = next % 128;
                int parity = next % 2;
            }
            // This call has no token. The body alone is posted, and the response is mapped to
            // FlowConfig.
            return getDataStore().postEvent(buildPart(body.toString())).M(FlowConfig::fromResponse);
        } catch (JSONException e) {
            char seed = (char) (21350 - (ViewConfiguration.getMinimumFlingVelocity() >> 16));
            int length = 42 - (ViewConfiguration.getEdgeSlop() >> 16);
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // The CPU-time sign is 1 in a running process, so the offset is 248 and the seed is
            // 21350 - 0. These are the same arguments as the failure log in submitDeviceInfo.
            int offset = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 247;
            Object[] message = new Object[1];
            decodeString(seed, length, offset, message);
            t.a.a.e(e, ((String) message[0]).intern());
            return null;
        }
    }
}
