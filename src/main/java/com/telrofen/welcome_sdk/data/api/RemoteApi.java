/*
 * Declares every backend call as an RxJava source. Each method takes a session id or token plus
 * request data and returns an Observable of the parsed reply bean. The exceptions are
 * getSessionAttributes, which returns a Single of a raw map, and the ResponseBody methods, which
 * hand back the unparsed body. Callers chain these sources and subscribe; the interface holds no
 * state and imposes no call order. Uploads that report progress take a ProgressSink.WriteListener,
 * and the channel for a sent code is chosen through the nested FlowType2.
 */
package com.telrofen.welcome_sdk.data.api;

import com.telrofen.welcome_sdk.commons.utils.FaceProcessingUtils;
import com.telrofen.welcome_sdk.data.ImageType;
import com.telrofen.welcome_sdk.data.local.LocalError;
import com.telrofen.welcome_sdk.data.remote.beans.CachedFile;
import com.telrofen.welcome_sdk.data.remote.beans.CoreComponent;
import com.telrofen.welcome_sdk.data.remote.beans.CurpFormatter;
import com.telrofen.welcome_sdk.data.remote.beans.DocumentResponse;
import com.telrofen.welcome_sdk.data.remote.beans.EncodedString;
import com.telrofen.welcome_sdk.data.remote.beans.RequiredStringField;
import com.telrofen.welcome_sdk.data.remote.beans.EntryList;
import com.telrofen.welcome_sdk.data.remote.beans.FaceResultBean;
import com.telrofen.welcome_sdk.data.remote.beans.FlagParser;
import com.telrofen.welcome_sdk.data.remote.beans.FlowConfig;
import com.telrofen.welcome_sdk.data.remote.beans.GeoRecord;
import com.telrofen.welcome_sdk.data.remote.beans.JsonIntHolder;
import com.telrofen.welcome_sdk.data.remote.beans.LoginResponse;
import com.telrofen.welcome_sdk.data.remote.beans.LookupResponse;
import com.telrofen.welcome_sdk.data.remote.beans.ModuleConfig;
import com.telrofen.welcome_sdk.data.remote.beans.ObfuscatedString;
import com.telrofen.welcome_sdk.data.remote.beans.OptionalStringField;
import com.telrofen.welcome_sdk.data.remote.beans.ProtectedValue;
import com.telrofen.welcome_sdk.data.remote.beans.RecordParser;
import com.telrofen.welcome_sdk.data.remote.beans.RegionParser;
import com.telrofen.welcome_sdk.data.remote.beans.RemoteSettings2;
import com.telrofen.welcome_sdk.data.remote.beans.RemoteToken;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurp;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddCurpV2;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAttachFlow;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseFaceLogin;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseGetImages;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseMedicalDoc;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseSuccess;
import com.telrofen.welcome_sdk.data.remote.beans.ResultBean;
import com.telrofen.welcome_sdk.data.remote.beans.ThresholdBean;
import com.telrofen.welcome_sdk.data.remote.beans.ResultCode2;
import com.telrofen.welcome_sdk.data.remote.beans.SessionInfo;
import com.telrofen.welcome_sdk.data.remote.beans.SessionInfo2;
import com.telrofen.welcome_sdk.data.remote.beans.SessionResult;
import com.telrofen.welcome_sdk.data.remote.beans.SessionStatus;
import com.telrofen.welcome_sdk.data.remote.beans.StringBundle;
import com.telrofen.welcome_sdk.data.remote.beans.StringValue;
import com.telrofen.welcome_sdk.data.remote.beans.VerificationResultsBundle;
import com.telrofen.welcome_sdk.data.remote.beans.WelcomeConfig;
import com.telrofen.welcome_sdk.data.remote.beans.WelcomeItemList;
import com.telrofen.welcome_sdk.data.remote.beans.WelcomeOption;
import com.telrofen.welcome_sdk.data.remote.beans.WelcomeSettings;
import com.telrofen.welcome_sdk.events.InterviewEvent;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

