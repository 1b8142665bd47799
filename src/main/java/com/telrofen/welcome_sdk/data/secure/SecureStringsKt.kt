@file:JvmName("KeySource")

package com.telrofen.welcome_sdk.data.secure

import android.content.Context

/**
 * Set by loadStrings; calling getString first throws UninitializedPropertyAccessException.
 */
private lateinit var strings: Array<String>

/**
 * An index outside the loaded lines throws ArrayIndexOutOfBoundsException.
 */
fun getString(i: Int): String {
    return strings[i]
}

fun loadStrings(context: Context, assetName: String) {
    strings = AssetStringDecoder.loadLines(context, assetName)
}
