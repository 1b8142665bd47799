package com.telrofen.welcome_sdk.commons.ui

/** The sheets that a HostActivity shows, under the name its Kotlin callers use. */
typealias ScreenFragment<T> = BaseListenerSheet<T>
