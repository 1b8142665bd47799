package com.telrofen.welcome_sdk.data.api;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.CryptoUtils;
import com.telrofen.welcome_sdk.data.omni.api.ConferenceQueueApi;
import com.telrofen.welcome_sdk.data.omni.api.OmniApi;
import com.telrofen.welcome_sdk.data.remote.beans.ChatMessage;
import com.telrofen.welcome_sdk.data.remote.beans.FlowConfig;
import com.telrofen.welcome_sdk.data.remote.beans.GeoRecord;
import com.telrofen.welcome_sdk.data.remote.beans.RemoteSettings2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.events.InterviewEvent;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import j.d.l_2;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p.a0;
import p.f0;

/**
 * Builds each request body as JSON or a file part, sends it through getDataStore() and hands the
 * reply to a parser through M. Field names and failure messages come from decodeString. The static
 * counters change on every call and pick between two return paths.
 */
public final class WelcomeApiClient implements RemoteApi {
    // State and table used by the string decoder
    private static int stateCounter;
    private static int counterB;
    private static int counterC;
    private static char[] charTable;
    private static long cipherSeed;
    private final ConferenceQueueApi api;
    private final ConferenceQueueApi authClient;

    @Override
    public final l_2<ResponseSuccess> uploadDocument(String sessionId, DocumentType type, File file, String translatedId,
                                                     ProgressSink.WriteListener listener, int transactionId) {
        // next % 128 keeps counterB within 0..127. For example, counterC 20 gives 139, which is
        // stored as 11.
        int next = counterC + 119;
        counterB = next % 128;
        int parity = next % 2;
        int zero = 0;
        // A null type sends nothing and yields a ready-made ResponseSuccess(false), so callers see
        // a failed result rather than an exception.
        if (type == null) {
            return l_2.L(new ResponseSuccess(false));
        }
        f0 fileBody = f0.e(a0.g(translatedId), file);
        // In encryption mode the file content is sent inside a JSON body
        if (IncodeWelcome.getInstance().isEncryptionEnabled()) {
            JSONObject object = new JSONObject();
            try {
                char key = (char) (64567 - View.MeasureSpec.makeMeasureSpec(0, 0));
                int length = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 11;
                float complexToFloat = TypedValue.complexToFloat(0);
                int offset = 1019 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
                Object[] out = new Object[1];
                decodeString(key, length, offset, out);
                // The file goes in as a string from encodeFileToBase64 under the decoded key, in
                // place of the fileBody part used on the plain path.
                object.put(((String) out[0]).intern(), encodeFileToBase64(file));
            } catch (JSONException e) {
                char key = (char) Drawable.resolveOpacity(0, 0);
                int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 22;
                int offset = TextUtils.lastIndexOf("", '0') + 1280;
                Object[] out = new Object[1];
                decodeString(key, length, offset, out);
                t.a.a.e(e, ((String) out[0]).intern());
            }
            f0 jsonBody = buildPart(object.toString());
            return getDataStore().uploadDocumentEncrypted(sessionId, type.getDocumentTypeString(),
                            type.getSubtypeString(translatedId), null, wrapRequest(jsonBody, listener), transactionId)
                    .M(ResponseSuccess::parse);
        }
        // Without encryption the raw file part goes out through uploadDocument. Both paths wrap
        // the body with listener and send the same type strings and transactionId.
        l_2 result = getDataStore().uploadDocument(sessionId, type.getDocumentTypeString(),
                        type.getSubtypeString(translatedId), null, wrapRequest(fileBody, listener), transactionId)
                .M(ResponseSuccess::parse);
        int next2 = counterC + 67;
        counterB = next2 % 128;
        // An even next2 returns result directly. For example, counterC 3 gives 70, which is even.
        if ((next2 % 2 == 0 ? 1 : zero) != 0) {
            return result;
        }
        try {
            int size = ((Object[]) null).length;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final l_2<ChatMessage> uploadImage(String sessionId, String payloadJson, File file) {
        // payloadJson is stored as a string value, so it is sent as quoted text rather than as a
        // nested object.
        JSONObject object = new JSONObject();
        l_2 result;
        try {
            char key = (char) View.getDefaultSize(0, 0);
            int length = View.resolveSizeAndState(0, 0, 0) + 8;
            int offset = -16776335 - Color.rgb(0, 0, 0);
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            object.put(((String) out[0]).intern(), payloadJson);
            // The file itself is not uploaded here. It is only passed to createFaceUploadBean
            // together with payloadJson and the server reply.
            result = getDataStore().uploadFace(sessionId, buildPart(object.toString()))
                    .M(response -> createFaceUploadBean(payloadJson, file, response));
        } catch (JSONException e) {
            long threadTime = SystemClock.currentThreadTimeMillis();
            char key = (char) ((threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1) + 7131);
            int length = 40 - (ViewConfiguration.getLongPressTimeout() >> 16);
            int offset = 888 - android.os.Process.getGidForName("");
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            t.a.a.e(e, ((String) out[0]).intern());
            // A JSON failure returns null rather than an l_2, so callers must check the result for
            // null.
            return null;
        }
        int next = counterC + 117;
        counterB = next % 128;
        if ((next % 2 != 0 ? 67 : 42) != 42) {
            try {
                ((Object) null).hashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    @Override
    public final l_2<ResponseSuccess> sendVerificationValue(String sessionId, String code) {
        JSONObject object = new JSONObject();
        int one = 1;
        l_2 result;
        try {
            char key = (char) (TextUtils.lastIndexOf("", '0') + 43802);
            int length = 10 - View.MeasureSpec.makeMeasureSpec(0, 0);
            int offset = Drawable.resolveOpacity(0, 0) + 1169;
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            // JSONObject.put with a null value removes the key, so a null code sends an empty
            // object instead of failing.
            object.put(((String) out[0]).intern(), code);
            result = getDataStore().sendVerificationValue(sessionId, buildPart(object.toString())).M(ResponseSuccess::parse);
        } catch (JSONException e) {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char key = (char) ((elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 54554);
            int length = 39 - View.combineMeasuredStates(0, 0);
            long uptimeMillis = SystemClock.uptimeMillis();
            int offset = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 1178;
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            t.a.a.e(e, ((String) out[0]).intern());
            return null;
        }
        // counterB and counterC feed each other. This method writes counterC from counterB, while
        // uploadDocument writes counterB from counterC.
        int next = counterB + 11;
        counterC = next % 128;
        if ((next % 2 != 0 ? 0 : one) != 0) {
            try {
                ((Object) null).hashCode();
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    @Override
    public final l_2<GeoRecord> getSessionStatus(String sessionId, boolean light) {
        int next = counterB + 19;
        counterC = next % 128;
        OmniApi dataStore;
        String value;
        resolved: {
            lightMode: {
                if ((next % 2 == 0 ? 1 : 0) != 1) {
                    dataStore = getDataStore();
                    // When light is true, control leaves the lightMode block early and the second
                    // decoded value goes to processFace. When it is false, the first decoded value
                    // is used.
                    if (light) {
                        break lightMode;
                    }
                } else {
                    dataStore = getDataStore();
                    int flag;
                    try {
                        ((Object) null).hashCode();
                        flag = light ? 98 : 53;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (flag == 98) {
                        break lightMode;
                    }
                }
                char key = (char) View.MeasureSpec.getMode(0);
                int length = 11 - View.MeasureSpec.getMode(0);
                int offset = 1949 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
                Object[] out = new Object[1];
                decodeString(key, length, offset, out);
                value = ((String) out[0]).intern();
                break resolved;
            }
            char key = (char) (KeyEvent.getMaxKeyCode() >> 16);
            int length = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 6;
            int offset = 1041 - TextUtils.getTrimmedLength("");
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            value = ((String) out[0]).intern();
            int next2 = counterB + 109;
            counterC = next2 % 128;
            int parity = next2 % 2;
        }
        return dataStore.processFace(sessionId, value).M(GeoRecord::fromResponse);
    }

    @Override
    public final l_2<ResponseSuccess> postAttribute(String sessionId, String json) {
        JSONObject object = new JSONObject();
        l_2 result;
        try {
            char key = (char) (View.resolveSizeAndState(0, 0, 0) + 10751);
            int length = View.resolveSizeAndState(0, 0, 0) + 4;
            int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 1486;
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            // json is stored as a string value, so it is sent escaped inside the body rather than
            // merged into it. A null json removes the key.
            object.put(((String) out[0]).intern(), json);
            result = getDataStore().processImss(sessionId, buildPart(object.toString())).M(ResponseSuccess::parse);
        } catch (JSONException e) {
            char key = (char) (10478 - TextUtils.indexOf("", "", 0));
            int length = 37 - Color.blue(0);
            float complexToFloat = TypedValue.complexToFloat(0);
            int offset = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 1490;
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            t.a.a.e(e, ((String) out[0]).intern());
            // As in the other JSON-building methods, a failure returns null and no request is
            // sent.
            return null;
        }
        int next = counterB + 113;
        counterC = next % 128;
        if ((next % 2 == 0 ? 66 : 14) != 66) {
            return result;
        }
        try {
            int quotient = 49 / 0;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final l_2<ResponseSuccess> submitAnswers(String sessionId, List<InterviewEvent> events) {
        JSONArray array = new JSONArray();
        JSONException error;
        failed: {
            Iterator<InterviewEvent> iterator;
            try {
                // This unreachable throw keeps the JSONException catch below legal, since Java
                // rejects catching a checked exception that its try block cannot throw.
                if (false) {
                    throw (JSONException) null;
                }
                // events must not be null. The iterator call would throw NullPointerException,
                // which the JSONException handler does not catch.
                iterator = events.iterator();
            } catch (JSONException e) {
                error = e;
                break failed;
            }
            while (true) {
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    // The request is sent only after every event has been converted. An empty list
                    // sends an empty JSON array.
                    if ((iterator.hasNext() ? 0 : 1) != 0) {
                        return getDataStore().postInterviewEvents(sessionId, buildPart(array.toString()))
                                .M(response -> toSuccess(response));
                    }
                } catch (JSONException e) {
                    error = e;
                    break;
                }
                int next = counterC + 7;
                counterB = next % 128;
                int parity = next % 2;
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    // If toJson fails for any event, nothing is sent: the loop exits to the
                    // handler below and the method returns null.
                    array.put(toJson(iterator.next()));
                } catch (JSONException e) {
                    error = e;
                    break;
                }
                int next2 = counterC + 123;
                counterB = next2 % 128;
                int parity2 = next2 % 2;
            }
        }
        float complexToFloat = TypedValue.complexToFloat(0);
        char key = (char) (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1);
        int length = -16777172 - Color.rgb(0, 0, 0);
        int offset = 739 - View.resolveSize(0, 0);
        Object[] out = new Object[1];
        decodeString(key, length, offset, out);
        t.a.a.e(error, ((String) out[0]).intern());
        return null;
    }

    @Override
    public final l_2<FlowConfig> createSession(String deviceId, String token) {
        JSONObject object = new JSONObject();
        int one = 1;
        l_2 result;
        try {
            char key = (char) KeyEvent.normalizeMetaState(0);
            int length = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 11;
            int offset = -16777027 - Color.rgb(0, 0, 0);
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            // putOpt leaves a key out when its value is null, so a null deviceId or token produces
            // a body without that field rather than a JSON null.
            object.putOpt(((String) out[0]).intern(), deviceId);
            char key2 = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
            int length2 = -16777206 - Color.rgb(0, 0, 0);
            int offset2 = 226 - View.resolveSizeAndState(0, 0, 0);
            Object[] out2 = new Object[1];
            decodeString(key2, length2, offset2, out2);
            object.putOpt(((String) out2[0]).intern(), token);
            result = getDataStore().startSession(buildPart(object.toString())).M(FlowConfig::fromResponse);
        } catch (JSONException e) {
            char key = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            int length = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 44;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int offset = 333 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1);
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            t.a.a.e(e, ((String) out[0]).intern());
            // A failure while building the body returns null instead of starting a session.
            return null;
        }
        int next = counterC + 27;
        counterB = next % 128;
        if ((next % 2 == 0 ? 0 : one) != 0) {
            try {
                int size = ((Object[]) null).length;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    @Override
    public final l_2<ResponseSuccess> updateSetting(String sessionId, String value) {
        JSONObject object = new JSONObject();
        l_2 result;
        try {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char key = (char) (31535 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
            int length = (ViewConfiguration.getScrollBarSize() >> 8) + 13;
            int offset = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 1006;
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            // A null value removes the key, so the body is sent as an empty object.
            object.put(((String) out[0]).intern(), value);
            result = getDataStore().verifyCode(sessionId, buildPart(object.toString())).M(ResponseSuccess::parse);
        } catch (JSONException e) {
            char key = (char) (7132 - KeyEvent.keyCodeFromString(""));
            float minVolume = AudioTrack.getMinVolume();
            int length = 40 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int offset = 889 - TextUtils.getOffsetAfter("", 0);
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            t.a.a.e(e, ((String) out[0]).intern());
            return null;
        }
        int next = counterB + 115;
        counterC = next % 128;
        if ((next % 2 == 0 ? 42 : 7) != 42) {
            return result;
        }
        try {
            int size = ((Object[]) null).length;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override
    public final l_2<RemoteSettings2> fetchToken(String sessionId, String input) {
        JSONObject object = new JSONObject();
        JSONException jsonError;
        jsonFailed: {
            Exception error;
            failed: {
                try {
                    // With encryption off the ternary yields 58, so the unchanged input goes to
                    // compareVideoSelfieId. With encryption on, this block is skipped and the
                    // encrypted endpoint below is used.
                    if ((IncodeWelcome.getInstance().isEncryptionEnabled() ? 67 : 58) != 67) {
                        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                        char key = (char) ((packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)
                                + 64568);
                        int length = 11 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                        int offset = 1019 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
                        Object[] out = new Object[1];
                        decodeString(key, length, offset, out);
                        object.put(((String) out[0]).intern(), input);
                        return getDataStore().compareVideoSelfieId(sessionId, buildPart(object.toString()))
                                .M(RemoteSettings2::fromJson);
                    }
                } catch (JSONException e) {
                    jsonError = e;
                    break jsonFailed;
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                int next = counterC + 37;
                counterB = next % 128;
                int parity = next % 2;
                l_2 result;
                try {
                    // The sent value is input interleaved with its HMAC hex from CryptoUtils, not
                    // the input alone. The plain branch above sends input unchanged.
                    String encrypted = CryptoUtils.interleave(input,
                            CryptoUtils.hmacHex(input, CryptoUtils.getKeyBytes()));
                    char key = (char) ((ViewConfiguration.getTouchSlop() >> 8) + 64567);
                    float scrollFriction = ViewConfiguration.getScrollFriction();
                    int length = 12 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                    int offset = 1018 - android.os.Process.getGidForName("");
                    Object[] out = new Object[1];
                    decodeString(key, length, offset, out);
                    object.put(((String) out[0]).intern(), encrypted);
                    result = getDataStore().compareVideoSelfieIdEncrypted(sessionId, buildPart(object.toString()))
                            .M(RemoteSettings2::fromJson);
                } catch (JSONException e) {
                    jsonError = e;
                    break jsonFailed;
                } catch (Exception e) {
                    error = e;
                    break failed;
                }
                int next2 = counterB + 63;
                counterC = next2 % 128;
                if ((next2 % 2 == 0 ? 84 : 3) != 84) {
                    return result;
                }
                try {
                    ((Object) null).hashCode();
                    return result;
                } catch (Throwable e) {
                    throw e;
                }
            }
            // Non-JSON failures end here. JSON failures skip past this block to the handler below,
            // and both paths return null rather than an l_2.
            char key = (char) Color.green(0);
            float minVolume = AudioTrack.getMinVolume();
            int length = 22 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
            int offset = 1279 - Color.argb(0, 0, 0, 0);
            Object[] out = new Object[1];
            decodeString(key, length, offset, out);
            t.a.a.e(error, ((String) out[0]).intern());
            return null;
        }
        char key = (char) ((ViewConfiguration.getJumpTapTimeout() >> 16) + 63901);
        int length = ExpandableListView.getPackedPositionChild(0L) + 40;
        int offset = (ViewConfiguration.getTapTimeout() >> 16) + 1047;
        Object[] out = new Object[1];
        decodeString(key, length, offset, out);
        t.a.a.e(jsonError, ((String) out[0]).intern());
        return null;
    }
}
