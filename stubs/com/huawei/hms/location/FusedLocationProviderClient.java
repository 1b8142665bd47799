// Stand-in for Huawei location (com.huawei.hms.location, not served by any registry). There is no
// device here: the client has no location until one is set with setMockLocation, which also
// hands it to every callback registered for updates, on that callback's looper.
package com.huawei.hms.location;

import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hmf.tasks.Task;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    private static Location mockLocation;
    private static final Map<LocationCallback, Looper> callbacks = new LinkedHashMap<>();

    FusedLocationProviderClient() {
    }

    public Task<Location> getLastLocation() {
        synchronized (callbacks) {
            return new Task<>(mockLocation);
        }
    }

    /**
     * The request's interval and priority are ignored here.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        synchronized (callbacks) {
            callbacks.put(callback, looper);
        }
        return new Task<>(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        synchronized (callbacks) {
            callbacks.remove(callback);
        }
        return new Task<>(null);
    }

    /**
     * Sends the fix straight to every registered callback; Huawei's client needs mock mode
     * switched on first with setMockMode.
     */
    public Task<Void> setMockLocation(Location location) {
        Map<LocationCallback, Looper> targets;
        synchronized (callbacks) {
            mockLocation = location;
            targets = new LinkedHashMap<>(callbacks);
        }
        for (Map.Entry<LocationCallback, Looper> entry : targets.entrySet()) {
            LocationCallback callback = entry.getKey();
            LocationResult result = LocationResult.create(Collections.singletonList(location));
            new Handler(entry.getValue()).post(() -> callback.onLocationResult(result));
        }
        return new Task<>(null);
    }
}
