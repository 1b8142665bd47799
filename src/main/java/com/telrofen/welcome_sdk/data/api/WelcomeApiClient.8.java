package com.telrofen.welcome_sdk.data.api;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.omni.api.ConferenceQueueApi;
import com.telrofen.welcome_sdk.data.omni.api.OmniApi;
import com.telrofen.welcome_sdk.data.omni.api.DownloadApi;
import com.telrofen.welcome_sdk.data.remote.beans.CurpFormatter;
import com.telrofen.welcome_sdk.data.remote.beans.DocumentResponse;
import com.telrofen.welcome_sdk.data.remote.beans.EncodedString;
import com.telrofen.welcome_sdk.data.remote.beans.OptionalStringField;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResultCallback;
import com.telrofen.welcome_sdk.data.remote.beans.SessionInfo2;
import com.telrofen.welcome_sdk.data.remote.beans.StringBundle;
import com.telrofen.welcome_sdk.data.remote.beans.StringValue;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.data.local.LocalError;

import j.d.l_2;

import java.io.File;
import org.json.JSONException;
import org.json.JSONObject;

import p.a0;
import p.f0;

// Remote data source: builds request bodies, uploads files and maps the service responses.
// Request keys, paths and log messages are decoded at runtime through decodeString.
public final class WelcomeApiClient implements RemoteApi {

    private final ConferenceQueueApi api;
    private final ConferenceQueueApi authClient;
    private final OmniApi plainClient;
    private final DownloadApi fallbackStore;

    private final boolean enabled;

    public static byte[] cachedBytes = null;
    private static int counterB = 0;
    private static int counterC = 0;
    private static long lastTimestamp;
    private static char[] charTable;

    @Override
    public l_2<StringBundle> fetchDocument(String token, String name, String type, String value) {
        // Every counter write is reduced modulo 128 from a non-negative sum, so the counters stay
        // in 0..127. For example, counterC = 50 gives (50 + 83) % 128 = 5.
        counterB = (counterC + 83) % 128;
        final l_2 result = getDataStore().fetchDocument(token, name, type, value).M(StringBundle::fromResponse);
        counterB = (counterC + 97) % 128;
        return result;
    }

