/*
 * Contract for filling a SelfieActivity's injected fields from the selfie graph.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

public interface SelfieComponent {
    void inject(SelfieActivity selfieActivity);
}
