// Stand-in for the string-guard runtime's decoder state (com.runtime.decode, not served): a plain
// holder of the fields its callers read and write.
package com.runtime.decode;

public final class DecodeConfig {
    public int index;
    public char value;
}
