// Stand-in for the string-guard runtime's decoder state (com.runtime.strings, not served): a plain
// holder of the fields its callers read and write.
package com.runtime.strings;

public final class CharCursor {
    public int length;
    public int index;
}
