/*
 * Reports success only when scanStatus converts to zero, so a null status gives false.
 */
package com.telrofen.welcome_sdk.results

fun IdScanResult.isSuccessful(): Boolean = scanStatus?.toInt() == 0
