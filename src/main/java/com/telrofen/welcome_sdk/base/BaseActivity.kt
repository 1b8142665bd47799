package com.telrofen.welcome_sdk.base

/** The fragment-stack host screen, under the name its Kotlin callers use. */
typealias BaseActivity = HostActivity
