/*
 * Wraps a VideoSelfieView in a read-only presenter property set at construction.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie

internal class PresenterHolder(presenter: VideoSelfieView) {

    val presenter = presenter
}
