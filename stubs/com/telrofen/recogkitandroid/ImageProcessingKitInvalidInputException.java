// Stand-in for the native face/ID kit (com.telrofen.recogkitandroid), which is not served
// anywhere: no native library is loaded and nothing is recognised.
package com.telrofen.recogkitandroid;

public class ImageProcessingKitInvalidInputException extends Exception {
    public ImageProcessingKitInvalidInputException(String message) {
        super(message);
    }
}
