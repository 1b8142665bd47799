/*
 * An immutable pair of a face template string and a confidence score, set once in the constructor
 * and read through getters; no range is checked on the confidence.
 */
package com.telrofen.welcome_sdk.data;

/**
 * A face template with the confidence the recognition kit gave when matching it.
 */
public final class RecognitionFaceInfo {
    private final String template;
    private final float predictionConfidence;

    public RecognitionFaceInfo(String template, float predictionConfidence) {
        this.template = template;
        this.predictionConfidence = predictionConfidence;
    }

    public String getTemplate() {
        return template;
    }

    public float getPredictionConfidence() {
        return predictionConfidence;
    }
}
