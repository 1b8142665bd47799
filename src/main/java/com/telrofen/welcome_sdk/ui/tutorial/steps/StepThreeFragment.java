/*
 * Shows the third tutorial page as a plain inflated layout, with no arguments or state of its own.
 */
package com.telrofen.welcome_sdk.ui.tutorial.steps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.LayoutIds;

public class StepThreeFragment extends Fragment {
  public static StepThreeFragment newInstance() {
    return new StepThreeFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // container only provides layout parameters; the fragment manager attaches the returned view
    // itself.
    View view = inflater.inflate(LayoutIds.tutorial_step_three, container, false);
    return view;
  }
}
