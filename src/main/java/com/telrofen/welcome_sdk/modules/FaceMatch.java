/*
 * A FACE_MATCH step that holds the ID category the selfie is compared with. It also holds
 * FaceMatchMode, which converts between mode constants and the server's matching types.
 */
package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.IdCategory;

/**
 * Compares the selfie with the face on the ID or document.
 */
public final class FaceMatch extends BaseModule {
    private final IdCategory idCategory;

    private FaceMatch(IdCategory idCategory) {
        super(Modules.FACE_MATCH);
        this.idCategory = idCategory;
    }

    public IdCategory getIdCategory() {
        return idCategory;
    }

    /**
     * What the selfie is matched against; getValue() is the matching type the server takes.
     */
    public enum FaceMatchMode {
        DEFAULT,
        ID_CARD,
        DOCUMENT,
        SELFIE;

        public String getValue() {
            // The value is the constant's own name, so renaming a constant changes what the server
            // receives.
            return name();
        }

        /** The mode with the given value; DEFAULT for an unknown or missing one. */
        public static FaceMatchMode fromString(String value) {
            for (FaceMatchMode mode : values()) {
                // Case is ignored, so "id_card" gives ID_CARD. A null value never matches and
                // falls through to DEFAULT.
                if (mode.getValue().equalsIgnoreCase(value)) {
                    return mode;
                }
            }
            return DEFAULT;
        }
    }

    public static final class Builder {
        /**
         * FIRST unless setIdCategory picks another category.
         */
        private IdCategory idCategory = IdCategory.FIRST;

        public Builder setIdCategory(IdCategory idCategory) {
            this.idCategory = idCategory;
            return this;
        }

        public FaceMatch build() {
            return new FaceMatch(idCategory);
        }
    }
}
