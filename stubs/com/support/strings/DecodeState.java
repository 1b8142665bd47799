// Stand-in for the string-guard runtime's decoder state (com.support.strings, not served): a plain
// holder of the fields its callers read and write.
package com.support.strings;

public final class DecodeState {
    public int index;
    public char current;
    public char previous;
    public int step;
}
