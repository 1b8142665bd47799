/*
 * Shows the fourth passport tutorial page as a plain inflated layout, with no arguments or state
 * of its own.
 */
package com.telrofen.welcome_sdk.ui.tutorial.steps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.LayoutIds;

public class PassportStepFourFragment extends Fragment {
  public static PassportStepFourFragment newInstance() {
    return new PassportStepFourFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to container
    // itself.
    return inflater.inflate(LayoutIds.tutorial_passport_step_four, container, false);
  }
}
