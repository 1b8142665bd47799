// Stand-in for the string-guard runtime's decoder state (com.guard.runtime, not served): a plain
// holder of the fields its callers read and write.
package com.guard.runtime;

public final class TextDecodeState {
    public int index;
    public char current;
    public char previous;
    public int step;
}
