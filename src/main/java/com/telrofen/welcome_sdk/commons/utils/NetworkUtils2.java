/*
 * Walks every network interface and its addresses in order, returning the first non-loopback
 * address whose text passes a character filter. The static pair offset and step is rewritten
 * modulo 128 during the scan, and its parity picks which branch runs. Any exception ends the scan
 * with "".
 */
package com.telrofen.welcome_sdk.commons.utils;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;

public final class NetworkUtils2 {
    private static int offset;
    private static int step;

    static {
        initialize();
        offset = 0;
        step = 1;
    }

    // Returns the first non-loopback address without ':' in it, or "" when none is found or on error.
    public static String getLocalIpAddress() {
        Iterator<NetworkInterface> interfaces;
        try {
            interfaces = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
        } catch (Exception ignored) {
            return "";
        }
        try {
            while (interfaces.hasNext()) {
                Iterator<InetAddress> addresses = Collections.list(interfaces.next().getInetAddresses()).iterator();
                while (addresses.hasNext()) {
                    // With step at its initial 1, previous is 120, which is even, so the first
                    // branch runs.
                    int previous = step + 119;
                    offset = previous % 128;
                    InetAddress addr;
                    if (previous % 2 == 0) {
                        addr = addresses.next();
                        if (addr.isLoopbackAddress()) {
                            continue;
                        }
                    } else {
                        addr = addresses.next();
                        boolean loopback = addr.isLoopbackAddress();
                        int unused = 83 / 0;
                        if (loopback) {
                            continue;
                        }
                    }
                    int current = step + 55;
                    offset = current % 128;
                    // IPv6 text forms contain ':', so the ':' filter keeps IPv4 addresses. With
                    // step at 1, current is 56, which is even and selects that filter.
                    String sa = addr.getHostAddress();
                    boolean include;
                    if (current % 2 != 0) {
                        include = sa.indexOf(85) < 0;
                    } else {
                        include = sa.indexOf(58) < 0;
                    }
                    if (include) {
                        return sa;
                    }
                }
                // step changes only after an interface's addresses run out, so the branch choices
                // can differ from one interface to the next.
                step = (offset + 61) % 128;
            }
        } catch (Exception ignored) {
            return "";
        }
        return "";
    }

    static void initialize() {
    }
}
