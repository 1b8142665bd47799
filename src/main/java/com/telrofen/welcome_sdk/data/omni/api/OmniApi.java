/*
 * Retrofit service for the session backend, where each method maps one HTTP call to a path under
 * the base URL or to a caller-supplied @Url and returns the body unparsed so callers decode it
 * themselves. Most calls send the device's hardware id as a header; getRegions, startSession,
 * identifyOneToN, identifyOneToOne, patchUrl and patchUrlNoContent send none. Several upload
 * methods also carry an int in the internal_request_id header. With Retrofit's RxJava adapter,
 * each subscription issues a fresh request, and a ResponseBody keeps its connection open until it
 * is read or closed.
 */
package com.telrofen.welcome_sdk.data.omni.api;

import io.reactivex.Observable;
import io.reactivex.Single;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface OmniApi {
    /**
     * The content type sent is whatever the caller's RequestBody declares; this interface adds
     * none of its own.
     */
    @POST("omni/external-screen/generateUploadUrl")
    Observable<ResponseBody> requestUploadUrl(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    @POST("omni/add/document")
    Observable<ResponseBody> addDocument(@Header("X-Incode-Hardware-Id") String hardwareId, @Query("type") String frontOrBack, @Query("format") String jpgOrBase64, @Query("subtype") String typeId, @Body RequestBody requestBody, @Header("internal_request_id") int requestId);
    @POST("omni/add/user-consent")
    Observable<ResponseBody> addUserConsent(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    @POST
    Observable<ResponseBody> uploadSelectedSide(@Url String url, @Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody, @Query("onlyFront") boolean single, @Header("internal_request_id") int requestId);
    /**
     * The POST carries no body; only the header and the imageType query go with it, and a null
     * imageType drops the query.
     */
    @POST("omni/process/face")
    Observable<ResponseBody> processFace(@Header("X-Incode-Hardware-Id") String hardwareId, @Query("imageType") String imageType);
    @POST("omni/add/qr-code-text")
    Observable<ResponseBody> addQrCodeText(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    /**
     * Caller-chosen URL, header and body with no request id; uploadImageWithId has the same
     * signature.
     */
    @POST
    Observable<ResponseBody> uploadFile(@Url String url, @Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    @POST("omni/videoselfie/compare-ocr/encrypted")
    Observable<ResponseBody> compareVideoSelfieOcrEncrypted(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    /**
     * Same verb, path and parameters as updateOmniSession, so either method builds the same
     * request.
     */
    @PUT("omni/update")
    Observable<ResponseBody> updateSession(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    @GET("omni/getRegions")
    Observable<ResponseBody> getRegions();
    @POST("omni/recordings/create-session")
    Observable<ResponseBody> createRecordingSession(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    /**
     * audioOnly=true is fixed in the path string, so every call carries it alongside the body.
     */
    @POST("omni/add/speech?audioOnly=true")
    Observable<ResponseBody> addSpeech(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    @POST("omni/consents/submit")
    Observable<ResponseBody> submitConsents(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    /**
     * No body is sent. The target comes entirely from url, with matchingType appended as a query
     * parameter.
     */
    @POST
    Observable<ResponseBody> submitMatch(@Url String url, @Query("matchingType") String matchingType, @Header("X-Incode-Hardware-Id") String hardwareId);
    @POST("omni/add/device-fingerprint")
    Observable<ResponseBody> addDeviceFingerprint(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    @POST("omni/get/report")
    Observable<ResponseBody> getReport(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    /**
     * Shares the omni/add/face path with addFaceImage. This variant adds an imageType query, which
     * is omitted when null.
     */
    @POST("omni/add/face")
    Observable<ResponseBody> addFace(@Header("X-Incode-Hardware-Id") String hardwareId, @Query("imageType") String imageType, @Body RequestBody requestBody);
    /**
     * Sends no hardware-id header, unlike the calls tied to a session; identifyOneToOne has the
     * same shape.
     */
    @POST("omni/oneToN/identify")
    Observable<ResponseBody> identifyOneToN(@Body RequestBody requestBody);
    @POST("omni/add/signature")
    Observable<ResponseBody> addSignature(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    @POST("omni/videoselfie/compare-ocr/v2")
    Observable<ResponseBody> compareVideoSelfieOcr(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    @POST("omni/code/verify")
    Observable<ResponseBody> verifyCode(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    /**
     * No fixed path and no hardware-id header: the caller's url and RequestBody go out with PUT
     * exactly as passed.
     */
    @PUT
    Observable<ResponseBody> patchUrl(@Url String url, @Body RequestBody requestBody);
    @PUT("omni/update")
    Observable<ResponseBody> updateOmniSession(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    @POST("omni/videoselfie/compare-id/v2")
    Observable<ResponseBody> compareVideoSelfieId(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    /**
     * A GET whose only input beyond the header is the channel query; a null channel omits that
     * parameter.
     */
    @GET("omni/send/otp")
    Observable<ResponseBody> sendOtp(@Header("X-Incode-Hardware-Id") String hardwareId, @Query("communicationchannel") String channel);
    @POST("omni/add/curp")
    Observable<ResponseBody> addCurp(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    /**
     * Both query values are primitives, so they are always sent, e.g. 3 and false give
     * numberOfQuestions=3&returnVoiceConsentQuestion=false.
     */
    @GET("omni/get/questionAndAnswer")
    Observable<ResponseBody> getQuestionAndAnswer(@Header("X-Incode-Hardware-Id") String hardwareId, @Query("numberOfQuestions") int numberOfQuestions, @Query("returnVoiceConsentQuestion") boolean returnVoiceConsentQuestion);
    @POST("omni/session/attachFlow")
    Observable<ResponseBody> attachFlow(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    @GET("omni/generateSessionRecordingUploadUrl")
    Observable<ResponseBody> generateRecordingUploadUrl(@Header("X-Incode-Hardware-Id") String hardwareId, @Query("type") String type);
    @POST("omni/add/geolocation")
    Observable<ResponseBody> addGeolocation(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    @GET("omni/get/payment-proof-info")
    Observable<ResponseBody> getPaymentProofInfo(@Header("X-Incode-Hardware-Id") String hardwareId);
    /**
     * Sends only the body, with no hardware-id header.
     */
    @POST("omni/start")
    Observable<ResponseBody> startSession(@Body RequestBody requestBody);
    /**
     * A bodyless POST that carries only the header.
     */
    @POST("omni/workflow/process/node")
    Observable<ResponseBody> processWorkflowNode(@Header("X-Incode-Hardware-Id") String hardwareId);
    @POST("omni/interview-events/single")
    Observable<ResponseBody> addInterviewEvent(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    @GET("omni/flow/get-all")
    Observable<ResponseBody> getAllFlows(@Header("X-Incode-Hardware-Id") String hardwareId);
    @POST("omni/1to1/identify")
    Observable<ResponseBody> identifyOneToOne(@Body RequestBody requestBody);
    @POST("omni/process/watchlist")
    Observable<ResponseBody> processWatchlist(@Header("X-Incode-Hardware-Id") String hardwareId);
    @POST("omni/videoselfie/compare-id/encrypted")
    Observable<ResponseBody> compareVideoSelfieIdEncrypted(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    /**
     * Three independent queries; any passed as null is left out of the URL.
     */
    @GET("omni/get/face-template")
    Observable<ResponseBody> getFaceTemplate(@Header("X-Incode-Hardware-Id") String hardwareId, @Query("type") String type, @Query("origin") String origin, @Query("id") String id);
    /**
     * Mirrors addDocument on the encrypted path, with a title query where addDocument has subtype.
     */
    @POST("omni/add/document/encrypted")
    Observable<ResponseBody> addEncryptedDocument(@Header("X-Incode-Hardware-Id") String hardwareId, @Query("type") String frontOrBack, @Query("format") String jpgOrBase64, @Query("title") String title, @Body RequestBody requestBody, @Header("internal_request_id") int requestId);
    @GET("omni/code/generate")
    Observable<ResponseBody> generateCode(@Header("X-Incode-Hardware-Id") String hardwareId);
    /**
     * Sits outside the omni prefix, as does updateLivenessStat, which targets
     * liveness-stat/{statId}.
     */
    @POST("liveness-stat")
    Observable<ResponseBody> postLivenessStat(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    /**
     * The argument named prefix is sent under the query name regulationType; null values among the
     * three are dropped.
     */
    @GET("omni/consents")
    Observable<ResponseBody> getConsents(@Header("X-Incode-Hardware-Id") String hardwareId, @Query("regulationType") String prefix, @Query("language") String language, @Query("type") String type);
    @GET("omni/workflow/current/node")
    Observable<ResponseBody> getCurrentWorkflowNode(@Header("X-Incode-Hardware-Id") String hardwareId);
    @GET("omni/get/medical-ocr-data")
    Observable<ResponseBody> getMedicalOcrData(@Header("X-Incode-Hardware-Id") String hardwareId);
    /**
     * Same as uploadFile plus the internal_request_id header; uploadMediaWithRequestId has the
     * identical signature.
     */
    @POST
    Observable<ResponseBody> uploadFileWithRequestId(@Url String url, @Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody, @Header("internal_request_id") int requestId);
    @GET("omni/finish-status")
    Observable<ResponseBody> getFinishStatus(@Header("X-Incode-Hardware-Id") String hardwareId);
    @POST("omni/add/phone")
    Observable<ResponseBody> addPhone(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    @GET("omni/flow/{id}")
    Observable<ResponseBody> getFlowById(@Header("X-Incode-Hardware-Id") String hardwareId, @Path("id") String id);
    @POST("omni/add/face")
    Observable<ResponseBody> addFaceImage(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    /**
     * The code is sent in the query string of a GET, not in a body.
     */
    @GET("omni/compare/otp")
    Observable<ResponseBody> compareOtp(@Header("X-Incode-Hardware-Id") String hardwareId, @Query("code") String code);
    @POST("omni/process/imss")
    Observable<ResponseBody> processImss(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    @GET("omni/flow/onboarding")
    Observable<ResponseBody> getOnboardingFlow(@Header("X-Incode-Hardware-Id") String hardwareId);
    @POST("omni/add/name")
    Observable<ResponseBody> addName(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    @GET("omni/generateVideoSelfieUrl")
    Observable<ResponseBody> generateVideoSelfieUrl(@Header("X-Incode-Hardware-Id") String hardwareId);
    @GET("omni/get/score")
    Observable<ResponseBody> getScore(@Header("X-Incode-Hardware-Id") String hardwareId);
    @GET("omni/get/postprocess/isfinished")
    Observable<ResponseBody> isPostprocessFinished(@Header("X-Incode-Hardware-Id") String hardwareId);
    /**
     * statId is URL-encoded into the path, and the body is sent as given.
     */
    @PUT("liveness-stat/{statId}")
    Observable<ResponseBody> updateLivenessStat(@Header("X-Incode-Hardware-Id") String hardwareId, @Path("statId") String statId, @Body RequestBody requestBody);
    @POST("omni/process/payment-proof")
    Observable<ResponseBody> processPaymentProof(@Header("X-Incode-Hardware-Id") String hardwareId);
    /**
     * This is the only call whose result wraps ResponseBody in retrofit2.Response, so callers receive that wrapper rather
     * than a bare ResponseBody.
     */
    @POST("omni/interview-events")
    Observable<retrofit2.Response<ResponseBody>> postInterviewEvents(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    /**
     * Unlike every other call here, this returns Single rather than Observable.
     */
    @GET("omni/get/custom-fields")
    Single<ResponseBody> getCustomFields(@Header("X-Incode-Hardware-Id") String hardwareId);
    /**
     * Signature matches uploadFile: caller URL, header and body.
     */
    @POST
    Observable<ResponseBody> uploadImageWithId(@Url String url, @Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    @POST("omni/process/address")
    Observable<ResponseBody> processAddress(@Header("X-Incode-Hardware-Id") String hardwareId);
    @POST("omni/add/curp/v2")
    Observable<ResponseBody> addCurpV2(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    /**
     * Identical in shape to uploadFileWithRequestId.
     */
    @POST
    Observable<ResponseBody> uploadMediaWithRequestId(@Url String url, @Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody, @Header("internal_request_id") int requestId);
    @GET("omni/get/id-summary")
    Observable<ResponseBody> getIdSummary(@Header("X-Incode-Hardware-Id") String hardwareId);
    @POST("omni/validation-archive")
    Observable<ResponseBody> archiveValidation(@Header("X-Incode-Hardware-Id") String hardwareId);
    @POST("omni/add/email")
    Observable<ResponseBody> addEmail(@Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody);
    @POST("omni/process/government-validation")
    Observable<ResponseBody> processGovernmentValidation(@Header("X-Incode-Hardware-Id") String hardwareId);
    /**
     * Carries interviewId as a query parameter and sends no body.
     */
    @POST("omni/process/approve")
    Observable<ResponseBody> approveInterview(@Header("X-Incode-Hardware-Id") String hardwareId, @Query("interviewId") String interviewId);
    /**
     * Same annotation, url and body as patchUrl, but the declared result is Void instead of ResponseBody.
     */
    @PUT
    Observable<Void> patchUrlNoContent(@Url String url, @Body RequestBody requestBody);
    /**
     * A GET to any caller-given url with the hardware-id header, returning the raw body.
     */
    @GET
    Observable<ResponseBody> fetchFromUrl(@Url String url, @Header("X-Incode-Hardware-Id") String hardwareId);
    /**
     * Same parameters, verb and header set as uploadSelectedSide, including the always-present
     * onlyFront flag.
     */
    @POST
    Observable<ResponseBody> uploadSideWithRequestId(@Url String url, @Header("X-Incode-Hardware-Id") String hardwareId, @Body RequestBody requestBody, @Query("onlyFront") boolean single, @Header("internal_request_id") int requestId);
}
