// Stand-in for the string-guard runtime's decoder state (com.support.decoder, not served): a plain
// holder of the fields its callers read and write.
package com.support.decoder;

public final class IndexHolder {
    public int index;
}
