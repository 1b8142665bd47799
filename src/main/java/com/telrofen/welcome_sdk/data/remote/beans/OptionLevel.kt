/*
 * With one constant, valueOf on any other name throws IllegalArgumentException.
 */
package com.telrofen.welcome_sdk.data.remote.beans

/**
 * Level of a module option in the module settings (ModuleBean.fromModule reads it by name); o is
 * the level a setting has when the reply leaves it out.
 */
enum class OptionLevel {
    o
}
