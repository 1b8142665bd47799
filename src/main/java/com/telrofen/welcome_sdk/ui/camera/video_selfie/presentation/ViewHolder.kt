/*
 * Holds the ReviewView given at construction and returns it unchanged.
 */
package com.telrofen.welcome_sdk.ui.camera.video_selfie.presentation

class ViewHolder(private val view: ReviewView) {
    fun getView() = view
}
