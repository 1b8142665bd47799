/*
 * Displays a small dialog of recognition metrics. ButterKnife fills its three text views when the
 * view is created and releases them when the view is destroyed.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie.recog_response_data;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telrofen.welcome_sdk.LayoutIds;

/**
 * Shows the recognition data of a selfie (spoof confidence, blurriness, brightness); the close
 * button dismisses it. Its views are bound by RecogDataDialog_ViewBinding.
 */
public class RecogDataDialog extends DialogFragment {
    TextView txtSpoofConfidence;
    TextView txtBlurriness;
    TextView txtBrightness;
    private Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.dialogRecogData, container, false);
        // Keeps the Unbinder so onDestroyView can clear the bindings. The view fields are null
        // before this runs and again after unbinding.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Package-private so a binding class in the same package can call it.
     */
    void onBtnCloseClicked() {
        dismiss();
    }
}
