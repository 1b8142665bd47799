/*
 * Wraps the recognition kit for face login. Templates are extracted from a DetectionData's bitmap
 * and followed face, stored faces are added to one named template set, and new templates are
 * matched against that set. Training, clearing and prediction all use the same set name. Kit
 * exceptions become null results, so callers check for null rather than catch.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.util.Pair;

import com.telrofen.recogkitandroid.RecogKitAndroid;
import com.telrofen.recogkitandroid.RecogKitInvalidInputException;
import com.telrofen.recogkitandroid.RecogKitProcessException;
import com.telrofen.welcome_sdk.data.RecognitionFaceInfo;
import com.telrofen.welcome_sdk.data.TemplateModel;
import com.telrofen.welcome_sdk.data.local.FaceInfo;

import java.util.List;

/**
 * Local face recognition (face login) over the recognition kit: templates of detected faces,
 * the set of known faces, and matches against it. A call the kit cannot serve gives null.
 */
public final class RecogKitUtils {
    /** The template set that holds the known faces of face login. */
    static final String RECOGNITION_SET = "recognition";
    /** The class of the face-recognition model module, bundled only with the full kit. */
    static final String FULL_KIT_MODEL = "com.telrofen.model_face_recognition.R";

    private RecogKitUtils() {
    }

    /** Whether the liveness, recognition and mask models are bundled. */
    public static boolean isFullRecogKitAvailable() {
        try {
            // Loading the class by name only tests presence; it throws when the model module is
            // not on the classpath.
            Class.forName(FULL_KIT_MODEL);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** The template of the detected face, or null without a face or a template. */
    public static TemplateModel getTemplateFromDetectionData(RecogKitAndroid kit, FaceProcessingUtils.DetectionData data) {
        String template = extractTemplate(kit, data);
        // A null template stays null, so no empty TemplateModel is ever made.
        return template == null ? null : new TemplateModel(template);
    }

    public static RecognitionFaceInfo getFaceInfoFromDetectionData(RecogKitAndroid kit, FaceProcessingUtils.DetectionData data) {
        String template = extractTemplate(kit, data);
        // Confidence starts at 0 here; predictFace later fills in the real value.
        return template == null ? null : new RecognitionFaceInfo(template, 0f);
    }

    /** The known face that matches the template best (its id) and the match confidence. */
    public static Pair<String, Float> predictFaceInfo(RecogKitAndroid kit, String template) {
        try {
            RecogKitAndroid.Prediction prediction = kit.predict(RECOGNITION_SET, template);
            return new Pair<>(prediction.id, prediction.confidence);
        } catch (RecogKitInvalidInputException | RecogKitProcessException e) {
            return null;
        }
    }

    /** The face info with the confidence of its best match, or null. */
    public static RecognitionFaceInfo predictFace(RecogKitAndroid kit, RecognitionFaceInfo faceInfo) {
        if (faceInfo == null) {
            return null;
        }
        Pair<String, Float> prediction = predictFaceInfo(kit, faceInfo.getTemplate());
        // A new object is returned with the same template and the match confidence, and the input
        // is left as it was.
        return prediction == null ? null : new RecognitionFaceInfo(faceInfo.getTemplate(), prediction.second);
    }

    /** Adds the stored faces (FaceInfo) to the set of known faces. */
    public static void trainRecogKitWithFaceInfos(RecogKitAndroid kit, List<?> faces) {
        for (Object item : faces) {
            // Every item must be a FaceInfo, or the cast throws ClassCastException.
            FaceInfo face = (FaceInfo) item;
            try {
                kit.addTemplate(RECOGNITION_SET, face.getTemplateId(), face.getFaceTemplate());
            } catch (RecogKitInvalidInputException e) {
                // The first face the kit rejects ends training. Later faces in the list are not
                // added, while earlier ones stay in the set.
                return;
            }
        }
    }

    public static void clearRecogKitRecognitionSet(RecogKitAndroid kit) {
        // Empties only the recognition set that face login uses.
        kit.clear(RECOGNITION_SET);
    }

    private static String extractTemplate(RecogKitAndroid kit, FaceProcessingUtils.DetectionData data) {
        // The kit needs the face region, so a frame with no followed face gives no template and
        // the kit is not called.
        if (data.face == null) {
            return null;
        }
        try {
            return kit.extractTemplate(data.bitmap, data.face);
        } catch (RecogKitInvalidInputException | RecogKitProcessException e) {
            return null;
        }
    }
}
