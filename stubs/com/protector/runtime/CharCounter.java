// Stand-in for the string-guard runtime's decoder state (com.protector.runtime, not served): a
// plain holder of the fields its callers read and write.
package com.protector.runtime;

public final class CharCounter {
    public int index;
}
