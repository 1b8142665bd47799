/*
 * Exposes one layout id, the results property view icon row, as a static constant.
 */
package com.telrofen.welcome_sdk;

/**
 * R.layout ids under the names the code uses.
 */
public final class Layouts {

    public static final int propertyViewIcon = R.layout.results_property_view_icon;

    private Layouts() {
    }
}
