/*
 * Adapts a Huawei task success listener so that each successful result goes unchanged to a
 * Broadcaster through publish.
 */
package com.telrofen.welcome_sdk.ui.geolocation.listener;

import com.huawei.hmf.tasks.OnSuccessListener;
import com.telrofen.welcome_sdk.ui.geolocation.callback.Broadcaster;

public final class LocationSuccessListener implements OnSuccessListener {
    public final Broadcaster callback;

    public LocationSuccessListener(Broadcaster callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object location) {
        // The result arrives as a raw Object and is passed on with no cast or null check of its
        // own.
        callback.publish(location);
    }
}
