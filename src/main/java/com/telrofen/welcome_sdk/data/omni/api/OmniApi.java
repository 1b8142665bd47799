package com.telrofen.welcome_sdk.data.omni.api;

import j.d.l_2;
import j.d.q_2;

import p.f0;
import p.h0;

import s.a0.f_2;
import s.a0.i_2;
import s.a0.o_2;
import s.a0.p_2;
import s.a0.s_2;
import s.a0.t_2;
import s.a0.y;

/**
 * Most calls send the hardware id under the X-Incode-Hardware-Id key. Only startSession,
 * getRegions, identifyOneToN, identifyOneToOne, patchUrl and patchUrlNoContent take no hardware
 * id.
 */
public interface OmniApi {
    @o_2("omni/external-screen/generateUploadUrl")
    l_2<h0> requestUploadUrl(@i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody);
    /**
     * Shares the type and format keys with addEncryptedDocument, but sends typeId under subtype
     * where that call sends a title. The int requestId goes out under internal_request_id.
     */
    @o_2("omni/add/document")
    l_2<h0> addDocument(@i_2("X-Incode-Hardware-Id") String hardwareId, @t_2("type") String frontOrBack, @t_2("format") String jpgOrBase64, @t_2("subtype") String typeId, @s.a0.a f0 requestBody, @i_2("internal_request_id") int requestId);
    @o_2("omni/add/user-consent")
    l_2<h0> addUserConsent(@i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody);
    /**
     * The caller supplies the target url, and the boolean goes under onlyFront.
     * uploadSideWithRequestId has the same path-less form and the same parameters.
     */
    @o_2
    l_2<h0> uploadSelectedSide(@y String url, @i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody, @t_2("onlyFront") boolean single, @i_2("internal_request_id") int requestId);
    @o_2("omni/process/face")
    l_2<h0> processFace(@i_2("X-Incode-Hardware-Id") String hardwareId, @t_2("imageType") String imageType);
    @o_2("omni/add/qr-code-text")
    l_2<h0> addQrCodeText(@i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody);
    /**
     * Same form as uploadFileWithRequestId and uploadMediaWithRequestId, but without the
     * internal_request_id value.
     */
    @o_2
    l_2<h0> uploadFile(@y String url, @i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody);
    @o_2("omni/videoselfie/compare-ocr/encrypted")
    l_2<h0> compareVideoSelfieOcrEncrypted(@i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody);
    /**
     * updateOmniSession uses the same annotation, path and parameters. A path change here must be
     * mirrored there, or the two callers will hit different endpoints.
     */
    @p_2("omni/update")
    l_2<h0> updateSession(@i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody);
    @f_2("omni/getRegions")
    l_2<h0> getRegions();
    @o_2("omni/recordings/create-session")
    l_2<h0> createRecordingSession(@i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody);
    /**
     * The audioOnly flag is fixed inside the path string, so this call always sends it as true.
     */
    @o_2("omni/add/speech?audioOnly=true")
    l_2<h0> addSpeech(@i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody);
    @o_2("omni/consents/submit")
    l_2<h0> submitConsents(@i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody);
    /**
     * The url comes from the caller. matchingType is the only query value added to it.
     */
    @o_2
    l_2<h0> submitMatch(@y String url, @t_2("matchingType") String matchingType, @i_2("X-Incode-Hardware-Id") String hardwareId);
    @o_2("omni/add/device-fingerprint")
    l_2<h0> addDeviceFingerprint(@i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody);
    @o_2("omni/get/report")
    l_2<h0> getReport(@i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody);
    /**
     * addFaceImage posts to this same path but without the imageType value.
     */
    @o_2("omni/add/face")
    l_2<h0> addFace(@i_2("X-Incode-Hardware-Id") String hardwareId, @t_2("imageType") String imageType, @s.a0.a f0 requestBody);
    @o_2("omni/oneToN/identify")
    l_2<h0> identifyOneToN(@s.a0.a f0 requestBody);
    @o_2("omni/add/signature")
    l_2<h0> addSignature(@i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody);
    @o_2("omni/videoselfie/compare-ocr/v2")
    l_2<h0> compareVideoSelfieOcr(@i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody);
    @o_2("omni/code/verify")
    l_2<h0> verifyCode(@i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody);
    @p_2
    l_2<h0> patchUrl(@y String url, @s.a0.a f0 requestBody);
    @p_2("omni/update")
    l_2<h0> updateOmniSession(@i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody);
    @o_2("omni/videoselfie/compare-id/v2")
    l_2<h0> compareVideoSelfieId(@i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody);
    /**
     * The query key communicationchannel is lowercase as written. Keep that exact spelling because
     * it is the name sent.
     */
    @f_2("omni/send/otp")
    l_2<h0> sendOtp(@i_2("X-Incode-Hardware-Id") String hardwareId, @t_2("communicationchannel") String channel);
    @o_2("omni/add/curp")
    l_2<h0> addCurp(@i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody);
    @f_2("omni/get/questionAndAnswer")
    l_2<h0> getQuestionAndAnswer(@i_2("X-Incode-Hardware-Id") String hardwareId, @t_2("numberOfQuestions") int numberOfQuestions, @t_2("returnVoiceConsentQuestion") boolean returnVoiceConsentQuestion);
    @o_2("omni/session/attachFlow")
    l_2<h0> attachFlow(@i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody);
    @f_2("omni/generateSessionRecordingUploadUrl")
    l_2<h0> generateRecordingUploadUrl(@i_2("X-Incode-Hardware-Id") String hardwareId, @t_2("type") String type);
    @o_2("omni/add/geolocation")
    l_2<h0> addGeolocation(@i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody);
    @f_2("omni/get/payment-proof-info")
    l_2<h0> getPaymentProofInfo(@i_2("X-Incode-Hardware-Id") String hardwareId);
    @o_2("omni/start")
    l_2<h0> startSession(@s.a0.a f0 requestBody);
    @o_2("omni/workflow/process/node")
    l_2<h0> processWorkflowNode(@i_2("X-Incode-Hardware-Id") String hardwareId);
    @o_2("omni/interview-events/single")
    l_2<h0> addInterviewEvent(@i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody);
    @f_2("omni/flow/get-all")
    l_2<h0> getAllFlows(@i_2("X-Incode-Hardware-Id") String hardwareId);
    @o_2("omni/1to1/identify")
    l_2<h0> identifyOneToOne(@s.a0.a f0 requestBody);
    @o_2("omni/process/watchlist")
    l_2<h0> processWatchlist(@i_2("X-Incode-Hardware-Id") String hardwareId);
    @o_2("omni/videoselfie/compare-id/encrypted")
    l_2<h0> compareVideoSelfieIdEncrypted(@i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody);
    @f_2("omni/get/face-template")
    l_2<h0> getFaceTemplate(@i_2("X-Incode-Hardware-Id") String hardwareId, @t_2("type") String type, @t_2("origin") String origin, @t_2("id") String id);
    @o_2("omni/add/document/encrypted")
    l_2<h0> addEncryptedDocument(@i_2("X-Incode-Hardware-Id") String hardwareId, @t_2("type") String frontOrBack, @t_2("format") String jpgOrBase64, @t_2("title") String title, @s.a0.a f0 requestBody, @i_2("internal_request_id") int requestId);
    @f_2("omni/code/generate")
    l_2<h0> generateCode(@i_2("X-Incode-Hardware-Id") String hardwareId);
    @o_2("liveness-stat")
    l_2<h0> postLivenessStat(@i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody);
    /**
     * The prefix argument is sent under the regulationType key, not under a key named prefix.
     */
    @f_2("omni/consents")
    l_2<h0> getConsents(@i_2("X-Incode-Hardware-Id") String hardwareId, @t_2("regulationType") String prefix, @t_2("language") String language, @t_2("type") String type);
    @f_2("omni/workflow/current/node")
    l_2<h0> getCurrentWorkflowNode(@i_2("X-Incode-Hardware-Id") String hardwareId);
    @f_2("omni/get/medical-ocr-data")
    l_2<h0> getMedicalOcrData(@i_2("X-Incode-Hardware-Id") String hardwareId);
    @o_2
    l_2<h0> uploadFileWithRequestId(@y String url, @i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody, @i_2("internal_request_id") int requestId);
    @f_2("omni/finish-status")
    l_2<h0> getFinishStatus(@i_2("X-Incode-Hardware-Id") String hardwareId);
    @o_2("omni/add/phone")
    l_2<h0> addPhone(@i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody);
    /**
     * The id argument fills the {id} placeholder, so the annotation name must match it exactly.
     */
    @f_2("omni/flow/{id}")
    l_2<h0> getFlowById(@i_2("X-Incode-Hardware-Id") String hardwareId, @s_2("id") String id);
    @o_2("omni/add/face")
    l_2<h0> addFaceImage(@i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody);
    @f_2("omni/compare/otp")
    l_2<h0> compareOtp(@i_2("X-Incode-Hardware-Id") String hardwareId, @t_2("code") String code);
    @o_2("omni/process/imss")
    l_2<h0> processImss(@i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody);
    @f_2("omni/flow/onboarding")
    l_2<h0> getOnboardingFlow(@i_2("X-Incode-Hardware-Id") String hardwareId);
    @o_2("omni/add/name")
    l_2<h0> addName(@i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody);
    @f_2("omni/generateVideoSelfieUrl")
    l_2<h0> generateVideoSelfieUrl(@i_2("X-Incode-Hardware-Id") String hardwareId);
    @f_2("omni/get/score")
    l_2<h0> getScore(@i_2("X-Incode-Hardware-Id") String hardwareId);
    @f_2("omni/get/postprocess/isfinished")
    l_2<h0> isPostprocessFinished(@i_2("X-Incode-Hardware-Id") String hardwareId);
    /**
     * statId fills the {statId} placeholder. Renaming either side without the other breaks the
     * substitution.
     */
    @p_2("liveness-stat/{statId}")
    l_2<h0> updateLivenessStat(@i_2("X-Incode-Hardware-Id") String hardwareId, @s_2("statId") String statId, @s.a0.a f0 requestBody);
    @o_2("omni/process/payment-proof")
    l_2<h0> processPaymentProof(@i_2("X-Incode-Hardware-Id") String hardwareId);
    /**
     * This is the only call whose result wraps h0 in s.t_2, so callers receive that wrapper rather
     * than a bare h0.
     */
    @o_2("omni/interview-events")
    l_2<s.t_2<h0>> postInterviewEvents(@i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody);
    /**
     * Unlike every other call here, this returns q_2 rather than l_2.
     */
    @f_2("omni/get/custom-fields")
    q_2<h0> getCustomFields(@i_2("X-Incode-Hardware-Id") String hardwareId);
    @o_2
    l_2<h0> uploadImageWithId(@y String url, @i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody);
    @o_2("omni/process/address")
    l_2<h0> processAddress(@i_2("X-Incode-Hardware-Id") String hardwareId);
    @o_2("omni/add/curp/v2")
    l_2<h0> addCurpV2(@i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody);
    @o_2
    l_2<h0> uploadMediaWithRequestId(@y String url, @i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody, @i_2("internal_request_id") int requestId);
    @f_2("omni/get/id-summary")
    l_2<h0> getIdSummary(@i_2("X-Incode-Hardware-Id") String hardwareId);
    @o_2("omni/validation-archive")
    l_2<h0> archiveValidation(@i_2("X-Incode-Hardware-Id") String hardwareId);
    @o_2("omni/add/email")
    l_2<h0> addEmail(@i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody);
    @o_2("omni/process/government-validation")
    l_2<h0> processGovernmentValidation(@i_2("X-Incode-Hardware-Id") String hardwareId);
    @o_2("omni/process/approve")
    l_2<h0> approveInterview(@i_2("X-Incode-Hardware-Id") String hardwareId, @t_2("interviewId") String interviewId);
    /**
     * Same annotation, url and body as patchUrl, but the declared result is Void instead of h0.
     */
    @p_2
    l_2<Void> patchUrlNoContent(@y String url, @s.a0.a f0 requestBody);
    @f_2
    l_2<h0> fetchFromUrl(@y String url, @i_2("X-Incode-Hardware-Id") String hardwareId);
    @o_2
    l_2<h0> uploadSideWithRequestId(@y String url, @i_2("X-Incode-Hardware-Id") String hardwareId, @s.a0.a f0 requestBody, @t_2("onlyFront") boolean single, @i_2("internal_request_id") int requestId);
}
