// Stand-in for the string-guard runtime's decoder state (com.decoder.runtime, not served): a plain
// holder of the fields its callers read and write.
package com.decoder.runtime;

public final class DecodeCursor {
    public int index;
    public char firstChar;
    public char secondChar;
    public int firstColumn;
    public int secondRow;
    public int firstRow;
    public int secondColumn;
    public int seed;
}
