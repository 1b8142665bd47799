/*
 * Shows liveness check results. newInstance stores the results object on a new fragment.
 * onCreateView then inflates the layout, binds the status icon, the status text and two property
 * rows with ButterKnife, and fills them from the results when they are present.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.data.remote.beans.LivenessCheckResults;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewBold;

/**
 * This class displays Liveness Check results
 */

public class LivenessCheckResultsFragment extends Fragment {

    /**
     * The view fields are package-private so that ButterKnife's binding class can assign them
     * during bind in onCreateView.
     */
    @BindView(ResourceIds.ivOverallStatus)
    ImageView ivOverallStatus;
    @BindView(ResourceIds.tvOverallStatus)
    TextView tvOverallStatus;
    @BindView(ResourceIds.pvLivenessScore)
    PropertyViewBold pvLivenessScore;
    @BindView(ResourceIds.pvPhotoQuality)
    PropertyViewBold pvPhotoQuality;
    /**
     * The results are not put in the arguments Bundle, so they exist only on the instance that
     * newInstance built.
     */
    private LivenessCheckResults results;

    public static LivenessCheckResultsFragment newInstance(final LivenessCheckResults results) {
        LivenessCheckResultsFragment fragment = new LivenessCheckResultsFragment();
        fragment.results = results;
        // Kept across a recreation, which builds the fragment without these fields.
        fragment.setRetainInstance(true);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(LayoutIds.fragmentLivenessCheckResults, container, false);
            // Binding must come before the results are applied, because the setters below write to
            // the bound fields.
            ButterKnife.bind(LivenessCheckResultsFragment.this, view);

        // Without results, the inflated layout is returned with its default contents.
        if(!(results != null)){
            return view;
        }
            ivOverallStatus.setImageResource(results.getOverallStatusIconResId());
            // The color resource id comes from the results and is resolved against the view's
            // context.
            tvOverallStatus.setTextColor(ContextCompat.getColor(view.getContext(), results.getOverallStatusColorResId()));
            tvOverallStatus.setText(results.getOverallScore());
            pvLivenessScore.setValue(results.getLivenessScore());
            pvPhotoQuality.setValue(results.getPhotoQuality());

        return view;
    }
}
