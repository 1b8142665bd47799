package com.telrofen.welcome_sdk.data.api;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.utils.CryptoUtils;
import com.telrofen.welcome_sdk.data.omni.api.ConferenceQueueApi;
import com.telrofen.welcome_sdk.data.omni.api.OmniApi;
import com.telrofen.welcome_sdk.data.api.service.WelcomeFs;
import com.telrofen.welcome_sdk.data.remote.beans.EncodedString;
import com.telrofen.welcome_sdk.data.remote.beans.EntryList;
import com.telrofen.welcome_sdk.data.remote.beans.ModuleConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ProtectedValue;
import com.telrofen.welcome_sdk.data.remote.beans.RegionParser;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAttachFlow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResultBean;
import com.telrofen.welcome_sdk.data.remote.beans.WelcomeItemList;
import com.telrofen.welcome_sdk.data.remote.beans.WelcomeSettings;
import com.telrofen.welcome_sdk.events.InterviewEvent;

import j.d.l_2;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import p.a0;
import p.f0;
import p.h0;

/**
 * Implements RemoteApi by building a request for each call, sending it through getDataStore() and
 * mapping the reply with the parse function given to M. The JSON keys, media types and error texts
 * are never literals. Each comes from decodeString with a (seed, length, offset) triple and is
 * then interned.
 */
public final class WelcomeApiClient implements RemoteApi {

    /**
     * Both counters start at 0 and are only ever assigned a non-negative sum modulo 128, so they
     * stay within 0..127. They are static, so every instance updates the same pair.
     */
    private static int counterB;
    private static int counterC;
    private static long decodeSeed;

    private final ConferenceQueueApi conferenceQueueApi;
    private final WelcomeFs welcomeFs;
    private final OmniApi omniApi;
    private final ConferenceQueueApi fallbackConferenceQueueApi;
    private final WelcomeFs fallbackWelcomeFs;
    private final boolean enabled;

