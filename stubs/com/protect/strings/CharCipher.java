// Stand-in for the string-guard runtime's cipher state (com.protect.strings, not served): a plain
// holder of the fields its callers read and write; its key and round helpers do no work, because
// the tables they would use are hidden.
package com.protect.strings;

public final class CharCipher {
    public int position;
    public int offset;

    public static char[] apply(long key, char[] chars, int offset) {
        return chars;
    }
}
