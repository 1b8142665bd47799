/*
 * Pairs an Event with an optional, nullable map of event data.
 */
package com.telrofen.welcome_sdk.results

import com.telrofen.welcome_sdk.data.Event

data class EventResult(val event: Event, val eventData: HashMap<String, Any>?)
