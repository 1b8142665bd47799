/*
 * Fans one value out to registered listeners: publish hands it synchronously to each listener in
 * the order they were added, and nothing is stored, so a listener added later never sees earlier
 * values.
 */
package com.telrofen.welcome_sdk.ui.geolocation.callback

class Broadcaster<T> {

    private val listeners = ArrayList<Listener<T>>()

    private fun dispatch(t: T) {
        val iterator = listeners.iterator()
        while (iterator.hasNext()) {
            val listener: Listener<T> = iterator.next()
            listener.onChanged(t)
        }
    }

    fun addListener(listener: Listener<T>) {
        listeners.add(listener)
    }

    fun publish(t: T) {
        dispatch(t)
    }

    interface Listener<T> {
        fun onChanged(t: T)
    }

}
