// Stand-in for the string-guard runtime's decoder state (com.guard.decoder, not served): a plain
// holder of the fields its callers read and write.
package com.guard.decoder;

public final class DecoderState {
    public int index;
    public char current;
    public int rotation;
}
