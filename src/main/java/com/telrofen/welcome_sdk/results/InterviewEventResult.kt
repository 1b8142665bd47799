/*
 * Holds one named event with optional module, screen, payload and timestamp values.
 */
package com.telrofen.welcome_sdk.results

data class InterviewEventResult(
    val eventName: String,
    val moduleName: String?,
    val screenName: String?,
    val payload: Map<String, Any>?,
    val eventTimeStamp: Long?
)
