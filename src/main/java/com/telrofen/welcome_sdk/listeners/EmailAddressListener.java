package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.results.EmailAddressResult;

/**
 * To receive the result of email address insertion, you need to pass an instance of this
 * interface when you call {@link IncodeWelcome#addEmail()}.
 * <p>
 * onAddEmailCompleted() will return the {@link EmailAddressResult result}.
 */
@Keep
public interface EmailAddressListener extends BaseListener {
    /**
     * Callback from {@link IncodeWelcome#addEmail()} when email address is inserted.
     *
     * @param emailAddressResult The {@link EmailAddressResult result}.
     */
    void onAddEmailCompleted(EmailAddressResult emailAddressResult);
}
