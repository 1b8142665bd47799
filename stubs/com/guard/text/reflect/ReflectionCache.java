// Stand-in for the string-guard runtime's reflection cache (com.guard.text.reflect, not served): a
// plain holder of the method cache, and class look-ups that return null, because the table they
// would read is hidden.
package com.guard.text.reflect;

import java.util.HashMap;

public final class ReflectionCache {
    public static final HashMap<Integer, Object> cache = new HashMap<>();

    public static Object loadClass(int id, int length, char key) {
        return null;
    }
}
