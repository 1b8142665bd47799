/*
 * A random UUID created on the first read of deviceId and kept until the process ends, so each new
 * process gets a different id.
 */
package com.telrofen.welcome_sdk.data

import java.util.UUID

/**
 * Identifies this installation of the SDK towards the backend for the life of the process.
 */
object DeviceInfo {
    val deviceId: String by lazy { UUID.randomUUID().toString() }
}
