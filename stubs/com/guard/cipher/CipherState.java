// Stand-in for the string-guard runtime's cipher state (com.guard.cipher, not served): a plain
// holder for the decoder's cursor. The round functions read tables that are hidden, so they do no work.
package com.guard.cipher;

public final class CipherState {
    public int position;
    public int left;
    public int right;

    public static void permute(int[] keys) {
    }

    public static int mix(int value) {
        return value;
    }
}