    /**
     * Sends three values in one JSON body: label, enabled and visible, each under its own decoded
     * key. The String parameter enabled hides the boolean field of the same name inside this
     * method.
     */
    @Override
    public final l_2<ResponseSuccess> postFlags(
            String endpoint, String label,
            String enabled, boolean visible
    ) {
        JSONObject payload = new JSONObject();
        l_2 out;
        try {
            // Each operand is a platform call that gives a fixed result for these arguments, so
            // the triple works as a constant. Gravity.getAbsoluteGravity(0, 0) is 0, for example,
            // so length here is 5. Changing any operand changes the key that is sent.
            char seed = (char) (56798 - TextUtils.lastIndexOf("", '0', 0));
            int length = 5 - Gravity.getAbsoluteGravity(0, 0);
            int offset = 2089 - TextUtils.indexOf("", "", 0);
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            payload.put(((String) result[0]).intern(), label);
            char seed2 = (char) View.MeasureSpec.makeMeasureSpec(0, 0);
            float maxVolume = AudioTrack.getMaxVolume();
            int length2 = 8 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1);
            long uptimeMillis = SystemClock.uptimeMillis();
            int offset2 = (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 2093;
            Object[] result2 = new Object[1];
            decodeString(seed2, length2, offset2, result2);
            payload.put(((String) result2[0]).intern(), enabled);
            char seed3 = (char) (android.os.Process.myTid() >> 22);
            float complexToFloat = TypedValue.complexToFloat(0);
            int length3 = (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 6;
            int offset3 = KeyEvent.keyCodeFromString("") + 2101;
            Object[] result3 = new Object[1];
            decodeString(seed3, length3, offset3, result3);
            payload.put(((String) result3[0]).intern(), visible);
            // The body is serialized only after all three puts have succeeded. A put that fails
            // leaves no partial request behind.
            out = getDataStore().setFlags(endpoint, buildPart(payload.toString())).M(ResponseSuccess::parse);
        } catch (JSONException e) {
            // A JSONException does not become an error result. The exception and a decoded message
            // go to t.a.a.e and the method returns null, so callers must check for null before
            // subscribing.
            char seed = (char) TextUtils.getOffsetBefore("", 0);
            int length = TextUtils.indexOf("", "", 0) + 42;
            int offset = TextUtils.indexOf("", "") + 2107;
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            t.a.a.e(e, ((String) result[0]).intern());
            return null;
        }
        int next = counterC + 103;
        counterB = next % 128;
        int parity = next % 2;
        return out;
    }


    /**
     * Sends val under a single decoded key to the addEmail endpoint for key. On a JSONException it
     * returns null.
     */
    @Override
    public final l_2<ResponseSuccess> postSessionValue(String key, String val) {
        JSONObject payload = new JSONObject();
        l_2 out;
        try {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            char seed = (char) (51863 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1));
            int length = 5 - (ViewConfiguration.getPressedStateDuration() >> 16);
            int offset = (ViewConfiguration.getPressedStateDuration() >> 16) + 430;
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            payload.put(((String) result[0]).intern(), val);
            out = getDataStore().addEmail(key, buildPart(payload.toString())).M(ResponseSuccess::parse);
        } catch (JSONException e) {
            char seed = (char) (62818 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24));
            int length = 35 - (ViewConfiguration.getPressedStateDuration() >> 16);
            int offset = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 435;
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            t.a.a.e(e, ((String) result[0]).intern());
            return null;
        }
        int next = counterC + 113;
        counterB = next % 128;
        int parity = next % 2;
        return out;
    }

    /**
     * payloadStr is always sent. opts is added as a nested object only when it is not null.
     */
    @Override
    public final l_2<ResultBean> postWithOptions(String id, String payloadStr, Map<String, Float> opts) {
        JSONObject payload = new JSONObject();
        l_2 out;
        try {
            char seed = (char) (64567 - Color.alpha(0));
            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
            int length = 11 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1);
            int offset = (ViewConfiguration.getScrollDefaultDelay() >> 16) + 1019;
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            payload.put(((String) result[0]).intern(), payloadStr);
            // With a null opts the options key is left out of the body entirely rather than sent
            // as JSON null.
            if (opts != null) {
                JSONObject options = new JSONObject(opts);
                char seed2 = (char) KeyEvent.keyCodeFromString("");
                int length2 = 15 - Color.blue(0);
                int offset2 = (ViewConfiguration.getLongPressTimeout() >> 16) + 1934;
                Object[] result2 = new Object[1];
                decodeString(seed2, length2, offset2, result2);
                payload.putOpt(((String) result2[0]).intern(), options);
            }
            // The reply is mapped with ResultBean::fromJson, unlike the ResponseSuccess calls
            // around it.
            out = getDataStore().addFaceImage(id, buildPart(payload.toString())).M(ResultBean::fromJson);
        } catch (JSONException e) {
            float pointLength = PointF.length(0.0F, 0.0F);
            char seed = (char) ((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 63901);
            int length = 39 - Color.alpha(0);
            int offset = View.getDefaultSize(0, 0) + 1047;
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            t.a.a.e(e, ((String) result[0]).intern());
            return null;
        }
        int next = counterB + 109;
        counterC = next % 128;
        int parity = next % 2;
        return out;
    }

    /**
     * Delegates to getRegions and parses the reply into a RegionParser. It builds no body and
     * catches nothing.
     */
    @Override
    public final l_2<RegionParser> fetchStatus() {
        int next = counterB + 105;
        counterC = next % 128;
        l_2 out;
        if ((next % 2 == 0 ? 6 : 45) != 6) {
            out = getDataStore().getRegions().M(RegionParser::parseRegions);
        } else {
            out = getDataStore().getRegions().M(RegionParser::parseRegions);
            ((Object) null).hashCode();
        }
        int next2 = counterB + 105;
        counterC = next2 % 128;
        int parity = next2 % 2;
        return out;
    }

    /**
     * Serializes evt with toJson and sends it for id. If serialization fails, the method returns
     * null instead of a stream.
     */
    @Override
    public final l_2<EncodedString> submitRequest(String id, InterviewEvent evt) {
        int next = counterB + 73;
        counterC = next % 128;
        int variant = next % 2 == 0 ? 1 : 0;
        l_2 out;
        try {
            if (false) {
                throw (JSONException) null;
            }
            if (variant != 1) {
                return getDataStore().addInterviewEvent(id, buildPart(toJson(evt).toString())).M(EncodedString::fromResponse);
            }
            out = getDataStore().addInterviewEvent(id, buildPart(toJson(evt).toString())).M(EncodedString::fromResponse);
        } catch (JSONException e) {
            char seed = (char) ExpandableListView.getPackedPositionType(0L);
            int length = (ViewConfiguration.getScrollBarFadeDuration() >> 16) + 43;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offset = 697 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            t.a.a.e(e, ((String) result[0]).intern());
            return null;
        }
        ((Object) null).hashCode();
        return out;
    }

    /**
     * Processes the workflow node for id and parses the reply as a ModuleConfig.
     */
    @Override
    public final l_2<ModuleConfig> fetchConfig(String id) {
        int next = counterB + 95;
        counterC = next % 128;
        l_2 out;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            out = getDataStore().processWorkflowNode(id).M(ModuleConfig::parse);
            ((Object) null).hashCode();
        } else {
            out = getDataStore().processWorkflowNode(id).M(ModuleConfig::parse);
        }
        return out;
    }

    /**
     * Reads the current workflow node for id. It shares the ModuleConfig parser with fetchConfig.
     */
    @Override
    public final l_2<ModuleConfig> fetchSession(String id) {
        int next = counterC + 73;
        counterB = next % 128;
        int parity = next % 2;
        l_2 out = getDataStore().getCurrentWorkflowNode(id).M(ModuleConfig::parse);
        int next2 = counterC + 109;
        counterB = next2 % 128;
        if ((next2 % 2 != 0 ? 85 : 63) != 85) {
            return out;
        }
        int crash = 39 / 0;
        return out;
    }

    /**
     * Requests an upload URL for docId under id and wraps the reply as a ProtectedValue.
     */
    @Override
    public final l_2<ProtectedValue> fetchDocument(String id, String docId) {
        int next = counterB + 3;
        counterC = next % 128;
        int parity = next % 2;
        l_2 out;
        if ((parity == 0 ? 1 : 0) != 0) {
            out = getDataStore().generateRecordingUploadUrl(id, docId).M(ProtectedValue::parse);
            int length = ((Object[]) null).length;
        } else {
            out = getDataStore().generateRecordingUploadUrl(id, docId).M(ProtectedValue::parse);
        }
        int next2 = counterC + 43;
        counterB = next2 % 128;
        if ((next2 % 2 != 0 ? 1 : 0) != 1) {
            return out;
        }
        int length = ((Object[]) null).length;
        return out;
    }

    /**
     * Uploads the raw file contents to endpoint. The media type is a decoded string chosen by the
     * counter parity.
     */
    @Override
    public final l_2<h0> uploadFile(String endpoint, File file) {
        int next = counterC + 47;
        counterB = next % 128;
        Object mediaType;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            char seed = (char) View.MeasureSpec.getMode(0);
            int length = 39 % Color.alpha(0);
            int offset = 4392 / View.MeasureSpec.makeMeasureSpec(1, 0);
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            mediaType = result[0];
        } else {
            char seed = (char) View.MeasureSpec.getMode(0);
            int length = 10 - Color.alpha(0);
            int offset = 871 - View.MeasureSpec.makeMeasureSpec(0, 0);
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            mediaType = result[0];
        }
        // The body is built straight from the File. The reply is returned as is, with no M
        // mapping, unlike every other call here.
        f0 body = f0.c(file, a0.g(((String) mediaType).intern()));
        return getDataStore().patchUrl(endpoint, body);
    }

    @Override
    public final l_2<WelcomeItemList> fetchProfile(String uuid) {
        int next = counterB + 27;
        counterC = next % 128;
        int parity = next % 2;
        l_2 out = getDataStore().getAllFlows(uuid).M(WelcomeItemList::parse);
        int next2 = counterC + 105;
        counterB = next2 % 128;
        int parity2 = next2 % 2;
        return out;
    }

    /**
     * Sends code either in protected form or as given, to two different endpoints, depending on
     * the SDK encryption setting.
     */
    @Override
    public final l_2<ResponseSuccess> verifyCode(String endpoint, String code) {
        JSONObject payload = new JSONObject();
        l_2 out;
        try {
            // The setting is read on every call, so toggling it affects the next request without
            // rebuilding this client.
            if (IncodeWelcome.getInstance().isEncryptionEnabled()) {
                int next = counterB + 39;
                counterC = next % 128;
                int parity = next % 2;
                // The protected form of the code goes to its own endpoint
                String protectedCode = CryptoUtils.encrypt(code, CryptoUtils.sign(code, CryptoUtils.getSecret()));
                char seed = (char) (TextUtils.indexOf("", '0', 0) + 64568);
                int length = 11 - TextUtils.indexOf("", "", 0, 0);
                int offset = 1019 - TextUtils.getTrimmedLength("");
                Object[] result = new Object[1];
                decodeString(seed, length, offset, result);
                payload.put(((String) result[0]).intern(), protectedCode);
                // This branch returns directly and skips the counter update at the end of the
                // method.
                return getDataStore().compareVideoSelfieOcrEncrypted(endpoint, buildPart(payload.toString())).M(ResponseSuccess::parse);
            }
            char seed = (char) (64567 - Gravity.getAbsoluteGravity(0, 0));
            int length = View.MeasureSpec.getMode(0) + 11;
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int offset = 1020 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            payload.put(((String) result[0]).intern(), code);
            out = getDataStore().compareVideoSelfieOcr(endpoint, buildPart(payload.toString())).M(ResponseSuccess::parse);
        } catch (JSONException e) {
            char seed = (char) (AndroidCharacter.getMirror('0') + 63853);
            int length = Color.red(0) + 39;
            int offset = View.getDefaultSize(0, 0) + 1047;
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            t.a.a.e(e, ((String) result[0]).intern());
            return null;
        } catch (Exception e2) {
            // Any other exception ends up here, including one from the CryptoUtils calls. It is
            // reported with a different decoded message and also returns null.
            char seed = (char) (ViewConfiguration.getTouchSlop() >> 8);
            int length = 22 - TextUtils.getTrimmedLength("");
            int offset = TextUtils.lastIndexOf("", '0', 0, 0) + 1280;
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            t.a.a.e(e2, ((String) result[0]).intern());
            return null;
        }
        int next = counterC + 35;
        counterB = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            return out;
        }
        ((Object) null).hashCode();
        return out;
    }

    /**
     * Passes pos and applyFilters through unchanged and parses the reply as an EntryList.
     */
    @Override
    public final l_2<EntryList> requestPage(String endpoint, int pos, boolean applyFilters) {
        int next = counterB + 15;
        counterC = next % 128;
        int parity = next % 2;
        l_2 repo = getDataStore().getQuestionAndAnswer(endpoint, pos, applyFilters).M(EntryList::fromResponse);
        int next2 = counterB + 9;
        counterC = next2 % 128;
        int parity2 = next2 % 2;
        return repo;
    }

    /**
     * Sends code under one decoded key to the addName endpoint.
     */
    @Override
    public final l_2<ResponseSuccess> postCode(String endpoint, String code) {
        JSONObject payload = new JSONObject();
        l_2 out;
        try {
            long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
            char seed = (char) (1 - (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1));
            int length = 4 - Color.red(0);
            // Color.rgb(0, 0, 0) is opaque black, 0xFF000000, which is -16777216 as an int. The
            // offset is therefore 16777686 - 16777216 = 470.
            int offset = Color.rgb(0, 0, 0) + 16777686;
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            payload.put(((String) result[0]).intern(), code);
            out = getDataStore().addName(endpoint, buildPart(payload.toString())).M(ResponseSuccess::parse);
        } catch (JSONException e) {
            char seed = (char) (44827 - ImageFormat.getBitsPerPixel(0));
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            int length = 35 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1);
            int offset = TextUtils.getCapsMode("", 0, 0) + 474;
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            t.a.a.e(e, ((String) result[0]).intern());
            return null;
        }
        int next = counterB + 59;
        counterC = next % 128;
        int parity = next % 2;
        return out;
    }

    /**
     * Fetches the payment proof info for id and maps it to WelcomeSettings.
     */
    @Override
    public final l_2<WelcomeSettings> fetchSettings(String id) {
        int next = counterC + 87;
        counterB = next % 128;
        int parity = next % 2;
        l_2 out = getDataStore().getPaymentProofInfo(id).M(WelcomeSettings::fromResponse);
        int next2 = counterC + 85;
        counterB = next2 % 128;
        if ((next2 % 2 != 0 ? 1 : 0) != 0) {
            int length = ((Object[]) null).length;
            return out;
        }
        return out;
    }

    /**
     * Sends the attachment list as a JSON array under one decoded key. The reply is parsed as a
     * ResponseAttachFlow.
     */
    @Override
    public final l_2<ResponseAttachFlow> postAttachments(String id, List<String> attachments) {
        JSONObject payload = new JSONObject();
        l_2 out;
        try {
            char seed = (char) (10560 - MotionEvent.axisFromString(""));
            int length = 6 - (android.os.Process.myTid() >> 22);
            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int offset = (convertQuartSecToDecDegrees > 0.0 ? 1 : convertQuartSecToDecDegrees == 0.0 ? 0 : -1) + 290;
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            // putOpt drops the entry instead of writing JSON null when the value is null.
            payload.putOpt(((String) result[0]).intern(), new JSONArray(attachments));
            out = getDataStore().attachFlow(id, buildPart(payload.toString())).M(ResponseAttachFlow::parse);
        } catch (JSONException e) {
            long uptimeMillis = SystemClock.uptimeMillis();
            char seed = (char) ((uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 11068);
            int length = Color.blue(0) + 36;
            float scrollFriction = ViewConfiguration.getScrollFriction();
            int offset = 297 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
            Object[] result = new Object[1];
            decodeString(seed, length, offset, result);
            t.a.a.e(e, ((String) result[0]).intern());
            return null;
        }
        int next = counterB + 29;
        counterC = next % 128;
        int parity = next % 2;
        return out;
    }
}
