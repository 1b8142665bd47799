/*
 * Declares the whole session-state contract: getter and setter pairs for the user's personal and
 * document fields, status flags (registered, complete, enabled, liveness, face match, login), file
 * locations for captured images, ID scan results, the region, and the local and remote
 * configuration. Face data is read asynchronously as RxJava Maybe values, while everything else is
 * synchronous. ID types are stored and looked up by IdCategory. Implementers decide how and where
 * values persist; the only behaviour defined here is the static getClientId.
 */
package com.telrofen.welcome_sdk.data.local;

import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.data.remote.beans.FlowConfig;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;

import io.reactivex.Maybe;

import java.io.File;
import java.util.List;

public interface SessionStore {
    void setSessionConfig(final SessionConfig sessionConfig);

    void setReferenceId(final String s);

    void setIdTypeForCategory(final IdScan.IdType idType, final IdCategory idCategory);

    File getFrontImageFile();

    File getBackImageFile();

    SessionConfig getSessionConfig();

    void setRegistrationUrl(final String s);

    void setFrontImagePath(final String s);

    void setBackImagePath(final String s);

    void setRegistered(final boolean b);

    void setSelfiePath(final String s);

    boolean isRegistered();

    void setFaceMatched(final boolean b);

    void setCallbackUrl(final String s);

    void setLocale(final String s);

    File getSelfieFile();

    String getSessionId();

    void setEnabled(final boolean b);

    void setOrderId(final String s);

    void setFirstName(final String s);

    IdScanResult getIdScanResult();

    void setRegion(final Region region);

    void setMiddleName(final String s);

    void setNationality(final String s);

    String getUserId();

    String getCallbackUrl();

    String getLanguage();

    void setDateOfBirth(final String s);

    void addFace(final FaceInfo faceInfo);

    /**
     * Takes the same IdCategory key that setIdTypeForCategory and saveIdType accept.
     */
    IdScan.IdType findIdType(final IdCategory idCategory);

    String getDocumentNumber();

    Region getRegion();

    void setEmail(final String email);

    String getFirstName();

    boolean isFaceMatched();

    String getNationality();

    /**
     * The cached result has its own getter and setter, separate from getIdScanResult and
     * setIdScanResult, and the back side has a setter of its own as well.
     */
    IdScanResult getCachedIdScanResult();

    void setComplete(final boolean b);

    void setToken(final String s);

    /**
     * A Maybe emits one value, completes empty, or fails, so callers must handle empty completion
     * as well as a list.
     */
    Maybe<List<FaceInfo>> getFaces();

    String getBirthDate();

    String getInterviewId();

    String getPhoneNumber();

    String getEmail();

    void setInterviewId(final String s);

    void setStatus(final String s);

    FlowConfig getRemoteConfig();

    CommonConfig getCommonConfig();

    void setName(final String s);

    String getCountryCode();

    void setCommonConfig(final CommonConfig commonConfig);

    void setSurname(final String s);

    void setCountryCodeValue(final String s);

    /**
     * The annotation makes compilers warn at call sites; setIdType takes the typed IdScan.IdType
     * instead of a name.
     */
    @Deprecated
    void setIdTypeName(final String s);

    void setIdScanResult(final IdScanResult idScanResult);

    void setCachedIdScanResult(final IdScanResult idScanResult);

    void setTransactionId(final String id);

    void setRemoteConfig(final FlowConfig remoteConfig);

    String getLastError();

    void setLastError(final String lastError);

    boolean isEnabled();

    void removeFace(final String s);

    void setIdType(final IdScan.IdType idType);

    void setFaces(final List<FaceInfo> list);

    boolean isComplete();

    void setAddress(final String address);

    /**
     * Same contract as getFaces, narrowed to the faces that carry the given tag.
     */
    Maybe<List<FaceInfo>> getFacesByTag(final String s);

    void setStored(final boolean b);

    void setSuffix(final String s);

    void setVerified(final boolean verified);

    void setLastName(final String s);

    // Members the implementers add to the ones above.

    void saveIdType(final IdScan.IdType idType, final IdCategory idCategory);

    void setBirthDate(final String s);

    boolean isLivenessPassed();

    void setLivenessPassed(final boolean b);

    void setUserId(final String s);

    void setPhoneNumber(final String s);

    void setStoredString(final String s);

    void setExtraString(final String s);

    /**
     * The root and image directories come from the implementer; the image getters return File
     * objects whose existence this contract does not state.
     */
    File getRootDirectory();

    File getImageDirectory();

    void setLoggedIn(final boolean b);

    boolean isLoggedIn();

    void setCurrentModule(final String s);

    void setCompleteFlag(final boolean b);

    void setExternalId(final String s);

    void setFullName(final String s);

    void setGender(final String s);

    void setDocumentNumber(final String s);

    void setExpirationDate(final String s);

    void setIssueDate(final String s);

    void setIssuingCountry(final String s);

    void setCurp(final String s);

    void setCic(final String s);

    void setCicValue(final String s);

    void setExtendedValue(final String s);

    void setBackIdScanResult(final IdScanResult idScanResult);

    /** The client the SDK works for: the API key the host set it up with. */
    static String getClientId() {
        // A static interface method: it is called as SessionStore.getClientId(), and implementers
        // do not inherit it. It reads IncodeWelcome.getInstance() on every call rather than
        // storing the value.
        return IncodeWelcome.getInstance().getApiKey();
    }
}
