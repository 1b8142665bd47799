// Stand-in for the string-guard runtime's decoder state (com.shield.strings, not served): a plain
// holder of the fields its callers read and write.
package com.shield.strings;

public final class DecodeCursor {
    public int seed;
    public int index;
}
