package com.telrofen.welcome_sdk.data.api;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.omni.api.ConferenceQueueApi;
import com.telrofen.welcome_sdk.data.omni.api.DownloadApi;
import com.telrofen.welcome_sdk.data.omni.api.OmniApi;
import com.telrofen.welcome_sdk.data.remote.beans.DocumentResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseDownload;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseValue;
import com.telrofen.welcome_sdk.modules.SelfieScan;

import j.d.l_2;

import java.io.File;
import org.json.JSONException;
import org.json.JSONObject;

import p.a0;
import p.f0;

// Builds the JSON request bodies, sends them through the service clients and logs failures.
// JSON keys, endpoint paths and log messages are produced at run time by decodeString.
public final class WelcomeApiClient implements RemoteApi {

    public static byte[] cachedBytes = null;
    // Counters stepped by the request methods next to the string decoding.
    private static int counterB;
    private static int counterC;
    private static long seedValue;

    private final ConferenceQueueApi primaryQueue;
    private final DownloadApi primaryStore;
    private final ConferenceQueueApi fallbackQueue;
    private final DownloadApi fallbackStore;

    @Override
    public final l_2<DocumentResponse> uploadDocument(String token, File file, ProgressSink.WriteListener listener,
            int requestType, boolean useAlternatePath) {
        // Chooses how the file is carried. When enabled, it goes as a base64 field inside a JSON
        // body. Otherwise the file itself is the request body. Each branch then picks one of two
        // decoded paths by useAlternatePath.
        if (IncodeWelcome.getInstance().isJsonUploadEnabled()) {
            // The file is sent base64-encoded inside a JSON body.
            l_2 result;
            try {
                JSONObject object = new JSONObject();
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                char keySeed = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1)
                        + 64566);
                // Small positive platform timings shifted right by 16 give 0. That makes this
                // length 11 and the offset below 1019.
                int keyLength = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11;
                int keyOffset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1019;
                Object[] keyOut = new Object[1];
                decodeString(keySeed, keyLength, keyOffset, keyOut);
                // The key is decoded and interned before the put. A JSONException from the put
                // falls into the first catch, which returns null.
                object.put(((String) keyOut[0]).intern(), encodeFileToBase64(file));
                f0 body = buildPart(object.toString());
                String path;
                if (!useAlternatePath) {
                    char seed = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
                    // Color.alpha(0) is 0, so the length is 26.
                    int length = Color.alpha(0) + 26;
                    int offset = 1375 - KeyEvent.normalizeMetaState(0);
                    Object[] out = new Object[1];
                    decodeString(seed, length, offset, out);
                    path = (String) out[0];
                } else {
                    // Each counter step stores the sum modulo 128, which keeps both counters in
                    // 0..127. Here the parity of the sum picks which of two decode inputs is used.
                    int counter = counterC + 107;
                    counterB = counter % 128;
                    if (counter % 2 != 0) {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char seed = (char) (5544
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // currentThreadTimeMillis is never negative, so the comparison yields 1
                        // and the length is 108 >>> 1 = 54.
                        int length = 108 >>> (currentThreadTimeMillis < -1L ? -1
                                : currentThreadTimeMillis == -1L ? 0 : 1);
                        int offset = 10804 - (ViewConfiguration.getTouchSlop() - 65);
                        Object[] out = new Object[1];
                        decodeString(seed, length, offset, out);
                        path = (String) out[0];
                    } else {
                        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                        char seed = (char) (25708
                                - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1));
                        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                        // The same comparison yields 1, giving a length of 33.
                        int length = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)
                                + 32;
                        int offset = (ViewConfiguration.getTouchSlop() >> 8) + 1342;
                        Object[] out = new Object[1];
                        decodeString(seed, length, offset, out);
                        path = (String) out[0];
                    }
                }
                // The path string is interned so that repeated uploads share one instance.
                result = getDataStore().uploadJson(path.intern(), token, wrapRequest(body, listener), requestType)
                        .M(DocumentResponse::parse);
            } catch (JSONException e) {
                char seed = (char) (KeyEvent.getDeadChar(0, 0) + 63901);
                int length = 39 - (android.os.Process.myTid() >> 22);
                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                int offset = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 1046;
                Object[] out = new Object[1];
                decodeString(seed, length, offset, out);
                t.a.a.e(e, ((String) out[0]).intern());
                return null;
            } catch (Exception e) {
                char seed = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                int length = (ViewConfiguration.getJumpTapTimeout() >> 16) + 22;
                // Color.rgb(0, 0, 0) is 0xFF000000, which is -16777216, so the offset is 16778495
                // - 16777216 = 1279.
                int offset = Color.rgb(0, 0, 0) + 16778495;
                Object[] out = new Object[1];
                decodeString(seed, length, offset, out);
                t.a.a.e(e, ((String) out[0]).intern());
                return l_2.v(e);
            }
            int counter = counterB + 107;
            counterC = counter % 128;
            if (counter % 2 == 0) {
                ((Object) null).hashCode();
            }
            return result;
        }
        // The file is sent as a raw request body.
        char typeSeed = (char) TextUtils.indexOf("", "", 0);
        int typeLength = 10 - View.resolveSize(0, 0);
        int typeOffset = 871 - (ViewConfiguration.getJumpTapTimeout() >> 16);
        Object[] typeOut = new Object[1];
        decodeString(typeSeed, typeLength, typeOffset, typeOut);
        f0 body = f0.e(a0.g(((String) typeOut[0]).intern()), file);
        // This raw-body branch has no try block, so exceptions while building or sending the
        // request reach the caller directly.
        OmniApi dataStore = getDataStore();
        Object path;
        if (!useAlternatePath) {
            float maxVolume = AudioTrack.getMaxVolume();
            char seed = (char) (48912 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1));
            int length = ImageFormat.getBitsPerPixel(0) + 17;
            float minVolume = AudioTrack.getMinVolume();
            int offset = (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 1424;
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            path = out[0];
        } else {
            int counter = counterB + 97;
            counterC = counter % 128;
            if (counter % 2 == 0) {
                char seed = (char) (1194 / TextUtils.indexOf("", ""));
                float complexToFloat = TypedValue.complexToFloat(1);
                int length = 65 / (complexToFloat > 2.0F ? 1 : complexToFloat == 2.0F ? 0 : -1);
                int offset = 26019 >> TextUtils.indexOf("", "", 1);
                Object[] out = new Object[1];
                decodeString(seed, length, offset, out);
                path = out[0];
            } else {
                char seed = (char) (TextUtils.indexOf("", "") + 32510);
                float complexToFloat = TypedValue.complexToFloat(0);
                int length = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 23;
                int offset = TextUtils.indexOf("", "", 0) + 1401;
                Object[] out = new Object[1];
                decodeString(seed, length, offset, out);
                path = out[0];
            }
        }
        return dataStore.uploadFile(((String) path).intern(), token, wrapRequest(body, listener), requestType)
                .M(DocumentResponse::parse);
    }

    @Override
    public final l_2<ResponseValue> submitValue(String token, String value) {
        JSONObject object = new JSONObject();
        l_2 result;
        try {
            char seed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int length = (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 3;
            int offset = ViewConfiguration.getKeyRepeatDelay() >> 16;
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            object.put(((String) out[0]).intern(), value);
            // A JSON error while building the body returns null and no request is made.
            result = getDataStore().postValue(token, buildPart(object.toString())).M(ResponseValue::parse);
        } catch (JSONException e) {
            char seed = (char) (Gravity.getAbsoluteGravity(0, 0) + 45673);
            int length = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 48;
            int offset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 4;
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            t.a.a.e(e, ((String) out[0]).intern());
            return null;
        }
        int counter = counterC + 107;
        counterB = counter % 128;
        return result;
    }

    @Override
    public final l_2<ResponseAddCurp> addCurp(String token, String curp) {
        JSONObject object = new JSONObject();
        l_2 result;
        try {
            char seed = (char) ((byte) KeyEvent.getModifierMetaStateMask() + 10752);
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int length = 5 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            int offset = 1486 - View.resolveSizeAndState(0, 0, 0);
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            object.put(((String) out[0]).intern(), curp);
            // Same contract as submitValue: a JSON error returns null before anything is sent.
            result = getDataStore().addCurp(token, buildPart(object.toString())).M(ResponseAddCurp::parse);
        } catch (JSONException e) {
            float maxVolume = AudioTrack.getMaxVolume();
            char seed = (char) ((maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 10794);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int length = 34 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1);
            int offset = TextUtils.getTrimmedLength("") + 1134;
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            t.a.a.e(e, ((String) out[0]).intern());
            return null;
        }
        int counter = counterB + 85;
        counterC = counter % 128;
        return result;
    }

    @Override
    public final l_2<ResponseSuccess> sendFaceData(String token, String requestId, float x, float y, float width,
            float height, FaceProcessingUtils.DetectionData data, String label, boolean includeExtras,
            float confidence, SelfieScan.FaceAuthMode mode) {
        // Returns null rather than a failed result when buildFaceJson gives no object, so callers
        // must check for null before using the result. The -1.0F argument is the same on every
        // call from here.
        JSONObject object = buildFaceJson(width, height, data, label, -1.0F, x, y, mode);
        if (object != null) {
            if (includeExtras) {
                int counter = counterB + 15;
                counterC = counter % 128;
                // Confidence is put before the image. If a put throws, only the exception is
                // reported and the face data is still posted with whatever extras were already
                // added. A NaN or infinite confidence makes JSONObject.put throw, so in that case
                // neither extra is sent.
                try {
                    char confidenceSeed = (char) (29011 - TextUtils.getOffsetBefore("", 0));
                    int confidenceLength = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 18;
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int confidenceOffset = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1)
                            + 2206;
                    Object[] confidenceOut = new Object[1];
                    decodeString(confidenceSeed, confidenceLength, confidenceOffset, confidenceOut);
                    object.put(((String) confidenceOut[0]).intern(), confidence);
                    long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                    char imageSeed = (char) ((globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1)
                            - 1);
                    int imageLength = 11 - KeyEvent.keyCodeFromString("");
                    int imageOffset = 2225 - (ViewConfiguration.getEdgeSlop() >> 16);
                    Object[] imageOut = new Object[1];
                    decodeString(imageSeed, imageLength, imageOffset, imageOut);
                    object.put(((String) imageOut[0]).intern(), BitmapUtils.getBase64FromBitmap(data.bitmap));
                    int nextCounter = counterB + 23;
                    counterC = nextCounter % 128;
                } catch (JSONException e) {
                    // indexOf on the empty string is -1, so the seed is 1291.
                    char seed = (char) (1290 - TextUtils.indexOf("", '0'));
                    int length = (ViewConfiguration.getLongPressTimeout() >> 16) + 59;
                    int offset = 2236 - (ViewConfiguration.getWindowTouchSlop() >> 8);
                    Object[] out = new Object[1];
                    decodeString(seed, length, offset, out);
                    t.a.a.e(e, ((String) out[0]).intern());
                }
            }
            // The body is serialised only after the optional extras, so anything put above is
            // included.
            return getDataStore().postFaceData(token, requestId, buildPart(object.toString()))
                    .M(ResponseSuccess::parse);
        }
        int counter = counterB + 81;
        counterC = counter % 128;
        return null;
    }

    @Override
    public final l_2<ResponseSuccess> submitWithPath(String token, String value, boolean useAlternatePath) {
        JSONObject object = new JSONObject();
        l_2 result;
        try {
            char keySeed = (char) (4366 - ExpandableListView.getPackedPositionGroup(0L));
            int keyLength = TextUtils.getTrimmedLength("") + 9;
            int keyOffset = 1440 - ExpandableListView.getPackedPositionGroup(0L);
            Object[] keyOut = new Object[1];
            decodeString(keySeed, keyLength, keyOffset, keyOut);
            object.put(((String) keyOut[0]).intern(), value);
            OmniApi dataStore = getDataStore();
            String path;
            // The path is chosen before the request is built, so a JSON error on the key above
            // returns null without choosing a path.
            if (!useAlternatePath) {
                char seed = (char) (43551 - KeyEvent.keyCodeFromString(""));
                int length = TextUtils.getCapsMode("", 0, 0) + 15;
                int offset = 1470 - android.os.Process.getGidForName("");
                Object[] out = new Object[1];
                decodeString(seed, length, offset, out);
                path = ((String) out[0]).intern();
            } else {
                int counter = counterC + 1;
                counterB = counter % 128;
                char seed = (char) (63250 - (ViewConfiguration.getTapTimeout() >> 16));
                // Color.rgb(0, 0, 0) is -16777216, so the length is -16777194 + 16777216 = 22.
                int length = -16777194 - Color.rgb(0, 0, 0);
                float scrollFriction = ViewConfiguration.getScrollFriction();
                int offset = (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1) + 1448;
                Object[] out = new Object[1];
                decodeString(seed, length, offset, out);
                path = ((String) out[0]).intern();
                int nextCounter = counterC + 85;
                counterB = nextCounter % 128;
            }
            result = dataStore.postToPath(path, token, buildPart(object.toString())).M(ResponseSuccess::parse);
        } catch (JSONException e) {
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            char seed = (char) ((packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 10795);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int length = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 34;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int offset = 1135 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            t.a.a.e(e, ((String) out[0]).intern());
            return null;
        }
        int counter = counterB + 123;
        counterC = counter % 128;
        return result;
    }

    @Override
    public final l_2<ResponseSuccess> submitWithFlag(String token, String value, boolean enabled) {
        JSONObject object = new JSONObject();
        l_2 result;
        try {
            char valueSeed = (char) (TextUtils.getOffsetBefore("", 0) + 32618);
            // TextUtils.indexOf on an empty string returns -1, so the length is 5. In the same
            // way, the flag offset below is 379 + 1 = 380.
            int valueLength = 4 - TextUtils.indexOf("", '0', 0, 0);
            int valueOffset = 375 - (ViewConfiguration.getLongPressTimeout() >> 16);
            Object[] valueOut = new Object[1];
            decodeString(valueSeed, valueLength, valueOffset, valueOut);
            object.put(((String) valueOut[0]).intern(), value);
            char flagSeed = (char) (ViewConfiguration.getFadingEdgeLength() >> 16);
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int flagLength = 15 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
            int flagOffset = 379 - TextUtils.lastIndexOf("", '0');
            Object[] flagOut = new Object[1];
            decodeString(flagSeed, flagLength, flagOffset, flagOut);
            // put(String, boolean) stores a JSON boolean rather than its text form.
            object.put(((String) flagOut[0]).intern(), enabled);
            result = getDataStore().postWithFlag(token, buildPart(object.toString())).M(ResponseSuccess::parse);
        } catch (JSONException e) {
            char seed = (char) (42609 - (ViewConfiguration.getWindowTouchSlop() >> 8));
            int length = 35 - (ViewConfiguration.getWindowTouchSlop() >> 8);
            int offset = 395 - View.getDefaultSize(0, 0);
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            t.a.a.e(e, ((String) out[0]).intern());
            return null;
        }
        int counter = counterB + 73;
        counterC = counter % 128;
        if (counter % 2 != 0) {
            return result;
        }
        int length = ((Object[]) null).length;
        return result;
    }

    @Override
    public final l_2<ResponseDownload> requestDownload(String firstValue, String secondValue) {
        JSONObject object = new JSONObject();
        l_2 result;
        try {
            // indexOf on the empty string is -1, so the first seed is 0.
            char firstSeed = (char) (TextUtils.indexOf("", '0', 0, 0) + 1);
            float complexToFloat = TypedValue.complexToFloat(0);
            // complexToFloat(0) is 0.0, so the comparison gives 0 and the length stays 12.
            int firstLength = 12 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
            int firstOffset = ExpandableListView.getPackedPositionType(0L) + 938;
            Object[] firstOut = new Object[1];
            decodeString(firstSeed, firstLength, firstOffset, firstOut);
            object.put(((String) firstOut[0]).intern(), firstValue);
            char secondSeed = (char) (32816 - ExpandableListView.getPackedPositionType(0L));
            // indexOf on the empty string is -1, giving a length of 9.
            int secondLength = TextUtils.indexOf("", '0') + 10;
            int secondOffset = 950 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
            Object[] secondOut = new Object[1];
            decodeString(secondSeed, secondLength, secondOffset, secondOut);
            object.put(((String) secondOut[0]).intern(), secondValue);
            // Unlike the other methods, this request goes through getFaceDataStore. Both keys must
            // be added first; a JSON error on either one returns null and sends nothing.
            result = getFaceDataStore().request(buildPart(object.toString())).M(ResponseDownload::parse);
        } catch (JSONException e) {
            char seed = (char) (29462 - View.MeasureSpec.makeMeasureSpec(0, 0));
            int length = 47 - Color.green(0);
            int offset = 958 - (byte) KeyEvent.getModifierMetaStateMask();
            Object[] out = new Object[1];
            decodeString(seed, length, offset, out);
            t.a.a.e(e, ((String) out[0]).intern());
            return null;
        }
        int counter = counterB + 99;
        counterC = counter % 128;
        return result;
    }
}
