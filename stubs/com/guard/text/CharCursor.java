// Stand-in for the string-guard runtime's decoder state (com.guard.text, not served): a plain
// holder of the fields its callers read and write.
package com.guard.text;

public final class CharCursor {
    public int length;
    public int index;
}
