// Stand-in for the string-guard runtime's cipher state (com.runtime.strings, not served): a plain
// holder of the fields its callers read and write; its key and round helpers do no work, because
// the tables they would use are hidden.
package com.runtime.strings;

public final class CipherState {
    public int index;
    public int left;
    public int right;
    public char value;

    public static void permuteKeys(int[] keys) {
    }

    public static int scramble(int value) {
        return value;
    }
}
