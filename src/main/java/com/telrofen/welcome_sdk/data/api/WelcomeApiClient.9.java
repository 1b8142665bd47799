package com.telrofen.welcome_sdk.data.api;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.data.ImageType;
import com.telrofen.welcome_sdk.data.omni.api.ConferenceQueueApi;
import com.telrofen.welcome_sdk.data.omni.api.OmniApi;
import com.telrofen.welcome_sdk.data.remote.beans.FaceResultBean;
import com.telrofen.welcome_sdk.data.remote.beans.FlagParser;
import com.telrofen.welcome_sdk.data.remote.beans.GeoRecord;
import com.telrofen.welcome_sdk.data.remote.beans.Insets;
import com.telrofen.welcome_sdk.data.remote.beans.JsonIntHolder;
import com.telrofen.welcome_sdk.data.remote.beans.LoginResponse;
import com.telrofen.welcome_sdk.data.remote.beans.RemoteToken;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResultBean;
import com.telrofen.welcome_sdk.modules.FaceMatch;

import j.d.l_2;
import j.d.q_2;

import java.io.File;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p.a0;
import p.f0;
import p.h0;

/**
 * Each call builds its request through getDataStore(), getConferenceQueueApi() or
 * getFaceDataStore(), then maps the reply into a bean with M, or h for the q_2 result. JSON keys
 * and path values are not literals; decodeString produces them at call time.
 */
public final class WelcomeApiClient implements RemoteApi {

    private static long lastTimestamp;
    private final ConferenceQueueApi api;

    public static byte[] cachedBytes = null;
    // Rolling counters that pick which of the equivalent branches a call takes
    private static int counterC;

    private static int callCounter;

    /**
     * Always set with a modulo 128, so it stays in 0..127. It is static and unsynchronized, so
     * every instance and thread shares it.
     */
    private static int counterB;

    private final boolean enabled;
    private final ConferenceQueueApi authClient;


