/*
 * Holds one template string immutably; the value is stored as given, with no check for null or
 * format.
 */
package com.telrofen.welcome_sdk.data;

/**
 * A face template computed from one detection, in the text form the backend takes.
 */
public final class TemplateModel {
    private final String template;

    public TemplateModel(String template) {
        this.template = template;
    }

    public String getTemplate() {
        return template;
    }
}
