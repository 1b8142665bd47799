package com.telrofen.welcome_sdk.ui.custom_watchlist

/**
 * Holds the view handed to the screen's injector.
 */
class ViewRef(val view: CustomWatchlistListener)
