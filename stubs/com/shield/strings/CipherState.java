// Stand-in for the string-guard runtime's decoder state (com.shield.strings, not served): a plain
// holder of the fields its callers read and write.
package com.shield.strings;

public final class CipherState {
    public int position;
    public char firstChar;
    public char secondChar;
    public int secondColumn;
    public int firstRow;
    public int secondRow;
    public int firstColumn;
}
