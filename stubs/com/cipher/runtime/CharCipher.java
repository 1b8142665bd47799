// Stand-in for the string-guard runtime's cipher state (com.cipher.runtime, not served): a plain
// holder of the fields its callers read and write; its key and round helpers do no work, because
// the tables they would use are hidden.
package com.cipher.runtime;

public final class CharCipher {
    public int index;
    public int offset;
    public int position;

    public static char[] prepare(long key, char[] chars, int offset) {
        return chars;
    }
}
