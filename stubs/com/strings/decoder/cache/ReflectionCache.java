// Stand-in for the string-guard runtime's reflection cache (com.strings.decoder.cache, not served):
// a plain holder of its method caches, and class look-ups that return null, because the table they
// would read is hidden.
package com.strings.decoder.cache;

import java.util.HashMap;

public final class ReflectionCache {
    public static final HashMap<Integer, Object> methods = new HashMap<>();
    public static final HashMap<Integer, Object> methodCache = new HashMap<>();

    public static Object loadClass(int id, int length, char key) {
        return null;
    }
}
