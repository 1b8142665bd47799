package com.telrofen.welcome_sdk.ui.tutorial.steps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.telrofen.welcome_sdk.LayoutIds;

public class StepThreeFragment extends Fragment {
  public static StepThreeFragment newInstance() {
    // No arguments are set, so a fragment recreated through the empty constructor matches one made
    // here.
    return new StepThreeFragment();
  }

  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
    View view = paramLayoutInflater.inflate(LayoutIds.tutorial_step_three, paramViewGroup, false);
    return view;
  }
}
