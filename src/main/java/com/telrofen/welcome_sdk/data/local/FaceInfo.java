/*
 * An immutable row of a stored face template: the id, the template id, the template text and the
 * owner's customerUUID are set once in the constructor. FaceInfoDao looks rows up by customerUUID
 * and removes them by templateId.
 */
package com.telrofen.welcome_sdk.data.local;

/**
 * A face template stored on the device for face login, with the customer it belongs to.
 */
public final class FaceInfo {
    private final long faceInfoId;
    private final String templateId;
    private final String faceTemplate;
    private final String customerUUID;

    public FaceInfo(long faceInfoId, String templateId, String faceTemplate, String customerUUID) {
        this.faceInfoId = faceInfoId;
        this.templateId = templateId;
        this.faceTemplate = faceTemplate;
        this.customerUUID = customerUUID;
    }

    public long getFaceInfoId() {
        return faceInfoId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getFaceTemplate() {
        return faceTemplate;
    }

    public String getCustomerUUID() {
        return customerUUID;
    }
}
