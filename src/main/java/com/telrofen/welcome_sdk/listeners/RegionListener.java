/*
 * Callback pair: one method receives a list of Region values, the other a Throwable.
 */
package com.telrofen.welcome_sdk.listeners;

import com.telrofen.welcome_sdk.data.local.Region;

import java.util.List;

public interface RegionListener {
    void onRegionsReceived(List<Region> regions);

    void onError(Throwable t);
}
