// Stand-in for the string-guard runtime's decoder state (com.shield.decoder, not served): a plain
// holder of the fields its callers read and write.
package com.shield.decoder;

public final class DecodeCursor {
    public int value;
    public int position;
}
