/*
 * The constant names double as request keys and as file names, so renaming a constant changes
 * both; croppedFrontID, for example, is saved as croppedFrontID.png.
 */
package com.telrofen.welcome_sdk.data;

/**
 * Images the backend keeps for a session. The constant names are the keys of the get-images
 * request and reply.
 */
public enum ImageType {
    croppedFrontID,
    croppedBackID,
    croppedIDFace;

    /**
     * Name of the file the image is saved under in the session's image folder.
     */
    public static String getImagePath(ImageType type) {
        // A null type gives a null path rather than throwing.
        return type == null ? null : type.name() + ".png";
    }
}
