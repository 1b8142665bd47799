/*
 * IncodeWelcome passes the current IdScan's category on to the back-side screens it opens.
 */
package com.telrofen.welcome_sdk;

/**
 * Which of the user's identity documents a scan is for: the first ID or a second one.
 */
public enum IdCategory {
    FIRST,
    SECOND
}
