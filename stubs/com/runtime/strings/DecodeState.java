// Stand-in for the string-guard runtime's decoder state (com.runtime.strings, not served): a plain
// holder of the fields its callers read and write.
package com.runtime.strings;

public final class DecodeState {
    public int index;
    public char firstChar;
    public char secondChar;
    public int col2;
    public int row2;
    public int row1;
    public int col1;
    public char current;
    public char previous;
    public int count;
}
