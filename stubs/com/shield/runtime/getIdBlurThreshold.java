// Stand-in for the string-guard runtime's cipher state (com.shield.runtime, not served): a plain
// holder of the fields its callers read and write; its key and round helpers do no work, because
// the tables they would use are hidden.
package com.shield.runtime;

public final class getIdBlurThreshold {
    public int values;
    public int leftHalf;
    public int valueOf;

    public static void shuffleKey(int[] keys) {
    }

    public static int mixHalf(int value) {
        return value;
    }
}
