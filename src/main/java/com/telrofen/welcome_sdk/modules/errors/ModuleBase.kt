/*
 * Declares an open exception type that carries only a message.
 */
package com.telrofen.welcome_sdk.modules.errors

open class ModuleBase(message: String) : Exception(message)
