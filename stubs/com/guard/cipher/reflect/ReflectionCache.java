// Stand-in for the string-guard runtime's method cache (com.guard.cipher.reflect, not served): the
// cache map, and a class look-up that finds nothing because the table it would read is hidden.
package com.guard.cipher.reflect;

import java.util.HashMap;
import java.util.Map;

public final class ReflectionCache {
    public static final Map<Integer, Object> cache = new HashMap<>();

    public static Object loadClass(int id, int length, char key) {
        return null;
    }
}
