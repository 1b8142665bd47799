/*
 * The four outcomes BaseResult.resultCode can hold; they carry no extra data.
 */
package com.telrofen.welcome_sdk.results

/**
 * How a module ended; every result carries one.
 */
enum class ResultCode {
    SUCCESS,
    ERROR,
    USER_CANCELLED,
    EMULATOR_DETECTED
}
