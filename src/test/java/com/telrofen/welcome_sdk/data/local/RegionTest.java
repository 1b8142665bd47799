/*
 * Checks the two forms of Region.findByIsoCode, which looks up a region in a list by ISO code.
 * Without a fallback it returns null on no match. With a fallback it returns that fallback.
 * Region's static counters are written back before each test so every test starts from the same
 * values.
 */
package com.telrofen.welcome_sdk.data.local;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class RegionTest {

    private final Region mexico = new Region("Mexico", "MX", "");
    private final Region spain = new Region("Spain", "ES", "");
    private final List<Region> regions = Arrays.asList(mexico, spain);

    @Before
    public void resetCounters() throws Exception {
        // The step counters start as they do when the program loads.
        setCounter("counter", 0);
        setCounter("nextIndex", 1);
        setCounter("state", 0);
        setCounter("tick", 1);
    }

    /**
     * Sets a private static int of Region by reflection. A renamed field fails the setup with
     * NoSuchFieldException.
     */
    private static void setCounter(String name, int value) throws Exception {
        Field field = Region.class.getDeclaredField(name);
        field.setAccessible(true);
        field.setInt(null, value);
    }

    @Test
    public void findsTheRegionByItsExactIsoCodeOrFallsBack() {
        assertSame(spain, Region.findByIsoCode(regions, "ES"));
        // Matching is case-sensitive, so "es" does not find the ES region.
        assertNull(Region.findByIsoCode(regions, "es"));
        // A match wins over the fallback.
        assertSame(mexico, Region.findByIsoCode(regions, "MX", spain));
        // The list has no US region, so the fallback object itself comes back.
        assertSame(spain, Region.findByIsoCode(regions, "US", spain));
    }
}
