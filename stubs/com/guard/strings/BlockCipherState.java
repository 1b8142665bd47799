// Stand-in for the string-guard runtime's cipher state (com.guard.strings, not served): a plain
// holder of the fields its callers read and write; its key and round helpers do no work, because
// the tables they would use are hidden.
package com.guard.strings;

public final class BlockCipherState {
    public int index;
    public int left;
    public int right;

    public static void swapKey(int[] keys) {
    }

    public static int mix(int value) {
        return value;
    }
}
