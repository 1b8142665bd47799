/*
 * Holds a result of type T with its Rect bounds and an extra value of type S. The three factories
 * fill different parts: empty leaves all fields null, withExtra sets only extra, and of sets all
 * three. Every field is public and can still be changed after creation.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie;

import android.graphics.Rect;

public class FaceResult<T, S> {
    public Rect bounds;


    public S extra;


    private static int sCounterA = 0;
    private static int sCounterB = 1;

    public T value;

    public static FaceResult empty() {
        FaceResult faceResult = new FaceResult<>();
        int i = sCounterB + 47;
        sCounterA = i % 128;
        int i2 = i % 2;
        return faceResult;
    }

    public static <T, S> FaceResult<T, S> withExtra(S extra) {
        FaceResult<T, S> faceResult = new FaceResult();
        faceResult.extra = extra;
        int i = sCounterB + 115;
        sCounterA = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return faceResult;
    }

    public static <T, S> FaceResult<T, S> of(T t, Rect rect, S extra) {
        FaceResult<T, S> faceResult = new FaceResult();
        faceResult.value = t;
        faceResult.bounds = rect;
        faceResult.extra = extra;
        int i = sCounterA + 111;
        sCounterB = i % 128;
        int i2 = i % 2;
        return faceResult;
    }
}
