/*
 * Two fixed choices for which ID consent settings target; as enum constants they compare by
 * identity.
 */
package com.telrofen.welcome_sdk.data.remote.beans;

/**
 * Which ID a module's consent settings apply to.
 */
public enum ConsentOption {
    FIRST,
    SECOND
}