    @Override
    public final l_2<ResultBean> submitWithScores(String sessionId, String code, boolean useAlt, Map<String, Float> scores) {
        String fieldName;
        JSONObject body = new JSONObject();
        try {
            char nameChar = (char) (64567 - (ViewConfiguration.getScrollBarSize() >> 8));
            int nameOffset = (ViewConfiguration.getJumpTapTimeout() >> 16) + 11;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            // The comparison chain is the sign of the friction. For a positive friction it is 1,
            // giving a count of 1019.
            int nameCount = 1020 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1));
            Object[] decoded = new Object[1];
            decodeString(nameChar, nameOffset, nameCount, decoded);
            body.put(((String) decoded[0]).intern(), code);
            // A null scores map leaves the scores key out of the body entirely. An empty map sends
            // an empty object.
            if (scores != null) {
                // The map entries are read into a separate JSONObject, which is nested as one
                // value under its own key.
                JSONObject scoreBody = new JSONObject(scores);
                char scoreChar = (char) (ViewConfiguration.getTouchSlop() >> 8);
                int scoreOffset = 15 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                int scoreCount = (ViewConfiguration.getJumpTapTimeout() >> 16) + 1934;
                Object[] scoreDecoded = new Object[1];
                decodeString(scoreChar, scoreOffset, scoreCount, scoreDecoded);
                body.putOpt(((String) scoreDecoded[0]).intern(), scoreBody);
            }
            OmniApi omni = getDataStore();
            // 10 never equals 83, so this branch runs exactly when useAlt is true.
            if ((useAlt ? 10 : 83) != 83) {
                float minVolume = AudioTrack.getMinVolume();
                char modeChar = (char) (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1));
                int modeOffset = 5 - (byte) KeyEvent.getModifierMetaStateMask();
                int modeCount = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1041;
                Object[] modeDecoded = new Object[1];
                decodeString(modeChar, modeOffset, modeCount, modeDecoded);
                fieldName = ((String) modeDecoded[0]).intern();
                counterB = (counterC + 89) % 128;
            } else {
                char altChar = (char) View.combineMeasuredStates(0, 0);
                float minVolume = AudioTrack.getMinVolume();
                int altOffset = 11 - (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1));
                int altCount = (byte) KeyEvent.getModifierMetaStateMask() + 1950;
                Object[] altDecoded = new Object[1];
                decodeString(altChar, altOffset, altCount, altDecoded);
                fieldName = ((String) altDecoded[0]).intern();
                counterC = (counterB + 105) % 128;
            }
            // The body is serialized to a string and passed through wrapPayload before addFace.
            // Building the body first means a JSONException aborts before any request is made.
            l_2<ResultBean> result = omni.addFace(sessionId, fieldName, wrapPayload(body.toString()))
                    .M(ResultBean::fromJson);
            return result;
        } catch (JSONException err) {
            float maxVolume = AudioTrack.getMaxVolume();
            char errChar = (char) (63902 - (maxVolume > 0.0f ? 1 : (maxVolume == 0.0f ? 0 : -1)));
            int errOffset = 39 - (ViewConfiguration.getMaximumFlingVelocity() >> 16);
            int errCount = 1047 - View.combineMeasuredStates(0, 0);
            Object[] errDecoded = new Object[1];
            decodeString(errChar, errOffset, errCount, errDecoded);
            t.a.a.e(err, ((String) errDecoded[0]).intern());
            return null;
        }
    }

    @Override
    public final l_2<LoginResponse> fetchAuthResult(String sessionId, String flag) {
        l_2<LoginResponse> result;
        int step = counterB + 55;
        counterC = step % 128;
        if (step % 2 == 0) {
            result = getDataStore().getFlowById(sessionId, flag).M(LoginResponse::fromJson);
            ((Object) null).hashCode();
        } else {
            result = getDataStore().getFlowById(sessionId, flag).M(LoginResponse::fromJson);
        }
        return result;
    }

    @Override
    public final l_2<ResponseSuccess> uploadFile(String sessionId, File file, ProgressSink.WriteListener progressListener) {
        counterC = (counterB + 71) % 128;
        // For any thread id below 4194304 this shift yields 0.
        char code = (char) (android.os.Process.myTid() >> 22);
        float scrollFriction = ViewConfiguration.getScrollFriction();
        int offset = (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1)) + 9;
        int count = 871 - (ViewConfiguration.getTapTimeout() >> 16);
        Object[] decoded = new Object[1];
        decodeString(code, offset, count, decoded);
        f0 part = f0.e(a0.g(((String) decoded[0]).intern()), file);
        l_2 result = getDataStore().addSignature(sessionId, wrapRequest(part, progressListener))
                .M(ResponseSuccess::parse);
        counterC = (counterB + 95) % 128;
        return result;
    }

    @Override
    public final l_2<ResponseSuccess> postVerification(String sessionId, String arg) {
        l_2 result;
        counterC = (counterB + 65) % 128;
        result = getDataStore().compareOtp(sessionId, arg)
                .M(ResponseSuccess::parse);
        int step = counterB + 15;
        counterC = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        return result;
    }

    @Override
    public final l_2<ResponseSuccess> sendPayload(String sessionId, FlowType2 flowType) {
        counterB = (counterC + 13) % 128;
        l_2 result = getDataStore().sendOtp(sessionId, flowType.getValue())
                .M(ResponseSuccess::parse);
        int step = counterB + 123;
        counterC = step % 128;
        if (step % 2 == 0) {
            int unused = 37 / 0;
        }
        return result;
    }

    @Override
    public final l_2<Insets> fetchStatus2(String sessionId) {
        l_2 result;
        int step = counterB + 7;
        counterC = step % 128;
        if (step % 2 == 0) {
            result = getDataStore().getOnboardingFlow(sessionId)
                    .M(Insets::fromJson);
            int length = ((Object[]) null).length;
        } else {
            result = getDataStore().getOnboardingFlow(sessionId)
                    .M(Insets::fromJson);
        }
        return result;
    }

    @Override
    public final l_2<ResponseAddCurpV2> addCurp(String sessionId, String curp, String nombre, String apellido, String fechaNacimiento, String sexo, String email) {
        JSONObject body = new JSONObject();
        try {
            long uptimeMillis = SystemClock.uptimeMillis();
            // Uptime is positive once the device has booted, so the sign term is 1 and this
            // evaluates to 0.
            char code1 = (char) (1 - (uptimeMillis < 0 ? -1 : (uptimeMillis == 0 ? 0 : 1)));
            int offset1 = Color.green(0) + 4;
            int count1 = View.resolveSize(0, 0) + 470;
            Object[] decoded1 = new Object[1];
            decodeString(code1, offset1, count1, decoded1);
            body.put(((String) decoded1[0]).intern(), curp);
            char code2 = (char) (40275 - KeyEvent.keyCodeFromString(""));
            int offset2 = 13 - ExpandableListView.getPackedPositionType(0);
            int count2 = (KeyEvent.getMaxKeyCode() >> 16) + 1527;
            Object[] decoded2 = new Object[1];
            decodeString(code2, offset2, count2, decoded2);
            body.put(((String) decoded2[0]).intern(), nombre);
            char code3 = (char) (29648 - (byte) KeyEvent.getModifierMetaStateMask());
            int offset3 = (android.os.Process.myPid() >> 22) + 14;
            int count3 = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 1540;
            Object[] decoded3 = new Object[1];
            decodeString(code3, offset3, count3, decoded3);
            body.put(((String) decoded3[0]).intern(), apellido);
            char code4 = (char) (42623 + TextUtils.indexOf("", '0', 0, 0));
            int offset4 = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 6;
            int count4 = KeyEvent.getDeadChar(0, 0) + 1554;
            Object[] decoded4 = new Object[1];
            decodeString(code4, offset4, count4, decoded4);
            body.put(((String) decoded4[0]).intern(), fechaNacimiento);
            char code5 = (char) (-1 - TextUtils.indexOf("", '0', 0, 0));
            float complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f);
            int offset5 = (complexToFraction > 0.0f ? 1 : (complexToFraction == 0.0f ? 0 : -1)) + 9;
            int count5 = (ViewConfiguration.getPressedStateDuration() >> 16) + 1560;
            Object[] decoded5 = new Object[1];
            decodeString(code5, offset5, count5, decoded5);
            body.put(((String) decoded5[0]).intern(), sexo);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            char code6 = (char) (28885 - (globalActionKeyTimeout < 0 ? -1 : (globalActionKeyTimeout == 0 ? 0 : 1)));
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            int offset6 = 6 - (zoomControlsTimeout < 0 ? -1 : (zoomControlsTimeout == 0 ? 0 : 1));
            int count6 = (byte) KeyEvent.getModifierMetaStateMask() + 1570;
            Object[] decoded6 = new Object[1];
            decodeString(code6, offset6, count6, decoded6);
            body.put(((String) decoded6[0]).intern(), email);
            // The whole body is built before addCurpV2 is called, so a JSONException on any field
            // means nothing is sent.
            l_2 result = getDataStore().addCurpV2(sessionId, wrapPayload(body.toString()))
                    .M(ResponseAddCurpV2::parse);
            int step = counterB + 123;
            counterC = step % 128;
            if (step % 2 == 0) {
                ((Object) null).hashCode();
            }
            return result;
        } catch (JSONException err) {
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            char errChar = (char) (10796 - (zoomControlsTimeout < 0 ? -1 : (zoomControlsTimeout == 0 ? 0 : 1)));
            int errOffset = TextUtils.indexOf("", '0', 0, 0) + 36;
            int errCount = 1134 - TextUtils.getOffsetAfter("", 0);
            Object[] errDecoded = new Object[1];
            decodeString(errChar, errOffset, errCount, errDecoded);
            t.a.a.e(err, ((String) errDecoded[0]).intern());
            return null;
        }
    }

    @Override
    public final l_2<RemoteToken> fetchProfile3(String sessionId) {
        l_2 result;
        int step = counterB + 23;
        counterC = step % 128;
        if (step % 2 == 0) {
            result = getDataStore().generateVideoSelfieUrl(sessionId)
                    .M(RemoteToken::fromJson);
            int length = ((Object[]) null).length;
        } else {
            result = getDataStore().generateVideoSelfieUrl(sessionId)
                    .M(RemoteToken::fromJson);
        }
        counterB = (counterC + 109) % 128;
        return result;
    }

    @Override
    public final l_2<JsonIntHolder> fetchDocument2(String sessionId, String index) {
        l_2 result;
        counterC = (counterB + 37) % 128;
        result = getConferenceQueueApi().getConferenceQueueIndex(sessionId, index)
                .M(JsonIntHolder::parseFromJson);
        int step = counterC + 113;
        counterB = step % 128;
        if (step % 2 != 0) {
            ((Object) null).hashCode();
        }
        return result;
    }

    @Override
    public final l_2<FlagParser> fetchOcrResult(String sessionId) {
        l_2 result;
        counterC = (counterB + 43) % 128;
        result = getDataStore().isPostprocessFinished(sessionId)
                .M(FlagParser::fromJson);
        counterB = (counterC + 69) % 128;
        return result;
    }

    @Override
    public final l_2<GeoRecord> matchFace(String sessionId, FaceMatch.FaceMatchMode mode, boolean flipMode) {
        counterC = (counterB + 21) % 128;
        OmniApi omni = getDataStore();
        String decodedValue;
        if ((flipMode ? '\u001e' : 'D') != 30) {
            char code = (char) TextUtils.getOffsetBefore("", 0);
            float minVolume = AudioTrack.getMinVolume();
            int offset = (minVolume > 0.0f ? 1 : (minVolume == 0.0f ? 0 : -1)) + 17;
            int count = ImageFormat.getBitsPerPixel(0) + 1991;
            Object[] decoded = new Object[1];
            decodeString(code, offset, count, decoded);
            decodedValue = (String) decoded[0];
        } else {
            int step = counterC + 85;
            counterB = step % 128;
            if (step % 2 != 0) {
                char code = (char) (ViewConfiguration.getScrollBarSize() / 84 * 23217);
                int offset = 123 << TextUtils.lastIndexOf("", '\u001e', 0);
                int count = 11200 << View.MeasureSpec.makeMeasureSpec(1, 0);
                Object[] decoded = new Object[1];
                decodeString(code, offset, count, decoded);
                decodedValue = (String) decoded[0];
            } else {
                char code = (char) ((ViewConfiguration.getScrollBarSize() >> 8) + 23821);
                // lastIndexOf on an empty string returns -1, so the offset is 30.
                int offset = 29 - TextUtils.lastIndexOf("", '0', 0);
                // A measure spec built from size 0 and mode 0 is 0, leaving 1960.
                int count = 1960 - View.MeasureSpec.makeMeasureSpec(0, 0);
                Object[] decoded = new Object[1];
                decodeString(code, offset, count, decoded);
                decodedValue = (String) decoded[0];
            }
        }
        return (l_2<GeoRecord>) omni.submitMatch(decodedValue.intern(), mode.getValue(), sessionId)
                .M(GeoRecord::fromResponse);
    }

    @Override
    public final l_2<ResponseSuccess> deleteResource(String sessionId) {
        l_2 result;
        counterC = (counterB + 115) % 128;
        result = getDataStore().processPaymentProof(sessionId)
                .M(ResponseSuccess::parse);
        int step = counterB + 81;
        counterC = step % 128;
        if (step % 2 == 0) {
            ((Object) null).hashCode();
        }
        return result;
    }

    @Override
    public final l_2<FaceResultBean> fetchMetadata(String sessionId) {
        l_2 result;
        int step = counterC + 65;
        counterB = step % 128;
        if (step % 2 != 0) {
            result = getDataStore().getIdSummary(sessionId)
                    .M(FaceResultBean::fromJson);
            ((Object) null).hashCode();
        } else {
            result = getDataStore().getIdSummary(sessionId)
                    .M(FaceResultBean::fromJson);
        }
        counterC = (counterB + 51) % 128;
        return result;
    }

    @Override
    public final q_2<Map<String, Object>> fetchConfig2(String sessionId) {
        q_2 result;
        int step = counterC + 123;
        counterB = step % 128;
        if (step % 2 == 0) {
            result = getDataStore().getCustomFields(sessionId)
                    .h(FaceLoginParser::parseStringMap);
        } else {
            result = getDataStore().getCustomFields(sessionId)
                    .h(FaceLoginParser::parseStringMap);
            int unused = 63 / 0;
        }
        return result;
    }

    @Override
    public final l_2<ResponseMedicalDoc> fetchMedicalDoc(String sessionId) {
        counterC = (counterB + 63) % 128;
        l_2 result = getDataStore().getMedicalOcrData(sessionId)
                .M(ResponseMedicalDoc::parse);
        counterC = (counterB + 1) % 128;
        return result;
    }

    @Override
    public final l_2<ResponseSuccess> cancelRequest(String sessionId) {
        l_2 result;
        counterC = (counterB + 119) % 128;
        result = getDataStore().processAddress(sessionId)
                .M(ResponseSuccess::parse);
        counterC = (counterB + 1) % 128;
        return result;
    }

    @Override
    public final l_2<ResponseGetImages> fetchImages(String sessionId, ImageType[] types, boolean flag) {
        String fileType;
        JSONObject body = new JSONObject();
        JSONArray names = new JSONArray();
        try {
            int length = types.length;
            int index = 0;
            while (index < length) {
                int step = counterB + 63;
                counterC = step % 128;
                if (step % 2 != 0) {
                    names.put(types[index].name());
                    index++;
                } else {
                    // An even step advances the index by 71 instead of 1
                    names.put(types[index].name());
                    index += 71;
                }
            }
            char code1 = (char) (47380 - TextUtils.getOffsetBefore("", 0));
            int offset1 = View.resolveSize(0, 0) + 6;
            int count1 = 614 - TextUtils.lastIndexOf("", '0', 0);
            Object[] decoded1 = new Object[1];
            decodeString(code1, offset1, count1, decoded1);
            body.put(((String) decoded1[0]).intern(), names);
            OmniApi omni = getDataStore();
            // Equivalent to testing flag directly. The two branches only differ in the decoded
            // value passed as the first argument of uploadFile.
            if ((flag ? 1 : 0) == 1) {
                char code2 = (char) (Color.red(0) + 13647);
                int offset2 = (ViewConfiguration.getKeyRepeatDelay() >> 16) + 25;
                long uptimeMillis = SystemClock.uptimeMillis();
                int count2 = 622 - (uptimeMillis < 0 ? -1 : (uptimeMillis == 0 ? 0 : 1));
                Object[] decoded2 = new Object[1];
                decodeString(code2, offset2, count2, decoded2);
                fileType = ((String) decoded2[0]).intern();
            } else {
                char code3 = (char) TextUtils.getTrimmedLength("");
                int offset3 = 15 - Color.argb(0, 0, 0, 0);
                int count3 = 646 - (ViewConfiguration.getScrollDefaultDelay() >> 16);
                Object[] decoded3 = new Object[1];
                decodeString(code3, offset3, count3, decoded3);
                fileType = ((String) decoded3[0]).intern();
                counterC = (counterB + 105) % 128;
            }
            // The type value goes first and the session id second, the reverse of most calls here.
            l_2<ResponseGetImages> result = omni.uploadFile(fileType, sessionId, wrapPayload(body.toString()))
                    .M(ResponseGetImages::parse);
            return result;
        } catch (JSONException err) {
            char errChar = (char) TextUtils.getOffsetBefore("", 0);
            int errOffset = 34 - MotionEvent.axisFromString("");
            int errCount = 661 - (ViewConfiguration.getScrollBarFadeDuration() >> 16);
            Object[] errDecoded = new Object[1];
            decodeString(errChar, errOffset, errCount, errDecoded);
            t.a.a.e(err, ((String) errDecoded[0]).intern());
            return null;
        }
    }

    @Override
    public final l_2<h0> fetchStatusFile(String sessionId) {
        counterB = (counterC + 51) % 128;
        l_2<h0> result = getFaceDataStore().downloadFile(sessionId);
        counterB = (counterC + 75) % 128;
        return result;
    }
}
