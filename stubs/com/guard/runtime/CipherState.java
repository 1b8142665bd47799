// Stand-in for the string-guard runtime's cipher state (com.guard.runtime, not served): a plain
// holder of the fields its callers read and write; its key and round helpers do no work, because
// the tables they would use are hidden.
package com.guard.runtime;

public final class CipherState {
    public int index;
    public char first;
    public char second;
    public int secondColumn;
    public int secondRow;
    public int firstRow;
    public int firstColumn;
    public char current;
    public int rotation;
    public int left;
    public int right;
    public char keyChar;
    public int shift;

    public static void mixKeys(int[] keys) {
    }

    public static int roundFunction(int value) {
        return value;
    }

    public static void transformKeys(int[] keys) {
    }

    public static int roundValue(int value) {
        return value;
    }
}
