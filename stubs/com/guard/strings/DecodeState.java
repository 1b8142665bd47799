// Stand-in for the string-guard runtime's decoder state (com.guard.strings, not served): a plain
// holder of the fields its callers read and write.
package com.guard.strings;

public final class DecodeState {
    public int index;
    public char current;
    public int rotation;
    public int length;
    public char previous;
    public int counter;
    public char value;
}
