/*
 * Callback pair: one method receives a list of FaceInfo values, the other a Throwable.
 */
package com.telrofen.welcome_sdk.listeners;

import com.telrofen.welcome_sdk.data.local.FaceInfo;

import java.util.List;

public interface FaceInfoListener {
    void onFaceInfoReceived(List<FaceInfo> faceInfo);

    void onError(Throwable t);
}