/**
 * The backend calls of the SDK. WelcomeApiClient implements them over the Omni, conference-queue
 * and download services; the repository reaches the backend only through this interface.
 */
public interface RemoteApi {

    /**
     * One of two uploadDocument overloads: this six-parameter form carries the document type, a
     * translated id, a progress listener and a transaction number. The other form takes only a
     * token and the file, and Java picks between them by argument count and types.
     */
    Observable<ResponseSuccess> uploadDocument(String sessionId, DocumentType type, File file, String translatedId, ProgressSink.WriteListener listener, int transactionId);

    /**
     * The payload is a JSON string the caller builds beforehand. The reply type is CachedFile,
     * whose createFromSource writes a response body into a file in a given folder.
     */
    Observable<CachedFile> uploadImage(String sessionId, String payloadJson, File file);

    Observable<ResponseSuccess> sendVerificationValue(String sessionId, String code);

    Observable<GeoRecord> verifyFace(String sessionId, boolean light);

    Observable<ResponseSuccess> postAttribute(String sessionId, String json);

    Observable<ResponseSuccess> submitAnswers(String sessionId, List<InterviewEvent> events);

    /**
     * Both parameters are Strings, so a call that swaps the device id and the token still
     * compiles.
     */
    Observable<FlowConfig> getInterviewSession(String deviceId, String token);

    Observable<ResponseSuccess> updateSetting(String sessionId, String value);

    /**
     * fetchToken is overloaded by arity: this two-argument form replies with RemoteSettings2,
     * while the one-argument form replies with RemoteToken. The caller therefore picks the reply
     * type by how many arguments it passes.
     */
    Observable<RemoteSettings2> fetchToken(String sessionId, String input);

    /**
     * faceLogin and faceLoginWithImage share a reply type: this one sends a
     * FaceProcessingUtils.DetectionData, the other a transaction source string. In both,
     * useFaceIdAsRaw is a String, not a boolean.
     */
    Observable<ResponseFaceLogin> faceLogin(String transactionId, String transactionToken, FaceProcessingUtils.DetectionData faceDetectionData, boolean extraDeclarationSelfie, String useFaceIdAsRaw);

    Observable<ResponseOCRData> fetchOcrData(String transactionId, boolean extraDeclarationSelfie);

    Observable<ResponseFaceLogin> faceLoginWithImage(String transactionId, String transactionToken, String transactionSource, boolean extraDeclarationSelfie, String useFaceIdAsRaw);

    Observable<ResponseSuccess> sendVerification(String checkId, boolean extraDeclarationSelfie);

    /**
     * uploadFile has four overloads. (String, File, listener, int, boolean) replies with
     * DocumentResponse, (String, File) with a raw ResponseBody, (String, File, listener) with
     * ResponseSuccess, and (String, String, File) with WelcomeConfig. Adding or dropping one
     * argument therefore reaches a different call with a different reply type.
     */
    Observable<DocumentResponse> uploadFile(String token, File file, ProgressSink.WriteListener listener, int requestType, boolean useAlternatePath);

    Observable<ProtectedValue> submitValue(String token, String value);

    Observable<ResponseAddCurp> addCurp(String token, String curp);

    /**
     * The four floats after requestId, then confidence further on, are matched only by position. A
     * call that reorders the thresholds, brightness or sharpness compiles and sends the values
     * under the wrong fields. SelfieScan.FaceAuthMode selects the mode.
     */
    Observable<ResponseSuccess> sendFaceData(String token, String requestId, float recognitionThreshold, float spoofThreshold, float brightness, float sharpness, FaceProcessingUtils.DetectionData data, String label, boolean includeExtras, float confidence, SelfieScan.FaceAuthMode mode);

    Observable<ResponseSuccess> submitWithPath(String token, String value, boolean useAlternatePath);

    Observable<ResponseSuccess> submitWithFlag(String token, String value, boolean enabled);

    Observable<RecordParser> requestDownload(String abi, String sdkVersion);

