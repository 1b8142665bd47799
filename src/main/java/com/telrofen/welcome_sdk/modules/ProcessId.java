package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.IdCategory;

/**
 * Processing of a scanned ID on the server (OCR and checks).
 */
public final class ProcessId extends BaseModule {
    private final IdCategory idCategory;

    private ProcessId(IdCategory idCategory) {
        super(Modules.ID);
        this.idCategory = idCategory;
    }

    public IdCategory getIdCategory() {
        return idCategory;
    }

    public static final class Builder {
        private IdCategory idCategory = IdCategory.FIRST;

        public Builder setIdCategory(IdCategory idCategory) {
            this.idCategory = idCategory;
            return this;
        }

        public ProcessId build() {
            return new ProcessId(idCategory);
        }
    }
}
