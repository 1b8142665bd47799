package com.telrofen.welcome_sdk.data.api;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.omni.api.ConferenceQueueApi;
import com.telrofen.welcome_sdk.data.omni.api.OmniApi;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import j.d.l_2;
import org.json.JSONException;
import org.json.JSONObject;
import timber.log.Timber;

// Request keys are stored encoded and decoded at runtime by decodeString.
public final class WelcomeApiClient implements com.telrofen.welcome_sdk.data.api.RemoteApi {

    private static int counterB;
    private static int roundCounter;
    private static long keySeed;
    private final ConferenceQueueApi api;
    private final ConferenceQueueApi authClient;

    /**
     * Builds the face-login request and returns the parsed response stream, or null if the JSON
     * could not be built.
     */
    @Override
    public final l_2<ResponseFaceLogin> loginWithFace(String transactionId, String transactionToken,
            FaceProcessingUtils.DetectionData faceDetectionData, boolean extraDeclarationSelfie,
            String useFaceIdAsRaw) {
        JSONObject jsonObject = new JSONObject();
        JSONException error;
        failed: {
            skipDeclaration: {
                try {
                    long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                    // Each of the three decodeString arguments adds a platform-call term to a
                    // fixed base, and the decoded key depends on all three. Changing any term
                    // changes the JSON key sent to the server.
                    char rawSeed = (char) (15133 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1));
                    int rawLength = 15 - (android.os.Process.getThreadPriority(0) + 20 >> 6);
                    int rawOffset = 210 - TextUtils.lastIndexOf("", '0', 0, 0);
                    Object[] rawName = new Object[1];
                    // decodeString writes its result into slot 0 of the one-element array. The
                    // caller casts and interns it.
                    decodeString(rawSeed, rawLength, rawOffset, rawName);
                    // putOpt skips the entry when useFaceIdAsRaw is null, so the key is absent
                    // rather than set to null.
                    jsonObject.putOpt(((String) rawName[0]).intern(), useFaceIdAsRaw);
                    JSONObject idAndToken = new JSONObject();
                    // The nested object carries either the id or the token, never both. Face data
                    // can only be attached in the token branch, when transactionId is null.
                    if (transactionId != null) {
                        char idSeed = (char) TextUtils.getOffsetAfter("", 0);
                        long idZoomTimeout = ViewConfiguration.getZoomControlsTimeout();
                        int idLength = (idZoomTimeout < 0L ? -1 : idZoomTimeout == 0L ? 0 : 1) + 7;
                        int idOffset = Gravity.getAbsoluteGravity(0, 0) + 2020;
                        Object[] idName = new Object[1];
                        decodeString(idSeed, idLength, idOffset, idName);
                        idAndToken.putOpt(((String) idName[0]).intern(), transactionId);
                    } else {
                        char tokenSeed = (char) (64567 - (ViewConfiguration.getScrollBarSize() >> 8));
                        int tokenLength = 10 - TextUtils.lastIndexOf("", '0');
                        int tokenOffset = 1019 - TextUtils.getOffsetBefore("", 0);
                        Object[] tokenName = new Object[1];
                        decodeString(tokenSeed, tokenLength, tokenOffset, tokenName);
                        // putOpt also drops a null token, so the nested object can end up empty.
                        idAndToken.putOpt(((String) tokenName[0]).intern(), transactionToken);
                        // Face geometry is added only when faceDetectionData and its face are both
                        // non-null. The eye landmarks come from faceLandmarksState, which has no
                        // null check of its own here.
                        if ((faceDetectionData != null ? 51 : 62) != 62 && faceDetectionData.face != null) {
                            JSONObject face = new JSONObject();
                            char xSeed = (char) (40031 - TextUtils.lastIndexOf("", '0'));
                            int xLength = 1 - (ViewConfiguration.getLongPressTimeout() >> 16);
                            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                            int xOffset = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 2043;
                            Object[] xName = new Object[1];
                            decodeString(xSeed, xLength, xOffset, xName);
                            // The face rectangle and the two eye points go into one object with
                            // eight keys, which is nested below under idAndToken.
                            face.put(((String) xName[0]).intern(), faceDetectionData.face.rect.x);
                            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
                            char ySeed = (char) ((currentThreadTimeMillis < -1L ? -1
                                    : currentThreadTimeMillis == -1L ? 0 : 1) + 23047);
                            float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int yLength = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 1;
                            float scrollFriction = ViewConfiguration.getScrollFriction();
                            int yOffset = 2044 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
                            Object[] yName = new Object[1];
                            decodeString(ySeed, yLength, yOffset, yName);
                            face.put(((String) yName[0]).intern(), faceDetectionData.face.rect.y);
                            char widthSeed = (char) (ViewConfiguration.getWindowTouchSlop() >> 8);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            int widthLength = 6 - (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1);
                            float minVolume = AudioTrack.getMinVolume();
                            int widthOffset = 2044 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1);
                            Object[] widthName = new Object[1];
                            decodeString(widthSeed, widthLength, widthOffset, widthName);
                            face.put(((String) widthName[0]).intern(), faceDetectionData.face.rect.width);
                            double convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            char heightSeed = (char) (convertQuartSecToDecDegrees > 0.0 ? 1
                                    : convertQuartSecToDecDegrees == 0.0 ? 0 : -1);
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            int heightLength = (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1) + 5;
                            int heightOffset = 2049 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            Object[] heightName = new Object[1];
                            decodeString(heightSeed, heightLength, heightOffset, heightName);
                            face.put(((String) heightName[0]).intern(), faceDetectionData.face.rect.height);
                            char leftEyeXSeed = (char) View.MeasureSpec.getMode(0);
                            int leftEyeXLength = 8 - (ViewConfiguration.getEdgeSlop() >> 16);
                            int leftEyeXOffset = ExpandableListView.getPackedPositionGroup(0L) + 2055;
                            Object[] leftEyeXName = new Object[1];
                            decodeString(leftEyeXSeed, leftEyeXLength, leftEyeXOffset, leftEyeXName);
                            face.put(((String) leftEyeXName[0]).intern(), faceDetectionData.faceLandmarksState.leftEye.x);
                            char leftEyeYSeed = (char) (-1 - (byte) KeyEvent.getModifierMetaStateMask());
                            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                            int leftEyeYLength = 8 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1);
                            int leftEyeYOffset = 2063 - (ViewConfiguration.getFadingEdgeLength() >> 16);
                            Object[] leftEyeYName = new Object[1];
                            decodeString(leftEyeYSeed, leftEyeYLength, leftEyeYOffset, leftEyeYName);
                            face.put(((String) leftEyeYName[0]).intern(), faceDetectionData.faceLandmarksState.leftEye.y);
                            char rightEyeXSeed = (char) (43182 - View.MeasureSpec.getMode(0));
                            float rightEyeXFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                            int rightEyeXLength = 9 - (rightEyeXFraction > 0.0F ? 1 : rightEyeXFraction == 0.0F ? 0 : -1);
                            int rightEyeXOffset = 2071 - Gravity.getAbsoluteGravity(0, 0);
                            Object[] rightEyeXName = new Object[1];
                            decodeString(rightEyeXSeed, rightEyeXLength, rightEyeXOffset, rightEyeXName);
                            face.put(((String) rightEyeXName[0]).intern(), faceDetectionData.faceLandmarksState.rightEye.x);
                            float complexToFloat = TypedValue.complexToFloat(0);
                            char rightEyeYSeed = (char) (6499 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1));
                            long rightEyeYRealtime = SystemClock.elapsedRealtime();
                            int rightEyeYLength = 10 - (rightEyeYRealtime < 0L ? -1 : rightEyeYRealtime == 0L ? 0 : 1);
                            int rightEyeYOffset = (ViewConfiguration.getTouchSlop() >> 8) + 2080;
                            Object[] rightEyeYName = new Object[1];
                            decodeString(rightEyeYSeed, rightEyeYLength, rightEyeYOffset, rightEyeYName);
                            face.put(((String) rightEyeYName[0]).intern(), faceDetectionData.faceLandmarksState.rightEye.y);
                            char faceSeed = (char) (ViewConfiguration.getLongPressTimeout() >> 16);
                            int faceLength = View.getDefaultSize(0, 0) + 15;
                            int faceOffset = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 1934;
                            Object[] faceName = new Object[1];
                            decodeString(faceSeed, faceLength, faceOffset, faceName);
                            // The face object sits inside the id/token object, not at the top
                            // level of the request.
                            idAndToken.put(((String) faceName[0]).intern(), face);
                        }
                    }
                    char idAndTokenSeed = (char) TextUtils.getOffsetBefore("", 0);
                    long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                    int idAndTokenLength = (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 5;
                    int idAndTokenOffset = 1041 - TextUtils.getOffsetBefore("", 0);
                    Object[] idAndTokenName = new Object[1];
                    decodeString(idAndTokenSeed, idAndTokenLength, idAndTokenOffset, idAndTokenName);
                    // The id/token object is always attached, even when it has no entries.
                    jsonObject.put(((String) idAndTokenName[0]).intern(), idAndToken);
                    // When extraDeclarationSelfie is false, the declaration entry is skipped and
                    // the request is sent as built so far.
                    if ((extraDeclarationSelfie ? 85 : 66) != 85) {
                        break skipDeclaration;
                    }
                } catch (JSONException e) {
                    error = e;
                    break failed;
                }
                // These static counters are updated without synchronization. The % 128 keeps each
                // stored value in 0..127.
                int counter = counterB + 13;
                roundCounter = counter % 128;
                int parity = counter % 2;
                try {
                    String declarationKey;
                    if ((parity == 0 ? 1 : 0) != 0) {
                        char declarationSeed = (char) (0 << android.os.Process.getGidForName(""));
                        int declarationLength = 0 >> ViewConfiguration.getMaximumDrawingCacheSize() * 27;
                        int declarationOffset = 14558 / TextUtils.indexOf("", "");
                        Object[] declarationName = new Object[1];
                        decodeString(declarationSeed, declarationLength, declarationOffset, declarationName);
                        declarationKey = ((String) declarationName[0]).intern();
                    } else {
                        char declarationSeed = (char) (android.os.Process.getGidForName("") + 1);
                        int declarationLength = (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 14;
                        int declarationOffset = TextUtils.indexOf("", "") + 2028;
                        Object[] declarationName = new Object[1];
                        decodeString(declarationSeed, declarationLength, declarationOffset, declarationName);
                        declarationKey = ((String) declarationName[0]).intern();
                    }
                    // The declaration value is always true. Only the presence of the key varies
                    // with extraDeclarationSelfie.
                    jsonObject.put(declarationKey, true);
                } catch (JSONException e) {
                    error = e;
                    break failed;
                }
            }
            l_2 result;
            try {
                if (false) {
                    throw (JSONException) null;
                }
                // The JSON text goes through toRequestPayload before loginFace. M maps each
                // response through FaceLoginParser::parse.
                result = getDataStore().loginFace(toRequestPayload(jsonObject.toString())).M(FaceLoginParser::parse);
            } catch (JSONException e) {
                error = e;
                break failed;
            }
            int counter = roundCounter + 95;
            counterB = counter % 128;
            int parity = counter % 2;
            return result;
        }
        // Reached only from a JSONException while building the request. The error is logged and
        // null is returned, so callers must handle a null stream.
        char errorSeed = (char) (63901 - (KeyEvent.getMaxKeyCode() >> 16));
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int errorLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 39;
        int errorOffset = 1047 - TextUtils.getCapsMode("", 0, 0);
        Object[] errorMessage = new Object[1];
        decodeString(errorSeed, errorLength, errorOffset, errorMessage);
        Timber.e(error, ((String) errorMessage[0]).intern());
        return null;
    }

    /**
     * Fetches OCR data for a transaction. Which endpoint name is decoded depends on
     * extraDeclarationSelfie.
     */
    @Override
    public final l_2<ResponseOCRData> fetchOcrData(String transactionId, boolean extraDeclarationSelfie) {
        int counter = roundCounter + 39;
        counterB = counter % 128;
        OmniApi dataStore;
        Object endpoint;
        resolved: {
            plainEndpoint: {
                if ((counter % 2 != 0 ? 1 : 0) != 0) {
                    dataStore = getDataStore();
                    ((Object) null).hashCode();
                    if (!extraDeclarationSelfie) {
                        break plainEndpoint;
                    }
                } else {
                    dataStore = getDataStore();
                    if (!extraDeclarationSelfie) {
                        break plainEndpoint;
                    }
                }
                // This name is used when extraDeclarationSelfie is true.
                char extrasSeed = (char) (-1 - TextUtils.indexOf("", '0'));
                int extrasLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 27;
                int extrasOffset = 1890 - View.MeasureSpec.getMode(0);
                Object[] extrasName = new Object[1];
                decodeString(extrasSeed, extrasLength, extrasOffset, extrasName);
                endpoint = extrasName[0];
                break resolved;
            }
            // This name is used when extraDeclarationSelfie is false.
            char ocrSeed = (char) (25217 - Color.green(0));
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int ocrLength = (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1) + 16;
            int ocrOffset = 1917 - View.combineMeasuredStates(0, 0);
            Object[] ocrName = new Object[1];
            decodeString(ocrSeed, ocrLength, ocrOffset, ocrName);
            endpoint = ocrName[0];
        }
        // transactionId is passed unchanged next to the decoded endpoint name. The response is
        // mapped by ResponseOCRData::parse.
        l_2 result = dataStore.getOcrData(((String) endpoint).intern(), transactionId).M(ResponseOCRData::parse);
        int nextCounter = counterB + 23;
        roundCounter = nextCounter % 128;
        if ((nextCounter % 2 == 0 ? 0 : 1) != 1) {
            int trap = 53 / 0;
            return result;
        }
        return result;
    }

    /**
     * Builds the face-verification request. Unlike loginWithFace, the transaction id always goes
     * at the top level. The nested object holds the token, or else the source.
     */
    @Override
    public final l_2<ResponseFaceLogin> verifyFace(String transactionId, String transactionToken,
            String transactionSource, boolean extraDeclarationSelfie, String useFaceIdAsRaw) {
        JSONObject jsonObject = new JSONObject();
        JSONException error;
        failed: {
            JSONObject idAndToken;
            sourceAdded: {
                try {
                    char rawSeed = (char) (15132 - TextUtils.indexOf("", "", 0, 0));
                    int rawLength = 15 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    int rawOffset = 211 - (ViewConfiguration.getScrollBarSize() >> 8);
                    Object[] rawName = new Object[1];
                    decodeString(rawSeed, rawLength, rawOffset, rawName);
                    // As in loginWithFace, putOpt omits the raw face-id entry when it is null.
                    jsonObject.putOpt(((String) rawName[0]).intern(), useFaceIdAsRaw);
                    char idSeed = (char) View.getDefaultSize(0, 0);
                    float maxVolume = AudioTrack.getMaxVolume();
                    int idLength = (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 3;
                    float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
                    int idOffset = (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1) + 2016;
                    Object[] idName = new Object[1];
                    decodeString(idSeed, idLength, idOffset, idName);
                    // put with a null transactionId removes the key rather than storing null.
                    jsonObject.put(((String) idName[0]).intern(), transactionId);
                    idAndToken = new JSONObject();
                    // A non-null token takes precedence: it is stored and the source is never
                    // added, even if transactionSource is also set.
                    if (transactionToken != null) {
                        char tokenSeed = (char) (TextUtils.indexOf("", "") + 64567);
                        int tokenLength = (android.os.Process.myPid() >> 22) + 11;
                        int tokenOffset = 1019 - (android.os.Process.myPid() >> 22);
                        Object[] tokenName = new Object[1];
                        decodeString(tokenSeed, tokenLength, tokenOffset, tokenName);
                        idAndToken.put(((String) tokenName[0]).intern(), transactionToken);
                        break sourceAdded;
                    }
                    // With neither token nor source, the nested object stays empty but is still
                    // attached below.
                    if ((transactionSource != null ? 10 : 62) == 62) {
                        break sourceAdded;
                    }
                } catch (JSONException e) {
                    error = e;
                    break failed;
                }
                int counter = counterB + 65;
                roundCounter = counter % 128;
                int parity = counter % 2;
                try {
                    char sourceSeed = (char) (ViewConfiguration.getMaximumDrawingCacheSize() >> 24);
                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                    int sourceLength = (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 9;
                    int sourceOffset = Color.red(0) + 2020;
                    Object[] sourceName = new Object[1];
                    decodeString(sourceSeed, sourceLength, sourceOffset, sourceName);
                    // This is reached only with a null token and a non-null source.
                    idAndToken.put(((String) sourceName[0]).intern(), transactionSource);
                } catch (JSONException e) {
                    error = e;
                    break failed;
                }
                int nextCounter = roundCounter + 115;
                counterB = nextCounter % 128;
                int nextParity = nextCounter % 2;
            }
            declarationAdded: {
                try {
                    char idAndTokenSeed = (char) (-1 - ExpandableListView.getPackedPositionChild(0L));
                    int idAndTokenLength = 6 - Color.alpha(0);
                    int idAndTokenOffset = 1041 - KeyEvent.keyCodeFromString("");
                    Object[] idAndTokenName = new Object[1];
                    decodeString(idAndTokenSeed, idAndTokenLength, idAndTokenOffset, idAndTokenName);
                    // The nested object is attached before the optional declaration entry. A
                    // JSONException from either step goes to the shared error path.
                    jsonObject.put(((String) idAndTokenName[0]).intern(), idAndToken);
                    if ((extraDeclarationSelfie ? 91 : 51) != 91) {
                        break declarationAdded;
                    }
                    char declarationSeed = (char) TextUtils.getOffsetAfter("", 0);
                    int declarationLength = (ViewConfiguration.getWindowTouchSlop() >> 8) + 14;
                    int declarationOffset = 2028 - TextUtils.getOffsetAfter("", 0);
                    Object[] declarationName = new Object[1];
                    decodeString(declarationSeed, declarationLength, declarationOffset, declarationName);
                    // The declaration key gets the value true only when extraDeclarationSelfie is
                    // true. Otherwise the key is left out.
                    jsonObject.put(((String) declarationName[0]).intern(), true);
                } catch (JSONException e) {
                    error = e;
                    break failed;
                }
                int counter = roundCounter + 43;
                counterB = counter % 128;
                int parity = counter % 2;
            }
            try {
                if (false) {
                    throw (JSONException) null;
                }
                // This has the same wrapping as loginWithFace, but goes through verifyFaceRequest.
                // The response is again parsed by FaceLoginParser::parse.
                return getDataStore().verifyFaceRequest(toRequestPayload(jsonObject.toString())).M(FaceLoginParser::parse);
            } catch (JSONException e) {
                error = e;
            }
        }
        // On a JSONException the error is logged with a decoded message and null is returned
        // instead of a stream.
        char errorSeed = (char) (TextUtils.getTrimmedLength("") + 63901);
        int errorLength = (ViewConfiguration.getDoubleTapTimeout() >> 16) + 39;
        int errorOffset = Color.rgb(0, 0, 0) + 16778263;
        Object[] errorMessage = new Object[1];
        decodeString(errorSeed, errorLength, errorOffset, errorMessage);
        Timber.e(error, ((String) errorMessage[0]).intern());
        return null;
    }

    /**
     * Submits a check. Unlike the face calls, the flag is always written, as true or false.
     */
    @Override
    public final l_2<ResponseSuccess> submitCheck(String checkId, boolean extraDeclarationSelfie) {
        JSONObject jsonObject = new JSONObject();
        l_2 result;
        try {
            char flagSeed = (char) (Drawable.resolveOpacity(0, 0) + 824);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            int flagLength = 24 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1);
            int flagOffset = 1867 - (android.os.Process.myPid() >> 22);
            Object[] flagName = new Object[1];
            decodeString(flagSeed, flagLength, flagOffset, flagName);
            // extraDeclarationSelfie is stored under a single decoded key. For example, false
            // produces that key with the value false, not a missing key.
            jsonObject.put(((String) flagName[0]).intern(), extraDeclarationSelfie);
            // checkId is passed separately from the JSON payload to submitFlagRequest. The reply
            // is mapped by ResponseSuccess::parse.
            result = getDataStore().submitFlagRequest(checkId, toRequestPayload(jsonObject.toString())).M(ResponseSuccess::parse);
        } catch (JSONException e) {
            // Building the payload is the only step here that throws JSONException. On failure the
            // error is logged and the method returns null, so callers must check for null.
            char errorSeed = (char) (ImageFormat.getBitsPerPixel(0) + 1);
            int errorLength = KeyEvent.normalizeMetaState(0) + 40;
            int errorOffset = 1664 - TextUtils.indexOf("", '0', 0, 0);
            Object[] errorMessage = new Object[1];
            decodeString(errorSeed, errorLength, errorOffset, errorMessage);
            Timber.e(e, ((String) errorMessage[0]).intern());
            return null;
        }
        int counter = roundCounter + 9;
        counterB = counter % 128;
        int parity = counter % 2;
        return result;
    }
}
