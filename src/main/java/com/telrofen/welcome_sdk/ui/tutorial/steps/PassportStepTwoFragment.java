/*
 * Shows the second passport tutorial page by inflating a fixed layout, with no arguments or state.
 */
package com.telrofen.welcome_sdk.ui.tutorial.steps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.LayoutIds;

public class PassportStepTwoFragment extends Fragment {
  public static PassportStepTwoFragment newInstance() {
    return new PassportStepTwoFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // Passing false keeps the inflater from attaching the view, which the fragment manager does
    // itself.
    return inflater.inflate(LayoutIds.tutorial_passport_step_two, container, false);
  }
}
