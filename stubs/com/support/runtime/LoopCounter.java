// Stand-in for the string-guard runtime's decoder state (com.support.runtime, not served): a plain
// holder of the fields its callers read and write.
package com.support.runtime;

public final class LoopCounter {
    public int index;
}
