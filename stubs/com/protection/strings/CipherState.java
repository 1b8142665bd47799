// Stand-in for the string-guard runtime's cipher state (com.protection.strings, not served): a
// plain holder of the fields its callers read and write; its key and round helpers do no work,
// because the tables they would use are hidden.
package com.protection.strings;

public final class CipherState {
    public int values;
    public int left;
    public int right;
    public int index;

    public static void updateKeys(int[] keys) {
    }

    public static int roundFunction(int value) {
        return value;
    }

    public static void transformKeys(int[] keys) {
    }
}
