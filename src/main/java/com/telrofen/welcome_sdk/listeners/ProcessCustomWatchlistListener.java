package com.telrofen.welcome_sdk.listeners;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.results.CustomWatchlistResult;

/**
 * To receive the result of "Process Custom Watchlist" session, you need to pass an instance of this
 * interface when you call {@link IncodeWelcome#processCustomWatchlist()}.
 * <p>
 * onCustomWatchlistProcessed() will return the {@link CustomWatchlistResult result}.
 */
@Keep
public interface ProcessCustomWatchlistListener extends BaseListener {
    /**
     * Callback from {@link IncodeWelcome#processCustomWatchlist()} when custom watchlist is processed
     *
     * @param customWatchlistResult The {@link CustomWatchlistResult result}.
     */
    void onCustomWatchlistProcessed(CustomWatchlistResult customWatchlistResult);
}
