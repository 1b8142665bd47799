package com.telrofen.welcome_sdk.commons.ui

/** The sheets that a HostActivity (BaseActivity) shows, under the name its Kotlin callers use. */
typealias BaseFragment<T> = BaseListenerSheet<T>
