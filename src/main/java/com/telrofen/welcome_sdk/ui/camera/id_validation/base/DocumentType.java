package com.telrofen.welcome_sdk.ui.camera.id_validation.base;

import java.util.Locale;

/**
 * The kinds of document a capture can be for. Each has the names of the files its capture is
 * saved under: the photo as taken, and the copy with rounded corners shown on the review screen.
 */
public enum DocumentType {
    NONE,
    FRONT_ID,
    BACK_ID,
    PASSPORT,
    ADDRESS_STATEMENT,
    PAYMENT_PROOF,
    MEDICAL_DOC,
    SIGNATURE,
    OTHER_DOCUMENT_1,
    OTHER_DOCUMENT_2,
    OTHER_DOCUMENT_3;

    public String getImageFilename() {
        return name().toLowerCase(Locale.US) + ".jpg";
    }

    public String getRoundedImageFilename() {
        return name().toLowerCase(Locale.US) + "_rounded.png";
    }
}
