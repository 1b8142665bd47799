// Stand-in for the string-guard runtime's cipher state (com.guard.strings, not served): a plain
// holder of the fields its callers read and write; its key and round helpers do no work, because
// the tables they would use are hidden.
package com.guard.strings;

public final class CipherState {
    public int index;
    public int left;
    public int right;

    public static void shuffleKeys(int[] keys) {
    }

    public static int scramble(int value) {
        return value;
    }

    public static void prepareKeys(int[] keys) {
    }

    public static int round(int value) {
        return value;
    }

    public static void reverseKeys(int[] keys) {
    }

    public static int substitute(int value) {
        return value;
    }
}
