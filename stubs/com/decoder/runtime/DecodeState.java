// Stand-in for the string-guard runtime's decoder state (com.decoder.runtime, not served): a plain
// holder of the fields its callers read and write.
package com.decoder.runtime;

public final class DecodeState {
    public int key;
    public int index;
}
