/*
 * There is a single constant, so Enum.valueOf with any other name throws IllegalArgumentException.
 */
package com.telrofen.welcome_sdk.data.remote.beans

/**
 * Kind of message a module shows, as the module settings name it (ModuleBean.fromModule reads it
 * by name); m is the kind a setting has when the reply leaves it out.
 */
enum class BeanKind {
    m
}
