/*
 * Names every kind of document the SDK captures, and derives from the constant's name alone the
 * file names its images are stored under and the type string sent with an upload. Only the PDF
 * check depends on the kind itself.
 */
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
        // Lowercased with Locale.US so the name does not change with the device language: FRONT_ID
        // gives front_id.jpg, and getRoundedImageFilename gives front_id_rounded.png.
        return name().toLowerCase(Locale.US) + ".jpg";
    }

    public String getRoundedImageFilename() {
        return name().toLowerCase(Locale.US) + "_rounded.png";
    }

    /**
     * The name an upload of this kind is sent under (the type value of the upload request).
     */
    public String getDocumentTypeString() {
        return name().toLowerCase(Locale.US);
    }

    /**
     * The subtype an upload of this kind is sent under: the id the caller gives for it.
     */
    public String getSubtypeString(String id) {
        // The constant plays no part here; the id comes back unchanged, null included.
        return id;
    }

    /**
     * Whether a PDF file can stand for this kind: the paper documents (the kinds the document
     * source chooser takes) can, the ID sides, the passport and the signature cannot.
     */
    public boolean isPdfSupported() {
        switch (this) {
            case ADDRESS_STATEMENT:
            case PAYMENT_PROOF:
            case MEDICAL_DOC:
            case OTHER_DOCUMENT_1:
            case OTHER_DOCUMENT_2:
            case OTHER_DOCUMENT_3:
                return true;
            default:
                return false;
        }
    }
}
