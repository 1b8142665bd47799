/*
 * Holds a SelfieView as its read-only state property and has no other behavior.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie

internal class SelfieStateHolder(val state: SelfieView)
