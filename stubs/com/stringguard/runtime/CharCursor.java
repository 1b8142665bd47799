// Stand-in for the string-guard runtime's decoder state (com.stringguard.runtime, not served): a
// plain holder of the fields its callers read and write.
package com.stringguard.runtime;

public final class CharCursor {
    public int index;
    public char current;
    public int shift;
}
