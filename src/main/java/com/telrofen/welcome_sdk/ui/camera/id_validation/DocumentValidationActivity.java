/*
 * Specialises the ValidationActivity camera screen for capturing a document. It reports the
 * FIXED_WIDTH preview type, the DOCUMENT_CAPTURE module and the DOCUMENT_CAMERA_CAPTURE screen
 * name, sets the document layout, and positions the shutter button below the preview. On creation
 * it uses inherited setters to disable auto capture, enable manual capture and set a 2000 ms
 * capture delay.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation;

import android.os.Bundle;
import android.widget.RelativeLayout;

import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.CameraPreviewType;

public class DocumentValidationActivity extends com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity {
    private static int callCounter;
    private static int callSeed = 1;

    /**
     * The fixed-width preview is what lets adjustShutterMargin derive the preview height from the
     * screen width alone.
     */
    @Override // com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity
    public CameraPreviewType getPreviewType() {
        CameraPreviewType cameraPreviewType;
        int i = callCounter;
        int i2 = i + 87;
        callSeed = i2 % 128;
        if (i2 % 2 == 0) {
            cameraPreviewType = CameraPreviewType.FIXED_WIDTH;
            try {
                int i3 = 89 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            cameraPreviewType = CameraPreviewType.FIXED_WIDTH;
        }
        return cameraPreviewType;
    }

    @Override // com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity
    public Modules getModules() {
        Modules modules;
        int i = callCounter + 1;
        callSeed = i % 128;
        if (i % 2 == 0) {
            modules = Modules.DOCUMENT_CAPTURE;
            try {
                ((Object) null).hashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            modules = Modules.DOCUMENT_CAPTURE;
        }
        return modules;
    }

    @Override // com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity
    public ScreenName getScreenName() {
        int i = callCounter + 73;
        callSeed = i % 128;
        ScreenName screenName = ScreenName.DOCUMENT_CAMERA_CAPTURE;
        if (i % 2 == 0) {
            ((Object) null).hashCode();
        }
        int i3 = callSeed + 25;
        callCounter = i3 % 128;
        int i4 = i3 % 2;
        return screenName;
    }

    @Override // com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity
    public void setLayout() {
        boolean z;
        int i = callSeed + 89;
        callCounter = i % 128;
        if (i % 2 == 0) {
            z = true;
        } else {
            z = false;
        }
        if (z) {
            setContentView(LayoutIds.activity_document_validation);
        } else {
            setContentView(LayoutIds.activity_document_validation);
            int length = ((Object[]) null).length;
        }
    }

    @Override // com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity
    public void adjustShutterMargin() {
        int i = callCounter + 29;
        callSeed = i % 128;
        int i2 = i % 2;
        // Height of a 720x1280 preview scaled to the current width
        int previewHeight = (int) (getScreenWidth() / 720.0f * 1280.0f);
        // The cast assumes btnShutter sits in a RelativeLayout; params from any other parent type
        // would throw ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.btnShutter.getLayoutParams();
        android.view.View view = this.btnShutter;
        // Centres the button in the strip under the preview. It takes the space below a centred
        // preview, (screen height - preview height) / 2, subtracts the button height, halves the
        // result, and clamps it at 0 when the preview leaves no room. Example: a width of 1080
        // gives a preview height of 1920; on a 2340 px screen with a 200 px button, ((2340 - 1920)
        // / 2 - 200) / 2 = 5 px.
        layoutParams.bottomMargin = Math.max((((getScreenHeight() - previewHeight) / 2) - layoutParams.height) / 2, 0);
        // Setting the params back is what makes the view lay out again with the new margin.
        view.setLayoutParams(layoutParams);
        int i3 = callCounter + 29;
        callSeed = i3 % 128;
        if (i3 % 2 == 0) {
            int i4 = 94 / 0;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        int i = callCounter + 115;
        callSeed = i % 128;
        int i2 = i % 2;
        // The base activity is created first, so the capture settings below are applied after its
        // setup.
        super.onCreate(bundle);
        // 2000 ms is the capture delay; auto capture is off for documents.
        int captureDelay = 2000;
        if (i2 == 0) {
            // Both branches apply the same pair: auto capture off, plus a 3000 ms auto-capture
            // timeout that is stored even though auto capture is disabled.
            setAutoCaptureEnabled(false);
            setAutoCaptureTimeout(3000);
        } else {
            setAutoCaptureEnabled(false);
            setAutoCaptureTimeout(3000);
        }
        setCaptureDelay(captureDelay);
        // With auto capture turned off above, manual capture is the capture path this screen
        // leaves enabled.
        setManualCaptureEnabled(true);
        int i4 = callSeed + 95;
        callCounter = i4 % 128;
        if (i4 % 2 == 0) {
            return;
        }
        int i5 = 48 / 0;
    }
}
