/*
 * Immutable holder of two strings, template and templateId, built either directly or by parse from
 * an HTTP reply body. parse reads the whole body once as a JSON object and passes both fields to
 * the constructor, and neither field can change afterwards.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Face template stored for the session, for an id and origin.
 */
public final class CurpFormatter {
    private final String template;
    private final String templateId;

    public CurpFormatter(String template, String templateId) {
        this.template = template;
        this.templateId = templateId;
    }

    /**
     * Reads {"template", "templateId"}.
     */
    public static CurpFormatter parse(ResponseBody body) throws IOException, JSONException {
        JSONObject json = new JSONObject(body.string());
        // A key the reply lacks becomes null instead of an exception, so callers must check both
        // getters.
        return new CurpFormatter(json.optString("template", null), json.optString("templateId", null));
    }

    public String getTemplate() {
        return template;
    }

    public String getTemplateId() {
        return templateId;
    }
}
