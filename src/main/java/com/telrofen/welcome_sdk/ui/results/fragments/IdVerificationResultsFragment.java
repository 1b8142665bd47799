/*
 * Shows an ID verification result: the overall status icon, colour and score, a manual-check note,
 * both captured sides of the ID, and numbered check rows in two sections. newInstance hands the
 * files and results to the instance directly and retains it. onCreateView binds the layout's
 * views, returns the bare layout when there are no results, and otherwise fills each part in turn.
 */
package com.telrofen.welcome_sdk.ui.results.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.telrofen.welcome_sdk.DrawableRes;
import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.data.remote.beans.IdVerificationResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewIcon;

import java.io.File;
import java.util.Map;

/**
 * This class displays the ID verification results: the overall status, both sides of the ID and
 * one row per check, grouped into photo security and quality and ID-specific checks.
 */
public class IdVerificationResultsFragment extends Fragment {
    ImageView ivOverallStatus;
    TextView tvOverallStatus;
    TextView tvManualCheckNeeded;
    ImageView ivIdFront;
    ImageView ivIdBack;
    TextView tvTitlePhotoSecurityAndQuality;
    ViewGroup containerPhotoSecurityAndQuality;
    TextView tvTitleIdSpecific;
    ViewGroup containerIdSpecific;
    /**
     * Corner radius for both ID images. A value below 1 is raised to 1 when the images load.
     */
    int idCornersRoundingRadius;

    private File frontFile;
    private File backFile;
    private IdVerificationResults results;

    public static IdVerificationResultsFragment newInstance(File frontFile, File backFile,
                                                            IdVerificationResults results) {
        IdVerificationResultsFragment fragment = new IdVerificationResultsFragment();
        fragment.frontFile = frontFile;
        fragment.backFile = backFile;
        fragment.results = results;
        // The files and results are set on the instance, not in arguments. Retaining the instance
        // keeps them across configuration changes, but a fragment recreated any other way has them
        // null.
        fragment.setRetainInstance(true);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.fragmentIdVerificationResults, container, false);
        // Binding must happen before any view field below is touched.
        ButterKnife.bind(this, view);
        // Without results, for example after the fragment was recreated without newInstance, the
        // unfilled layout is returned.
        if (results == null) {
            return view;
        }
        ivOverallStatus.setImageResource(results.getOverallStatusIconResId());
        tvOverallStatus.setTextColor(ContextCompat.getColor(view.getContext(), results.getOverallStatusColorResId()));
        tvOverallStatus.setText(results.getOverallScore());
        // The manual-check note shows only for MANUAL status and is hidden for every other status.
        tvManualCheckNeeded.setVisibility(results.getStatus() == ResultsStatus.MANUAL ? View.VISIBLE : View.GONE);
        loadSide(frontFile, ivIdFront);
        loadSide(backFile, ivIdBack);
        addChecks(results.getPhotoSecurityAndQuality(), tvTitlePhotoSecurityAndQuality, containerPhotoSecurityAndQuality);
        addChecks(results.getIdSpecific(), tvTitleIdSpecific, containerIdSpecific);
        return view;
    }

    private void loadSide(File file, ImageView target) {
        // A missing side leaves its ImageView as the layout defines it.
        if (file == null) {
            return;
        }
        // Memory and disk caching are both off, so each load reads the file itself rather than an
        // earlier image cached for the same path.
        Glide.with(this).load(file)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new RoundedCorners(Math.max(1, idCornersRoundingRadius)))
                .placeholder(DrawableRes.PLACEHOLDER)
                .into(target);
    }

    /**
     * One numbered row per check, in the map's order; the section is hidden when it has none.
     */
    private void addChecks(Map<String, Pair<String, ResultsStatus>> checks, View title, ViewGroup container) {
        // Rows are numbered from 1, so two checks give rows 1 and 2. A null map throws here.
        int index = 0;
        for (Map.Entry<String, Pair<String, ResultsStatus>> check : checks.entrySet()) {
            PropertyViewIcon row = new PropertyViewIcon(getContext());
            index++;
            row.setIndex(index);
            row.setName(check.getKey());
            row.setValue(check.getValue());
            container.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // With no checks, both the section title and its container are hidden.
        if (index == 0) {
            title.setVisibility(View.GONE);
            container.setVisibility(View.GONE);
        }
    }
}
