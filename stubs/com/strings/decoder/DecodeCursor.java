// Stand-in for the string-guard runtime's decoder state (com.strings.decoder, not served): a plain
// holder of the fields its callers read and write.
package com.strings.decoder;

public final class DecodeCursor {
    public int seed;
    public int index;
}
