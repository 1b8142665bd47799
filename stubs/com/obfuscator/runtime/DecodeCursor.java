// Stand-in for the string-guard runtime's decoder state (com.obfuscator.runtime, not served): a
// plain holder of the fields its callers read and write.
package com.obfuscator.runtime;

public final class DecodeCursor {
    public int position;
    public char firstChar;
    public char secondChar;
    public int secondColumn;
    public int secondRow;
    public int firstRow;
    public int firstColumn;
}
