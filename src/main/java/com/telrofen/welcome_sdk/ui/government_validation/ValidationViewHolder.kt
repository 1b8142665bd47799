package com.telrofen.welcome_sdk.ui.government_validation

/**
 * Holds the view handed to the screen's injector.
 */
class ValidationViewHolder(val view: GovernmentValidationView)
