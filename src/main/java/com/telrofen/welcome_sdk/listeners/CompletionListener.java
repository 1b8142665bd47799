/*
 * Callback interface whose one method, onCompleted, takes no arguments and returns nothing.
 */
package com.telrofen.welcome_sdk.listeners;

public interface CompletionListener {
    void onCompleted();
}
