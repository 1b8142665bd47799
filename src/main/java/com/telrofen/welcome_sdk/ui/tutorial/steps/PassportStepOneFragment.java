/*
 * Shows the first passport tutorial page by inflating its layout and running ButterKnife binding
 * on the result.
 */
package com.telrofen.welcome_sdk.ui.tutorial.steps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.telrofen.welcome_sdk.LayoutIds;

public class PassportStepOneFragment extends Fragment {
  public static PassportStepOneFragment newInstance() {
    return new PassportStepOneFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(LayoutIds.tutorial_passport_step_one, container, false);
    // Binding has to follow inflation, since it looks up views in the returned tree for this
    // fragment's annotated members.
    ButterKnife.bind(this, view);
    return view;
  }
}
