// Stand-in for Huawei location (com.huawei.hms.location, not served by any registry).
package com.huawei.hms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
