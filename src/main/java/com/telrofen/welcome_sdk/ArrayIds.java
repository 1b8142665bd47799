/*
 * Holds two R.array ids under code names; stateOptions resolves to the same array as
 * ArrayRes.countries.
 */
package com.telrofen.welcome_sdk;

/**
 * R.array ids under the names the code uses.
 */
public final class ArrayIds {

    public static final int genderOptions = R.array.curp_genders;
    public static final int stateOptions = R.array.curp_states;

    private ArrayIds() {
    }
}
