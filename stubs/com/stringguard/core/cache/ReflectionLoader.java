// Stand-in for the string-guard runtime's reflection cache (com.stringguard.core.cache, not
// served): a plain holder of the method cache, and class look-ups that return null, because the
// table they would read is hidden.
package com.stringguard.core.cache;

import java.util.HashMap;

public final class ReflectionLoader {
    public static final HashMap<Integer, Object> methodCache = new HashMap<>();

    public static Object loadClass(int id, int length, char key) {
        return null;
    }
}
