// Stand-in for the string-guard runtime's decoder state (com.protection.runtime, not served): a
// plain holder of the fields its callers read and write.
package com.protection.runtime;

public final class ShiftState {
    public int index;
    public char current;
    public int shift;
}
