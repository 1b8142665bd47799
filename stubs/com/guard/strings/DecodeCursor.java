// Stand-in for the string-guard runtime's decoder state (com.guard.strings, not served): a plain
// holder of the fields its callers read and write.
package com.guard.strings;

public final class DecodeCursor {
    public int pool;
    public int index;
    public int length;
    public int position;
    public char current;
    public char previous;
    public int count;
    public int key;
    public int seed;
}
