/*
 * Fixes the module type to CUSTOM_WATCHLIST and overrides no BaseModule behavior.
 */
package com.telrofen.welcome_sdk.modules;

public final class CustomWatchlistModule extends BaseModule {

    public CustomWatchlistModule() {
        super(Modules.CUSTOM_WATCHLIST);
    }
}
