// Stand-in for the string-guard runtime's cipher state (com.guard.strings, not served): a plain
// holder of the fields its callers read and write; its key and round helpers do no work, because
// the tables they would use are hidden.
package com.guard.strings;

public final class CharCipher {
    public int position;
    public int keyIndex;
    public int index;
    public int outputIndex;

    public static char[] transform(long key, char[] chars, int offset) {
        return chars;
    }
}
