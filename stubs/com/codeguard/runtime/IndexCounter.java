// Stand-in for the string-guard runtime's decoder state (com.codeguard.runtime, not served): a
// plain holder of the fields its callers read and write.
package com.codeguard.runtime;

public final class IndexCounter {
    public int index;
}
