package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.results.NameResult;

/**
 * To receive the result of name insertion, you need to pass an instance of this
 * interface when you call {@link IncodeWelcome#addName()}.
 * <p>
 * onAddNameCompleted() will return the {@link NameResult result}.
 */
@Keep
public interface NameListener extends BaseListener {
    /**
     * Callback from {@link IncodeWelcome#addName()} when name is inserted.
     *
     * @param nameResult The {@link NameResult result}.
     */
    void onAddNameCompleted(NameResult nameResult);
}
