/*
 * Shows the fourth tutorial page by inflating a fixed layout, with no arguments or state.
 */
package com.telrofen.welcome_sdk.ui.tutorial.steps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.LayoutIds;

public class StepFourFragment extends Fragment {
  public static StepFourFragment newInstance() {
    return new StepFourFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot stays false because the fragment manager places the view into container.
    return inflater.inflate(LayoutIds.tutorial_step_four, container, false);
  }
}
