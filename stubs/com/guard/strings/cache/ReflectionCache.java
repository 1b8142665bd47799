// Stand-in for the string-guard runtime's reflection cache (com.guard.strings.cache, not served): a
// plain holder of its method caches, and class look-ups that return null, because the table they
// would read is hidden.
package com.guard.strings.cache;

import java.util.HashMap;

public final class ReflectionCache {
    public static final HashMap<Integer, Object> methods = new HashMap<>();
    public static final HashMap<Integer, Object> methodCache = new HashMap<>();
    public static final HashMap<Integer, Object> cache = new HashMap<>();

    public static Object resolveClass(int id, int length, char key) {
        return null;
    }

    public static Object loadClass(int id, int length, char key) {
        return null;
    }

    public static Object forName(int id, int length, char key) {
        return null;
    }
}
