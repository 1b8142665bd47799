/*
 * The constants carry no data, so callers tell causes apart by identity alone; reordering them
 * changes only ordinal() and the order of values().
 */
package com.telrofen.welcome_sdk.data.local;

/**
 * Why a capture was refused on the device or the upload failed, carried by
 * WrappedLocalException.
 */
public enum LocalError {
    FRONT_ID,
    PASSPORT,
    DOCUMENT,
    DOCUMENT_REJECTED,
    UPLOAD_FAILED,
    FLAGGED
}
