// Stand-in for the string-guard runtime's decoder state (com.shield.text, not served): a plain
// holder of the fields its callers read and write.
package com.shield.text;

public final class IndexHolder {
    public int position;
}
