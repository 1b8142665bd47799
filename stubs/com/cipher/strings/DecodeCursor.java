// Stand-in for the string-guard runtime's decoder state (com.cipher.strings, not served): a plain
// holder of the fields its callers read and write.
package com.cipher.strings;

public final class DecodeCursor {
    public int valueOf;
    public int getCameraFacing;
}
