// Stand-in for the string-guard runtime's decoder state (com.runtime.decoder, not served): a plain
// holder of the fields its callers read and write.
package com.runtime.decoder;

public final class DecodeState {
    public int index;
    public char current;
    public int shift;
}
