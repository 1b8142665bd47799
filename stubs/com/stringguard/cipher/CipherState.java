// Stand-in for the string-guard runtime's cipher state (com.stringguard.cipher, not served): a
// plain holder of the fields its callers read and write; its key and round helpers do no work,
// because the tables they would use are hidden.
package com.stringguard.cipher;

public final class CipherState {
    public int position;
    public int left;
    public int right;

    public static int roundFunction(int value) {
        return value;
    }

    public static void permuteSubkeys(int[] keys) {
    }
}
