/*
 * Contract for filling an existing CustomWatchlistActivity's dependencies in one call.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist;

public interface CustomWatchlistActivityMembersInjector {
  void injectMembers(CustomWatchlistActivity activity);
}
