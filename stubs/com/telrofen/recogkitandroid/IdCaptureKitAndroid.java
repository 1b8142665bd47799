// Stand-in for the native face/ID kit (com.telrofen.recogkitandroid), which is not served
// anywhere: no native library is loaded and nothing is recognised.
package com.telrofen.recogkitandroid;

import android.graphics.Bitmap;
import android.graphics.Point;

import java.util.HashMap;

/** ID-card classifier: class score, quality, side, outline and barcodes of a frame. */
public class IdCaptureKitAndroid extends NativeKit {
    public IdCaptureKitAndroid(String modelPath) throws RecogKitInitException {
        super(modelPath);
    }

    public Result captureId(Bitmap frame, Boolean first, Boolean detectBarcodes)
            throws RecogKitInvalidInputException, RecogKitProcessException {
        throw new RecogKitProcessException(NOT_AVAILABLE);
    }

    public static class Result {
        public float cls;
        public float blur;
        public float glare;
        public String side;
        public Point[] quad;
        public HashMap<String, Barcode> barcodes = new HashMap<>();
    }

    public static class Barcode {
        public String status;
        public Point[] quad;
    }
}
