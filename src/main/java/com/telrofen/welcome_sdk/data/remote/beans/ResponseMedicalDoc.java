/*
 * Only checks the reply: the body is read once and parsed, so a body that is not a JSON object
 * throws JSONException. The parsed object is then dropped and an empty instance returned.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reply of the medical-document OCR call; no field of it is read by the SDK.
 */
public final class ResponseMedicalDoc {

    public ResponseMedicalDoc() {
    }

    /**
     * Checks that the body is a JSON object.
     */
    public static ResponseMedicalDoc parse(ResponseBody body) throws IOException, JSONException {
        new JSONObject(body.string());
        return new ResponseMedicalDoc();
    }
}
