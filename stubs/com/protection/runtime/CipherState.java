// Stand-in for the string-guard runtime's cipher state (com.protection.runtime, not served): a
// plain holder of the fields its callers read and write; its key and round helpers do no work,
// because the tables they would use are hidden.
package com.protection.runtime;

public final class CipherState {
    public int index;
    public char result;
    public int left;
    public int right;

    public static void expandKey(int[] keys) {
    }

    public static int mix(int value) {
        return value;
    }

    public static void expand(int[] keys) {
    }
}
