/*
 * Describes the screen view that ReferredPresenterHolder receives, which can be told which
 * IdScan.IdType applies.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.base.ScreenView;

public interface ReferredPresenter extends ScreenView {
    void setIdType(IdScan.IdType idType);
}
