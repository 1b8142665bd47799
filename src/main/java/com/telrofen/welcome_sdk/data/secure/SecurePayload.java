/*
 * Holds a text value and a byte array and returns them through getters. Both getters also update
 * two static counters shared by every instance, and getText first runs a check on those counters
 * that can throw a NullPointerException.
 */
package com.telrofen.welcome_sdk.data.secure;

public final class SecurePayload {
    private static int cursor;
    private static int counter = 1;
    private String text;
    private byte[] payload;

    public SecurePayload() {
    }

    public SecurePayload(String text, byte[] payload) {
        this.text = text;
        this.payload = payload;
    }

    public final byte[] getPayload() {
        int i = counter;
        int i2 = i + 59;
        cursor = i2 % 128;
        int i3 = i2 % 2;
        byte[] bArr = this.payload;
        cursor = (i + 19) % 128;
        return bArr;
    }

    public final String getText() {
        this.pleaseBelowTest();
        return this.text;
    }

    // Advances the counter; throws a NullPointerException when the new value is even.
    private void pleaseBelowTest() {
        int i = 35;
        // With cursor at its starting value of 0, counter becomes 33, which is odd, so the call
        // returns normally.
        int i2 = (cursor + 33) % 128;
        counter = i2;
        if (i2 % 2 != 0) {
            i = 26;
        }
        if (i != 26) {
            int i3 = ((Object[]) null).length;
        }
    }
}
