// Stand-in for the string-guard runtime's decoder state (com.runtime.support, not served): a plain
// holder of the fields its callers read and write.
package com.runtime.support;

public final class RecognitionThresholdHolder {
    public int position;
    public char current;
    public char previous;
    public int counter;
}
