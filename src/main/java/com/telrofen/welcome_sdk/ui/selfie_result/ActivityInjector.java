/*
 * Contract for handing a FaceMatchActivity its dependencies after the activity is created.
 */
package com.telrofen.welcome_sdk.ui.selfie_result;

public interface ActivityInjector {
    void inject(FaceMatchActivity faceMatchActivity);
}
