package com.telrofen.welcome_sdk.data.secure

import android.app.Application

/**
 * Each call makes a new instance, and no instance is shared.
 */
class EncryptorFactory {

    fun createConfig(): SecureCodec {
        return SecureCodec()
    }

    fun createFieldEncryptor(application: Application, codec: SecureCodec): FieldEncryptor {
        return FieldEncryptor(application, codec)
    }
}
