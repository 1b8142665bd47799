// Stand-in for the string-guard runtime's decoder state (com.protect.strings, not served): a plain
// holder of the fields its callers read and write.
package com.protect.strings;

public final class DecodeCursor {
    public int position;
}
