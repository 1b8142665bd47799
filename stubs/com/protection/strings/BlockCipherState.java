// Stand-in for the string-guard runtime's cipher state (com.protection.strings, not served): a
// plain holder of the fields its callers read and write; its key and round helpers do no work,
// because the tables they would use are hidden.
package com.protection.strings;

public final class BlockCipherState {
    public int index;
    public int left;
    public int right;

    public static void reverseKeys(int[] keys) {
    }

    public static int roundFunction(int value) {
        return value;
    }

    public static void mixKeys(int[] keys) {
    }
}
