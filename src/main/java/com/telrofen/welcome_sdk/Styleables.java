/*
 * Republishes the generated PropertyViewIcon attribute array with its index and name entry
 * positions; the ints are valid only as positions within that array.
 */
package com.telrofen.welcome_sdk;

/**
 * R.styleable arrays and indices under the names the code uses.
 */
public final class Styleables {

    public static final int[] PropertyViewIcon = R.styleable.PropertyViewIcon;
    public static final int PropertyViewIcon_index = R.styleable.PropertyViewIcon_index;
    public static final int PropertyViewIcon_name = R.styleable.PropertyViewIcon_name;
    private Styleables() {
    }
}
