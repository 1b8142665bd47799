package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.results.IdProcessResult;

/**
 * To receive result from {@link IncodeWelcome#idProcess(String, IdProcessListener)} call,
 * you need to pass instance of this interface when calling the method.
 * IdProcessListener interface provides onIdProcessed() callback method
 * that occurs when the processing finishes.
 */
@Keep
public interface IdProcessListener extends BaseListener {
    /**
     * Indicates that the processing has been finished.
     *
     * @param idProcessResult a {@code IdProcessResult} instance
     */
    void onIdProcessed(IdProcessResult idProcessResult);
}
