/*
 * Screen view with one added callback that receives the outcome of custom watchlist processing as
 * a CustomWatchlistResult.
 */
package com.telrofen.welcome_sdk.ui.custom_watchlist;

import com.telrofen.welcome_sdk.base.ScreenView;
import com.telrofen.welcome_sdk.results.CustomWatchlistResult;

public interface CustomWatchlistListener extends ScreenView {
  void onCustomWatchlistProcessed(CustomWatchlistResult result);
}
