/*
 * Shows the first tutorial page by inflating its layout and then applying ButterKnife binding to
 * it.
 */
package com.telrofen.welcome_sdk.ui.tutorial.steps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.telrofen.welcome_sdk.LayoutIds;

public class StepOneFragment extends Fragment {
  public static StepOneFragment newInstance() {
    return new StepOneFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(LayoutIds.tutorial_step_one, container, false);
    // This must run after inflation, because binding resolves views from the tree just created for
    // this fragment.
    ButterKnife.bind(this, view);
    return view;
  }
}
