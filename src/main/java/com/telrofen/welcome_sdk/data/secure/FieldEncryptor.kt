package com.telrofen.welcome_sdk.data.secure

import android.app.Application

/**
 * Encrypts stored fields with the keys of the given SecureCodec; the SDK graph provides one per
 * application.
 */
class FieldEncryptor(val application: Application, val codec: SecureCodec)
