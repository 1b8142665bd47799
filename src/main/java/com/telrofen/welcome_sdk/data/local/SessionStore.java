package com.telrofen.welcome_sdk.data.local;

import com.telrofen.welcome_sdk.CommonConfig;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.SessionConfig;
import com.telrofen.welcome_sdk.data.remote.beans.FlowConfig;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.results.IdScanResult;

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

    IdScan.IdType findIdType(final IdCategory idCategory);

    String getDocumentNumber();

    Region getRegion();

    void setEmail(final String email);

    String getFirstName();

    boolean isFaceMatched();

    String getNationality();

    IdScanResult getCachedIdScanResult();

    void setComplete(final boolean b);

    void setToken(final String s);

    j.d.i_2<List<FaceInfo>> getFaces();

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

    j.d.i_2<List<FaceInfo>> getFacesByTag(final String s);

    void setStored(final boolean b);

    void setSuffix(final String s);

    void setVerified(final boolean verified);

    void setLastName(final String s);
}
