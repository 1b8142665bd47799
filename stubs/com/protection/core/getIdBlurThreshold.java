// Stand-in for the string-guard runtime's cipher state (com.protection.core, not served): a plain
// holder of the fields its callers read and write; its key and round helpers do no work, because
// the tables they would use are hidden.
package com.protection.core;

public final class getIdBlurThreshold {
    public int values;
    public int $values;
    public int valueOf;

    public static void permuteKeys(int[] keys) {
    }

    public static int roundFunction(int value) {
        return value;
    }
}
