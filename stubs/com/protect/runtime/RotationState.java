// Stand-in for the string-guard runtime's decoder state (com.protect.runtime, not served): a plain
// holder of the fields its callers read and write.
package com.protect.runtime;

public final class RotationState {
    public int index;
    public char current;
    public int shift;
}
