/*
 * Null-tolerant string tests and a joiner that drops blank items; every method is stateless and
 * the others build on isBlank.
 */
package com.telrofen.welcome_sdk.commons.utils;

/**
 * Null-safe string checks.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /** True for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /** True for null, "" or whitespace only. */
    public static boolean isBlank(CharSequence text) {
        // String.trim removes characters up to U+0020 from both ends, so tabs and newlines alone
        // also count as blank.
        return text == null || text.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(CharSequence text) {
        return !isBlank(text);
    }

    /** Joins the items that are not blank, in order, with the separator between them. */
    public static String joinNonBlankStringArray(String[] items, String separator) {
        // Example: {"a", " ", null, "b"} with "," gives "a,b". The separator is added only once
        // something is already joined, so blanks never leave doubled separators. An all-blank
        // array gives "", and a null array throws NullPointerException.
        StringBuilder joined = new StringBuilder();
        for (String item : items) {
            if (isBlank(item)) {
                continue;
            }
            if (joined.length() > 0) {
                joined.append(separator);
            }
            joined.append(item);
        }
        return joined.toString();
    }
}
