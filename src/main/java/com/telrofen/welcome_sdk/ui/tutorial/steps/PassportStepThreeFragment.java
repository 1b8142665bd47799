/*
 * Shows the third passport tutorial page as a plain inflated layout, carrying no arguments or
 * state.
 */
package com.telrofen.welcome_sdk.ui.tutorial.steps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.LayoutIds;

public class PassportStepThreeFragment extends Fragment {
  public static PassportStepThreeFragment newInstance() {
    return new PassportStepThreeFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // container only supplies layout parameters here, because the fragment manager attaches the
    // view itself.
    return inflater.inflate(LayoutIds.tutorial_passport_step_three, container, false);
  }
}
