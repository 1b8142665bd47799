/*
 * Base of every onboarding step. It keeps the step's Modules value and offers rule helpers that
 * subclasses call from verifyConfiguration. The helpers compare positions with indexOf, which
 * finds only the first occurrence, so a module listed twice is judged by its first place.
 */
package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.modules.errors.ModuleDescriptor

/**
 * One step of an onboarding flow. Before the flow starts, each module checks its place in the
 * flow's list of modules and throws ModuleDescriptor when the order breaks one of its rules.
 */
abstract class BaseModule(val module: Modules) {

    /**
     * Checks this module's place in the flow; a module with no rules accepts any place.
     */
    open fun verifyConfiguration(modules: List<@JvmSuppressWildcards Modules>) {
    }

    /** This module must not come after [other] when both are in the flow. */
    protected fun verifyNotAfter(modules: List<Modules>, other: Modules) {
        val otherIndex = modules.indexOf(other)
        // An absent other gives -1 and passes. For example, in [SELFIE, APPROVE, ID] with this
        // module ID and other APPROVE, 2 > 1, so it throws.
        if (otherIndex >= 0 && modules.indexOf(module) > otherIndex) {
            throw ModuleDescriptor(module)
        }
    }

    /** Modules that add or process data run before the approval. */
    protected fun verifyAddAndProcessDataNotAfterApprove(modules: List<Modules>) {
        verifyNotAfter(modules, Modules.APPROVE)
    }

    /** [other] must be in the flow, before this module. */
    protected fun verifyIfAfter(modules: List<Modules>, other: Modules) {
        if (!isAfter(modules, other)) {
            throw ModuleDescriptor(module)
        }
    }

    /** [first] or [second] must be in the flow, before this module. */
    protected fun verifyIfAfterEither(modules: List<Modules>, first: Modules, second: Modules) {
        if (!isAfter(modules, first) && !isAfter(modules, second)) {
            throw ModuleDescriptor(module)
        }
    }

    /** [other] must not be in the same flow as this module. */
    protected fun verifyNotTogether(modules: List<Modules>, other: Modules) {
        // Only presence counts here, whatever the order.
        if (modules.contains(other)) {
            throw ModuleDescriptor(module)
        }
    }

    private fun isAfter(modules: List<Modules>, other: Modules): Boolean {
        val otherIndex = modules.indexOf(other)
        // False when other is absent. If this module is absent, its index is -1, which also gives
        // false.
        return otherIndex >= 0 && otherIndex < modules.indexOf(module)
    }
}
