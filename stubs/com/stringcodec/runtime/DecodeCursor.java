// Stand-in for the string-guard runtime's decoder state (com.stringcodec.runtime, not served): a
// plain holder of the fields its callers read and write.
package com.stringcodec.runtime;

public final class DecodeCursor {
    public int index;
    public char current;
    public char previous;
    public int count;
}
