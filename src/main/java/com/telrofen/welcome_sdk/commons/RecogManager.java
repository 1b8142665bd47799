/*
 * A plain holder for the face kits. The model loader creates one, sets each kit whose model it
 * could load, and hands it on. Readers such as the selfie face detector fetch a kit through its
 * getter and must treat null as not loaded. There is no constructor logic, so every kit starts
 * null and stays null until its setter runs.
 */
package com.telrofen.welcome_sdk.commons;

import com.telrofen.recogkitandroid.FacePadKitAndroid;
import com.telrofen.recogkitandroid.IdFaceDetectorKit;
import com.telrofen.recogkitandroid.MaskDetectorKitAndroid;
import com.telrofen.recogkitandroid.RecogKitAndroid;
import com.telrofen.recogkitandroid.SelfieFaceDetectorKit;

/**
 * Holds the face kits that the model loader built; a kit whose model could not be loaded stays
 * null.
 */
public class RecogManager {
    /**
     * Set by the loader only when the id-face model file exists on disk.
     */
    private IdFaceDetectorKit idFaceDetectorKit;
    /**
     * The selfie face detector reads this on every detect call and treats null as not operational.
     */
    private SelfieFaceDetectorKit selfieFaceDetectorKit;
    /**
     * Set only after the loader has made the three template sets of the recognition kit.
     */
    private RecogKitAndroid recogKitAndroid;
    /**
     * Needs both the full recognition kit and an existing PAD model file.
     */
    private FacePadKitAndroid facePadKitAndroid;
    /**
     * Needs both the full recognition kit and an existing mask model file.
     */
    private MaskDetectorKitAndroid maskDetectorKitAndroid;

    public void setIdFaceDetectorKit(IdFaceDetectorKit idFaceDetectorKit) {
        this.idFaceDetectorKit = idFaceDetectorKit;
    }

    public SelfieFaceDetectorKit getSelfieFaceDetectorKit() {
        return selfieFaceDetectorKit;
    }

    public void setSelfieFaceDetectorKit(SelfieFaceDetectorKit selfieFaceDetectorKit) {
        this.selfieFaceDetectorKit = selfieFaceDetectorKit;
    }

    public RecogKitAndroid getRecogKitAndroid() {
        return recogKitAndroid;
    }

    public void setRecogKitAndroid(RecogKitAndroid recogKitAndroid) {
        this.recogKitAndroid = recogKitAndroid;
    }

    public FacePadKitAndroid getFacePadKitAndroid() {
        return facePadKitAndroid;
    }

    public void setFacePadKitAndroid(FacePadKitAndroid facePadKitAndroid) {
        this.facePadKitAndroid = facePadKitAndroid;
    }

    public MaskDetectorKitAndroid getMaskDetectorKitAndroid() {
        return maskDetectorKitAndroid;
    }

    public void setMaskDetectorKitAndroid(MaskDetectorKitAndroid maskDetectorKitAndroid) {
        this.maskDetectorKitAndroid = maskDetectorKitAndroid;
    }
}
