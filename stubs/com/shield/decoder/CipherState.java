// Stand-in for the string-guard runtime's cipher state (com.shield.decoder, not served): a plain
// holder of the fields its callers read and write; its key and round helpers do no work, because
// the tables they would use are hidden.
package com.shield.decoder;

public final class CipherState {
    public int index;
    public int left;
    public int right;

    public static void mix(int[] keys) {
    }

    public static int scramble(int value) {
        return value;
    }
}