    Observable<ResponseSuccess> postFlags(String sessionId, String label, String enabled, boolean visible);

    Observable<ResponseSuccess> postSessionValue(String key, String val);

    /**
     * The score map is passed as given, so its key names are fixed by the caller; the same
     * Map<String, Float> shape is used by uploadFaceScan.
     */
    Observable<ResultBean> uploadTranslations(String id, String payloadStr, Map<String, Float> opts);

    Observable<RegionParser> fetchStatus();

    Observable<EncodedString> submitRequest(String id, InterviewEvent evt);

    Observable<ModuleConfig> fetchModuleConfig(String id);

    Observable<ModuleConfig> getInterviewStatus(String id);

    Observable<ProtectedValue> fetchProtectedValue(String id, String docId);

    Observable<ResponseBody> uploadFile(String endpoint, File file);

    Observable<WelcomeItemList> getConfig(String uuid);

    Observable<ResponseSuccess> verifyCode(String sessionId, String code);

    Observable<EntryList> requestPage(String sessionId, int numberOfQuestions, boolean voiceConsentQuestion);

    Observable<ResponseSuccess> postCode(String sessionId, String code);

    Observable<WelcomeSettings> fetchSettings(String id);

    Observable<ResponseAttachFlow> postAttachments(String id, List<String> attachments);

    Observable<StringBundle> fetchDocument(String token, String name, String type, String value);

    /**
     * Carries a LocalError, the reason a capture was refused or an upload failed, alongside the
     * file, the progress listener, a request number and the usePrimary switch.
     */
    Observable<DocumentResponse> uploadSelfie(String sessionId, File file, ProgressSink.WriteListener listener, int requestId, LocalError localError, boolean usePrimary);

    Observable<ResponseSuccess> getStatus(String token);

    Observable<ResponseSuccess> sendConsent(String token, boolean value);

    Observable<CurpFormatter> submitCurpData(String token, String name, String type, String value);

    Observable<ThresholdBean> requestToken2(String tokenA, String tokenB);

    Observable<EncodedString> fetchProfile2(String token);

    Observable<RequiredStringField> fetchCaptcha(String sessionId);

    /**
     * Six floats follow the session id in a row, so swapped arguments are not caught by the
     * compiler. The detection data, label, extra string and FaceAuthMode come last.
     */
    Observable<ResponseSuccess> submitFaceVerification(String sessionId, float confidence, float score, float recognitionThreshold, float spoofThreshold, float brightness, float sharpness, FaceProcessingUtils.DetectionData detection, String label, String extra, SelfieScan.FaceAuthMode mode);

    Observable<StringValue> fetchResult(String sid, String value);

    Observable<ResponseSuccess> uploadDocument(String token, File document);

    Observable<SessionInfo2> getCustomer(String token);

    Observable<OptionalStringField> fetchSettings2(String token);

    Observable<ResultBean> uploadFaceScan(String sessionId, String code, boolean useAlt, Map<String, Float> scores);

    Observable<LoginResponse> authenticate(String sessionId, String flag);

    Observable<ResponseSuccess> uploadFile(String sessionId, File file, ProgressSink.WriteListener progressListener);

    Observable<ResponseSuccess> postVerification(String sessionId, String arg);

    /**
     * The FlowType2 argument names the channel, and its getValue() string is the wire value.
     */
    Observable<ResponseSuccess> sendPayload(String sessionId, FlowType2 flowType);

    Observable<CoreComponent> fetchStatus2(String sessionId);

    /**
     * The seven-argument addCurp replies with ResponseAddCurpV2, while the two-argument form
     * replies with ResponseAddCurp. All the personal fields here are Strings, so a mistake in
     * their order compiles.
     */
    Observable<ResponseAddCurpV2> addCurp(String sessionId, String curp, String nombre, String apellido, String fechaNacimiento, String sexo, String email);

    Observable<RemoteToken> fetchToken(String sessionId);

    Observable<JsonIntHolder> getDocument(String sessionId, String index);

