/*
 * Wraps a ReferredPresenter and hands it back unchanged through the read-only view property.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation

class ReferredDataProvider(
        private val presenter: ReferredPresenter,
) {
    val view: ReferredPresenter get() = presenter
}
