// Stand-in for the string-guard runtime's decoder state (com.shared.internal, not served): a plain
// holder of the fields its callers read and write.
package com.shared.internal;

public final class CipherState {
    public int index;
    public char first;
    public char second;
    public int secondColumn;
    public int secondRow;
    public int firstRow;
    public int firstColumn;
}
