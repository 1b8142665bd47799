package com.telrofen.welcome_sdk.listeners;

/**
 * The common type of the listeners a host passes to the single-step SDK calls.
 */
public interface BaseListener {
}
