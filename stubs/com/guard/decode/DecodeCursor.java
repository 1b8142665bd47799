// Stand-in for the string-guard runtime's decoder state (com.guard.decode, not served): a plain
// holder of the fields its callers read and write.
package com.guard.decode;

public final class DecodeCursor {
    public int key;
    public int index;
}
