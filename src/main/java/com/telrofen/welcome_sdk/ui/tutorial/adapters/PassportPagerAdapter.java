/*
 * Supplies a pager with four passport tutorial pages, mapping positions 0 to 3 to
 * PassportStepOneFragment through PassportStepFourFragment.
 */
package com.telrofen.welcome_sdk.ui.tutorial.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.telrofen.welcome_sdk.ui.tutorial.steps.PassportStepFourFragment;
import com.telrofen.welcome_sdk.ui.tutorial.steps.PassportStepOneFragment;
import com.telrofen.welcome_sdk.ui.tutorial.steps.PassportStepThreeFragment;
import com.telrofen.welcome_sdk.ui.tutorial.steps.PassportStepTwoFragment;

public class PassportPagerAdapter extends FragmentPagerAdapter {
  public PassportPagerAdapter(FragmentManager fragmentManager) {
    // Only the page on screen is moved to RESUMED; other pages already created remain at STARTED.
    super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
  }

  // page count
  @Override
  public int getCount() {
    return 4;
  }

  // page fragment for the given position
  @Override
  public Fragment getItem(int position) {
    // FragmentPagerAdapter calls this only for a position that has no existing fragment, so keep
    // these cases in step with getCount's value of 4.
    switch (position) {
      case 0:
        return PassportStepOneFragment.newInstance();
      case 1:
        return PassportStepTwoFragment.newInstance();
      case 2:
        return PassportStepThreeFragment.newInstance();
      case 3:
        return PassportStepFourFragment.newInstance();
    } 
    return null;
  }
}
