// Stand-in for the string-guard runtime's decoder state (com.obfuscator.runtime, not served): a
// plain holder of the fields its callers read and write.
package com.obfuscator.runtime;

public final class DecodeState {
    public int index;
    public char current;
    public char previous;
    public int count;
}
