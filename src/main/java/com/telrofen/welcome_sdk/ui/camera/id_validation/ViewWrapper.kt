/*
 * Holds one ProcessIdData, set at construction, and returns it from getView.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation

class ViewWrapper(
    private val view: ProcessIdData
) {
    fun getView(): ProcessIdData {
        return view
    }
}
