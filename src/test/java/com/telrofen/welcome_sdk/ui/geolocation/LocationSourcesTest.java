/*
 * Exercises LocationProvider against the HMS fused location client, whose mock location drives
 * both the last-location broadcaster and the update callbacks once the main looper is idled. A
 * third case builds the SDK, subscribes to its address updates and starts the address resolver
 * with no location source, expecting a single LOCATING update. tearDown clears the mock so no
 * location carries into the next test.
 */
package com.telrofen.welcome_sdk.ui.geolocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.location.Location;
import android.os.Looper;

import com.huawei.hms.location.LocationServices;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.ui.geolocation.callback.Broadcaster;
import com.telrofen.welcome_sdk.ui.geolocation.callback.LocationCallback2;
import com.telrofen.welcome_sdk.ui.geolocation.listener.LocationProvider;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.observers.TestObserver;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Where the geolocation screen's location comes from: the HMS source hands on the device's last
 * location and each later fix, and with no location service at all the address lookup reports at
 * once that it has to wait for a location (the screen then offers to go on without one).
 */
@RunWith(RobolectricTestRunner.class)
public class LocationSourcesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        LocationServices.getFusedLocationProviderClient(app).setMockLocation(null);
    }

    @Test
    public void theHmsSourceHandsOnTheLastLocationAndEachUpdate() {
        Location last = new Location("hms");
        last.setLatitude(19.43);
        last.setLongitude(-99.13);
        // The mock is set before the provider asks for its last location, so that request finds
        // it.
        LocationServices.getFusedLocationProviderClient(app).setMockLocation(last);
        LocationProvider source = new LocationProvider(app);

        List<Location> heard = new ArrayList<>();
        Broadcaster<Location> lastLocation = source.getLastLocation();
        lastLocation.addListener(heard::add);
        source.requestLocationUpdates(heard::add, Looper.getMainLooper());
        // Delivery is posted to the main looper; nothing arrives until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // Both the broadcaster listener and the update callback add to the same list, and the
        // single expected entry is the very same last object.
        assertEquals(1, heard.size());
        assertSame(last, heard.get(0));

        Location next = new Location("hms");
        next.setLatitude(20.67);
        // Changing the mock counts as a new fix and reaches the update callback as the second
        // entry.
        LocationServices.getFusedLocationProviderClient(app).setMockLocation(next);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, heard.size());
        assertSame(next, heard.get(1));
    }

    @Test
    public void aCallbackRequestedTwiceHearsEachFixOnce() {
        LocationProvider source = new LocationProvider(app);
        List<Location> heard = new ArrayList<>();
        LocationCallback2 callback = heard::add;
        source.requestLocationUpdates(callback, Looper.getMainLooper());
        // The same callback registered twice must not be called twice per fix.
        source.requestLocationUpdates(callback, Looper.getMainLooper());

        LocationServices.getFusedLocationProviderClient(app).setMockLocation(new Location("hms"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, heard.size());
    }

    @Test
    public void withoutALocationServiceTheLookupWaitsForALocation() {
        IncodeWelcome welcome = new IncodeWelcome.Builder(app, "http://127.0.0.1:8080/", "key").build();
        // Subscribed before start so that the update emitted during start is captured.
        TestObserver<AddressUpdate> updates = welcome.getAddressUpdates().test();
        // Null as the second argument is the case without a location service; the LOCATING update
        // is expected synchronously within start.
        new LocationAddressResolver(app, null).start();
        updates.assertValueCount(1);
        assertEquals(AddressUpdate.AddressUpdateType.LOCATING, updates.values().get(0).getType());
    }
}
