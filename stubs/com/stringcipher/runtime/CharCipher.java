// Stand-in for the string-guard runtime's cipher state (com.stringcipher.runtime, not served): a
// plain holder of the fields its callers read and write; its key and round helpers do no work,
// because the tables they would use are hidden.
package com.stringcipher.runtime;

public final class CharCipher {
    public int values;
    public int position;

    public static char[] unpack(long key, char[] chars, int offset) {
        return chars;
    }
}
