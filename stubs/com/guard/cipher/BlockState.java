// Stand-in for the string-guard runtime's cipher state (com.guard.cipher, not served): a plain
// holder of the fields its callers read and write; its key and round helpers do no work, because
// the tables they would use are hidden.
package com.guard.cipher;

public final class BlockState {
    public int index;
    public int left;
    public int right;

    public static void permuteKeys(int[] keys) {
    }

    public static int mix(int value) {
        return value;
    }
}
