/*
 * Marks the view type that ProcessIdDataModule supplies to IdValidationPresenter.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import com.telrofen.welcome_sdk.base.ScreenView;

public interface ProcessIdData extends ScreenView {
}
