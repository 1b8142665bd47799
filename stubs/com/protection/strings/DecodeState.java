// Stand-in for the string-guard runtime's decoder state (com.protection.strings, not served): a
// plain holder of the fields its callers read and write.
package com.protection.strings;

public final class DecodeState {
    public int index;
    public char current;
    public char previous;
    public int count;
    public char currentChar;
    public char previousChar;
    public int position;
    public int length;
}
