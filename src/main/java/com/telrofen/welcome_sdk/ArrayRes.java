/*
 * Aliases the same two R.array ids as ArrayIds; countries resolves to the curp_states array.
 */
package com.telrofen.welcome_sdk;

/**
 * R.array ids under the names the code uses.
 */
public final class ArrayRes {

    public static final int genders = R.array.curp_genders;
    public static final int countries = R.array.curp_states;

    private ArrayRes() {
    }
}
