/*
 * Holds a consent view router and returns it unchanged.
 */
package com.telrofen.welcome_sdk.ui.ml_consent

class RouterHolder(private val router: MachineLearningConsentView) {

    fun getRouter(): MachineLearningConsentView {
        return router
    }
}
