// Stand-in for the string-guard runtime's decoder state (com.guard.strings, not served): a plain
// holder of the fields its callers read and write.
package com.guard.strings;

public final class CharCounter {
    public int index;
    public char current;
    public int rotation;
}
