/*
 * Feeds a pager four tutorial pages, creating one step fragment per position in order from
 * StepOneFragment to StepFourFragment.
 */
package com.telrofen.welcome_sdk.ui.tutorial.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telrofen.welcome_sdk.ui.tutorial.steps.StepFourFragment;
import com.telrofen.welcome_sdk.ui.tutorial.steps.StepOneFragment;
import com.telrofen.welcome_sdk.ui.tutorial.steps.StepThreeFragment;
import com.telrofen.welcome_sdk.ui.tutorial.steps.StepTwoFragment;

public class FrontPagerAdapter extends FragmentPagerAdapter {
  public FrontPagerAdapter(FragmentManager fragmentManager) {
    // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED, and the
    // other created pages stop at STARTED.
    super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
  }

  // page count
  @Override
  public int getCount() {
    // Must equal the number of cases in getItem, since positions 0 to 3 are the only ones mapped
    // to a fragment.
    return 4;
  }

  // page fragment for the given position
  @Override
  public Fragment getItem(int position) {
    switch (position) {
      case 0:
        return StepOneFragment.newInstance();
      case 1:
        return StepTwoFragment.newInstance();
      case 2:
        return StepThreeFragment.newInstance();
      case 3:
        return StepFourFragment.newInstance();
    } 
    return null;
  }
}
