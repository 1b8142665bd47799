// Stand-in for the native face/ID kit (com.telrofen.recogkitandroid), which is not served
// anywhere: no native library is loaded and nothing is recognised.
package com.telrofen.recogkitandroid;

import android.graphics.PointF;

/** A face that a detector found: head angles, bounds, landmarks and eye openness. */
public class Face {
    public float yaw;
    public float roll;
    public Rect rect = new Rect();
    /** Null when the landmark was not found. */
    public PointF rightEye;
    public PointF leftEye;
    public PointF rightMouth;
    public PointF leftMouth;
    public PointF bottomMouth;
    public float rightEyeOpenProbability;
    public float leftEyeOpenProbability;

    public static class Rect {
        public float x;
        public float y;
        public float width;
        public float height;
    }
}
