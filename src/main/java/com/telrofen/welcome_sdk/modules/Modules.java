/*
 * Enumerates the SDK's modules and screens, with a lookup from a name string back to its constant.
 */
package com.telrofen.welcome_sdk.modules;

import androidx.annotation.Keep;

/**
 * Every onboarding module and screen the SDK knows, under the name the server uses for it.
 */
@Keep
public enum Modules {
    INTRO,
    USER_CONSENT,
    ML_CONSENT,
    NAME_CAPTURE,
    PHONE,
    OTP,
    EMAIL,
    TUTORIAL_ID,
    ID_CAPTURE,
    ID,
    PASSPORT_SCAN,
    NFC_SCAN,
    QR_SCAN,
    SELFIE,
    FACE_MATCH,
    INE_VALIDATION,
    GOVT_VALIDATION,
    GEOLOCATION,
    INCODE_WATCHLIST,
    CUSTOM_WATCHLIST,
    EKYB,
    DOCUMENT_CAPTURE,
    ADDRESS,
    SIGNATURE,
    CURP_VALIDATION,
    CONFERENCE,
    VIDEO_ONBOARDING,
    ACCEPT_VIDEO_SELFIE,
    APPROVE,
    RESULTS;

    /**
     * The module with the given name, or null when the SDK has none by that name.
     */
    public static Modules fromString(String name) {
        for (Modules module : values()) {
            // The match is exact and case-sensitive, unlike the lookups in FaceMatchMode and
            // ConsentType. "SELFIE" gives SELFIE, but "selfie" gives null.
            if (module.name().equals(name)) {
                return module;
            }
        }
        return null;
    }

    /**
     * True only when fromString finds a constant. Null or an unknown name gives false.
     */
    public static boolean isSupported(String name) {
        return fromString(name) != null;
    }
}
