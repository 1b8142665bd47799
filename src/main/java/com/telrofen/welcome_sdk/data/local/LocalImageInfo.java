package com.telrofen.welcome_sdk.data.local;

/**
 * Details of an image taken on the device. The repository only names the type; no detail is
 * read yet.
 */
public final class LocalImageInfo {
}
