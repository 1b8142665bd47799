/*
 * Shows the second tutorial page by inflating a fixed layout, carrying no arguments or state.
 */
package com.telrofen.welcome_sdk.ui.tutorial.steps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.LayoutIds;

public class StepTwoFragment extends Fragment {
  public static StepTwoFragment newInstance() {
    return new StepTwoFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // false prevents double attachment, since the fragment manager adds this view to container.
    View view = inflater.inflate(LayoutIds.tutorial_step_two, container, false);
    return view;
  }
}
