/*
 * Holds a NameView and returns it on request.
 */
package com.telrofen.welcome_sdk.ui.name

class NameViewHolder(private val view: NameView) {

    fun nameView(): NameView = view
}