    @Override
    public l_2<DocumentResponse> uploadSelfie(String selfieType, File path, ProgressSink.WriteListener listener, int country, LocalError localError, boolean usePrimary) {
        // The counters only steer the alternating branches below.
        int counter = counterC + 107;
        counterB = counter % 128;
        boolean base64Upload;
        if (counter % 2 != 0) {
            base64Upload = IncodeWelcome.getInstance().isBase64UploadEnabled();
            ((Object) null).hashCode();
        } else {
            base64Upload = IncodeWelcome.getInstance().isBase64UploadEnabled();
        }
        // With base64 upload enabled, the file travels inside a JSON body. Otherwise it is
        // attached below as a raw multipart file part. In both paths usePrimary picks which
        // decoded endpoint path is used.
        if (base64Upload) {
            try {
                final JSONObject root = new JSONObject();
                Object[] decoded = new Object[1];
                // decodeString leaves its result in slot 0 of the one-element array passed last.
                // intern() then returns the canonical instance of that string, so repeated calls
                // share one object.
                decodeString((char) (TextUtils.indexOf("", '0', 0) + 64568),
                        11 - (ViewConfiguration.getScrollDefaultDelay() >> 16),
                        1019 - KeyEvent.normalizeMetaState(0), decoded);
                // The encoded file content is stored under a single decoded key, so the whole file
                // is carried inside the JSON string.
                root.put(((String) decoded[0]).intern(), encodeFileToBase64(path));
                f0 body = buildPart(root.toString());
                String url;
                Object[] urlDecoded = new Object[1];
                if (usePrimary) {
                    int next = counterC + 35;
                    counterB = next % 128;
                    if (next % 2 != 0) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(1);
                        char seed = (char) ((degrees > 1.0 ? 1 : degrees == 1.0 ? 0 : -1) * 43134);
                        int length = 29 / (ViewConfiguration.getDoubleTapTimeout() >> 105);
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        decodeString(seed, length, 21045 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1), urlDecoded);
                    } else {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        char seed = (char) ((degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1) + 43134);
                        int length = 34 - (ViewConfiguration.getDoubleTapTimeout() >> 16);
                        long cpuTime = android.os.Process.getElapsedCpuTime();
                        decodeString(seed, length, (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 1217, urlDecoded);
                    }
                    url = ((String) urlDecoded[0]).intern();
                } else {
                    // With usePrimary false, a different path is decoded for the same JSON
                    // request.
                    decodeString((char) (KeyEvent.keyCodeFromString("") + 201),
                            26 - android.os.Process.getGidForName(""),
                            TextUtils.indexOf("", "", 0) + 1252, urlDecoded);
                    url = ((String) urlDecoded[0]).intern();
                    int next = counterB + 109;
                    counterC = next % 128;
                }
                // The flag passed on is true only when localError equals LocalError.FLAGGED. A
                // null localError gives false.
                return getDataStore().uploadSelfieJson(url, selfieType, wrapRequest(body, listener), LocalError.FLAGGED.equals(localError), country)
                        .M(DocumentResponse::fromResponse);
            } catch (final JSONException ex) {
                long elapsed = SystemClock.elapsedRealtime();
                Object[] decoded = new Object[1];
                decodeString((char) (63901 - (ViewConfiguration.getFadingEdgeLength() >> 16)),
                        39 - (ViewConfiguration.getEdgeSlop() >> 16),
                        1048 - (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1), decoded);
                t.a.a.e(ex, ((String) decoded[0]).intern());
                return null;
            } catch (Exception e) {
                Object[] decoded = new Object[1];
                decodeString((char) View.resolveSizeAndState(0, 0, 0),
                        22 - View.MeasureSpec.makeMeasureSpec(0, 0),
                        Color.blue(0) + 1279, decoded);
                t.a.a.e(e, ((String) decoded[0]).intern());
                return l_2.v(e);
            }
        }
        long cpuTime = android.os.Process.getElapsedCpuTime();
        Object[] decoded = new Object[1];
        decodeString((char) (1 - (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1)),
                9 - TextUtils.lastIndexOf("", '0'),
                TextUtils.lastIndexOf("", '0', 0, 0) + 872, decoded);
        // The file is attached as it is, under a decoded media type, with no base64 step.
        f0 body = f0.e(a0.g(((String) decoded[0]).intern()), path);
        OmniApi b2 = getDataStore();
        String pt;
        Object[] pathDecoded = new Object[1];
        // usePrimary chooses between two decoded multipart paths. The request arguments are
        // otherwise identical.
        if (usePrimary) {
            long timeout = ViewConfiguration.getGlobalActionKeyTimeout();
            float friction = ViewConfiguration.getScrollFriction();
            decodeString((char) (41975 - (timeout < 0L ? -1 : timeout == 0L ? 0 : 1)),
                    (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1) + 23,
                    (ViewConfiguration.getWindowTouchSlop() >> 8) + 1301, pathDecoded);
            pt = ((String) pathDecoded[0]).intern();
        } else {
            decodeString((char) Drawable.resolveOpacity(0, 0),
                    (ViewConfiguration.getLongPressTimeout() >> 16) + 17,
                    1325 - TextUtils.getOffsetBefore("", 0), pathDecoded);
            pt = ((String) pathDecoded[0]).intern();
            int next = counterC + 1;
            counterB = next % 128;
        }
        // Same flag rule as the JSON path: true only for LocalError.FLAGGED.
        return b2.uploadSelfieMultipart(pt, selfieType, wrapRequest(body, listener), LocalError.FLAGGED.equals(localError), country)
                .M(DocumentResponse::fromResponse);
    }

    @Override
    public l_2<ResponseSuccess> fetchStatus(String token) {
        counterC = (counterB + 95) % 128;
        final l_2 result = getDataStore().fetchStatus(token).M(ResponseSuccess::parse);
        counterC = (counterB + 105) % 128;
        return result;
    }

    @Override
    public l_2<ResponseSuccess> submitFlag(String token, boolean value) {
        // The body carries the single boolean value under a decoded key.
        final JSONObject body = new JSONObject();
        final l_2 result;
        try {
            long elapsed = SystemClock.elapsedRealtime();
            Object[] decoded = new Object[1];
            decodeString((char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24),
                    (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 18,
                    Color.red(0) + 1646, decoded);
            body.put(((String) decoded[0]).intern(), value);
            // The response is mapped with ResponseSuccess::parse, the same mapping used by
            // fetchStatus, uploadDocument and submitFaceScan.
            result = getDataStore().submitFlag(token, buildPart(body.toString())).M(ResponseSuccess::parse);
        } catch (JSONException ex) {
            float maxVolume = AudioTrack.getMaxVolume();
            Object[] decoded = new Object[1];
            decodeString((char) TextUtils.indexOf("", "", 0, 0),
                    40 - (ViewConfiguration.getScrollBarFadeDuration() >> 16),
                    (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 1664, decoded);
            t.a.a.e(ex, ((String) decoded[0]).intern());
            return null;
        }
        int counter = counterB + 91;
        counterC = counter % 128;
        if (counter % 2 == 0) {
            int trap = 64 / 0;
        }
        return result;
    }

    @Override
    public l_2<CurpFormatter> fetchConfig(final String token, final String name, final String type, final String value) {
        int counter = counterB + 113;
        counterC = counter % 128;
        final l_2 result;
        if (counter % 2 == 0) {
            result = getDataStore().fetchConfig(token, name, type, value).M(CurpFormatter::parse);
            int length = ((Object[]) null).length;
        } else {
            result = getDataStore().fetchConfig(token, name, type, value).M(CurpFormatter::parse);
        }
        return result;
    }

    @Override
    public l_2<ResultCallback> requestToken2(String tokenA, String tokenB) {
        final JSONObject body = new JSONObject();
        // The body is always an empty JSON object, so only the two tokens carry data. This call
        // goes through pickEndpoint rather than getDataStore, as fetchSession does.
        final l_2 result = pickEndpoint().requestToken(tokenA, tokenB, buildPart(body.toString()))
                .M(ResultCallback::fromResponse);
        counterC = (counterB + 83) % 128;
        return result;
    }

    @Override
    public l_2<EncodedString> fetchProfile2(String token) {
        int counter = counterC + 39;
        counterB = counter % 128;
        final l_2 next;
        if (counter % 2 == 0) {
            next = getDataStore().fetchProfile(token).M(EncodedString::fromJson);
        } else {
            next = getDataStore().fetchProfile(token).M(EncodedString::fromJson);
            int trap = 19 / 0;
        }
        counter = counterB + 57;
        counterC = counter % 128;
        if (counter % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        return next;
    }

    @Override
    public l_2<ResponseSuccess> submitFaceScan(final String sessionId, final float firstMetric, final float score, final float secondMetric, final float thirdMetric, final float fourthMetric, final float fifthMetric, final FaceProcessingUtils.DetectionData detection, final String label, final String extra, SelfieScan.FaceAuthMode mode) {
        int counter = counterC + 31;
        counterB = counter % 128;
        // When buildFaceJson returns null nothing is sent, and the method falls through to the
        // final return null.
        final JSONObject body = buildFaceJson(fourthMetric, fifthMetric, detection, label, firstMetric, secondMetric, thirdMetric, mode);
        if (body != null) {
            try {
                Object[] scoreKey = new Object[1];
                decodeString((char) (29011 - (ViewConfiguration.getTouchSlop() >> 8)),
                        18 - Color.argb(0, 0, 0, 0),
                        2207 - View.MeasureSpec.makeMeasureSpec(0, 0), scoreKey);
                // Only the score is added here. The remaining metrics, detection data, label and
                // mode are placed by buildFaceJson.
                body.put(((String) scoreKey[0]).intern(), score);
                float friction = ViewConfiguration.getScrollFriction();
                float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                long uptime = SystemClock.uptimeMillis();
                Object[] imageKey = new Object[1];
                decodeString((char) (1 - (friction > 0.0F ? 1 : friction == 0.0F ? 0 : -1)),
                        11 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1),
                        2226 - (uptime < 0L ? -1 : uptime == 0L ? 0 : 1), imageKey);
                // detection must be non-null here, since its bitmap is read and sent as a base64
                // string.
                body.put(((String) imageKey[0]).intern(), BitmapUtils.getBase64FromBitmap(detection.bitmap));
                // The extra field is written only when extra is non-null, so a null never reaches
                // the body as a JSON null.
                if (extra != null) {
                    String key;
                    int next = counterB + 67;
                    counterC = next % 128;
                    Object[] extraKey = new Object[1];
                    if (next % 2 != 0) {
                        decodeString((char) (AndroidCharacter.getMirror('0') + 10852),
                                TextUtils.indexOf("", "", 0) + 6,
                                2295 - (ViewConfiguration.getEdgeSlop() >> 16), extraKey);
                    } else {
                        decodeString((char) (AndroidCharacter.getMirror('8') + 29658),
                                58 % TextUtils.indexOf("", "", 0),
                                ViewConfiguration.getEdgeSlop() * 77 * 4810, extraKey);
                    }
                    key = ((String) extraKey[0]).intern();
                    body.put(key, extra);
                    next = counterC + 119;
                    counterB = next % 128;
                }
                return getDataStore().submitFaceScan(sessionId, buildPart(body.toString())).M(ResponseSuccess::parse);
            } catch (final JSONException ex) {
                float maxVolume = AudioTrack.getMaxVolume();
                long elapsed = SystemClock.elapsedRealtime();
                Object[] decoded = new Object[1];
                decodeString((char) (16163 - ImageFormat.getBitsPerPixel(0)),
                        47 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                        (elapsed < 0L ? -1 : elapsed == 0L ? 0 : 1) + 2300, decoded);
                t.a.a.e(ex, ((String) decoded[0]).intern());
            }
        }
        return null;
    }

    @Override
    public l_2<StringValue> fetchResult(String sid, String value) {
        // The body carries value under a decoded key, while sid is passed to the call separately.
        final JSONObject body = new JSONObject();
        final l_2 result;
        try {
            long threadTime = SystemClock.currentThreadTimeMillis();
            Object[] decoded = new Object[1];
            decodeString((char) (41454 - ExpandableListView.getPackedPositionGroup(0L)),
                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 6,
                    AndroidCharacter.getMirror('0') + 773, decoded);
            body.put(((String) decoded[0]).intern(), value);
            result = getDataStore().fetchResult(sid, buildPart(body.toString())).M(StringValue::fromResponse);
        } catch (final JSONException ex) {
            Object[] decoded = new Object[1];
            decodeString((char) (TextUtils.getOffsetAfter("", 0) + 4215),
                    (KeyEvent.getMaxKeyCode() >> 16) + 43,
                    827 - android.os.Process.getGidForName(""), decoded);
            t.a.a.e(ex, ((String) decoded[0]).intern());
            return null;
        }
        int counter = counterC + 27;
        counterB = counter % 128;
        if (counter % 2 != 0) {
            ((Object) null).hashCode();
        }
        return result;
    }

    @Override
    public l_2<ResponseSuccess> uploadDocument(String token, File document) {
        counterC = (counterB + 69) % 128;
        Object[] decoded = new Object[1];
        decodeString((char) KeyEvent.getDeadChar(0, 0),
                android.os.Process.getGidForName("") + 10,
                android.os.Process.getGidForName("") + 930, decoded);
        // The document file is attached as it is, under a decoded media type, in the same way as
        // the multipart selfie upload.
        f0 body = f0.e(a0.g(((String) decoded[0]).intern()), document);
        final l_2 next = getDataStore().uploadDocument(token, body).M(ResponseSuccess::parse);
        counterB = (counterC + 67) % 128;
        return next;
    }

    @Override
    public l_2<SessionInfo2> fetchSession(String token) {
        int counter = counterB + 31;
        counterC = counter % 128;
        final l_2 next;
        if (counter % 2 == 0) {
            next = pickEndpoint().fetchSession(token).M(SessionInfo2::fromJson);
            ((Object) null).hashCode();
        } else {
            next = pickEndpoint().fetchSession(token).M(SessionInfo2::fromJson);
        }
        return next;
    }

    @Override
    public l_2<OptionalStringField> fetchSettings2(String token) {
        counterC = (counterB + 7) % 128;
        final l_2 next = getDataStore().fetchSettings(token).M(OptionalStringField::fromJson);
        int counter = counterB + 55;
        counterC = counter % 128;
        if (counter % 2 == 0) {
            int trap = 99 / 0;
        }
        return next;
    }
}
