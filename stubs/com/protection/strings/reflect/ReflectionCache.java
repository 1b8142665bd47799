// Stand-in for the string-guard runtime's reflection cache (com.protection.strings.reflect, not
// served): a plain holder of the method cache, and class look-ups that return null, because the
// table they would read is hidden.
package com.protection.strings.reflect;

import java.util.HashMap;

public final class ReflectionCache {
    public static final HashMap<Integer, Object> methods = new HashMap<>();

    public static Object loadClass(int id, int length, char key) {
        return null;
    }

    public static Object resolveClass(int id, int length, char key) {
        return null;
    }
}
