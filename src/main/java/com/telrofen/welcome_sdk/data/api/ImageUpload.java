/*
 * A holder with no instances; Type has no constants, so null is the only value a Type variable can
 * hold.
 */
package com.telrofen.welcome_sdk.data.api;

/**
 * Kinds of uploaded image. The repository only names the type; no kind is used yet.
 */
public final class ImageUpload {

    private ImageUpload() {
    }

    public enum Type {
    }
}
