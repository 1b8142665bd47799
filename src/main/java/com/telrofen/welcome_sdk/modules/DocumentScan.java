/*
 * A DOCUMENT_CAPTURE step that carries which document type the capture asks for. The type is fixed
 * when Builder.build() runs.
 */
package com.telrofen.welcome_sdk.modules;

import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;

/**
 * The capture of a document such as a proof of address.
 */
public final class DocumentScan extends BaseModule {
    private final DocumentType documentType;

    private DocumentScan(DocumentType documentType) {
        super(Modules.DOCUMENT_CAPTURE);
        this.documentType = documentType;
    }

    public DocumentType getDocumentType() {
        return documentType;
    }

    public static final class Builder {
        /**
         * ADDRESS_STATEMENT is used unless setDocumentType is called. A null passed to the setter
         * is stored as is.
         */
        private DocumentType documentType = DocumentType.ADDRESS_STATEMENT;

        public Builder setDocumentType(DocumentType documentType) {
            this.documentType = documentType;
            return this;
        }

        public DocumentScan build() {
            return new DocumentScan(documentType);
        }
    }
}