    Observable<FlagParser> fetchFlags(String sessionId);

    /**
     * Shares GeoRecord as its reply type with verifyFace, but selects the comparison through
     * FaceMatch.FaceMatchMode and a flipMode switch.
     */
    Observable<GeoRecord> matchFace(String sessionId, FaceMatch.FaceMatchMode mode, boolean flipMode);

    Observable<ResponseSuccess> deleteResource(String sessionId);

    Observable<FaceResultBean> getFaceResult(String sessionId);

    /**
     * As a Single it emits exactly one map or an error, unlike the Observables here. Values come
     * back typed as Object, so readers must cast each attribute.
     */
    Single<Map<String, Object>> getSessionAttributes(String sessionId);

    Observable<ResponseMedicalDoc> getMedicalDoc(String sessionId);

    Observable<ResponseSuccess> cancelRequest(String sessionId);

    /**
     * The ImageType constant names are the request keys. The reply type, ResponseGetImages, is
     * what ConferenceController maps through withSavedImages.
     */
    Observable<ResponseGetImages> getImages(String sessionId, ImageType[] types, boolean flag);

    /**
     * An OkHttp ResponseBody holds the connection until it is closed, so whoever consumes it must
     * close it or read it to the end.
     */
    Observable<ResponseBody> getResult(String sessionId);

    Observable<VerificationResultsBundle> fetchProcessingResult(String token, boolean flag);

    Observable<SessionStatus> getSessionStatus(String token);

    /**
     * Latitude and longitude go as doubles, followed by nine String values that are matched purely
     * by position.
     */
    Observable<ObfuscatedString> submitLocation(String token, double latitude, double longitude, String firstValue, String secondValue, String thirdValue, String fourthValue, String fifthValue, String sixthValue, String seventhValue, String eighthValue, String ninthValue);

    Observable<SessionResult> fetchSessionResult(String token);

    Observable<ResponseSuccess> submitPersonalData(String token, String firstValue, String secondValue, String thirdValue, String fourthValue);

    Observable<WelcomeOption> fetchCheck(String token, String value);

    Observable<ResponseSuccess> submitVerification(String token, boolean accepted, String value);

    /**
     * RxJava 2 forbids null items, so an Observable<Void> can only complete or fail. Callers must
     * react to onComplete, not onNext.
     */
    Observable<Void> uploadFileRaw(String token, File file);

    /**
     * Four String values and a Map<String, String> are passed by position; the reply uses the same
     * FlowConfig type as getInterviewSession.
     */
    Observable<FlowConfig> submitEvent(String firstValue, String secondValue, String thirdValue, Map<String, String> map, String fourthValue);

    Observable<ResponseSuccess> getConfirmation(String sessionId);

    Observable<WelcomeConfig> uploadFile(String sessionId, String documentType, File file);

    Observable<ResultCode2> getPendingMatch(String sessionId);

    Observable<ResponseSuccess> processId(String sessionId, String configurationId, boolean flag);

    Observable<ResponseSuccess> getRecord(String sessionId, String cameraTag);

    Observable<ResponseSuccess> getDocumentStatus(String sessionId, String documentType);

    Observable<LookupResponse> getLookup(String sessionId, String key);

    Observable<SessionInfo> getSessionInfo(String sessionId, String stage);

    Observable<ResponseSuccess> submitFeedback(String sessionId, String text);

    Observable<ResponseSuccess> submitConsent(String sessionId);

    Observable<ResponseSuccess> updateStatus(String sessionId, String value);

    Observable<ResponseSuccess> submitInterviewId(String sessionId, String idDocument);

    /**
     * Channel a one-time code is sent through (the communicationchannel value of send/otp).
     */
    enum FlowType2 {
        /**
         * Each value equals its constant name today (SMS.getValue() is "SMS"), but senders read
         * getValue(), so renaming a constant does not change what is sent.
         */
        SMS("SMS"),
        EMAIL("EMAIL");

        private final String value;

        FlowType2(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }
}
