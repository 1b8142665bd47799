package com.telrofen.welcome_sdk.ui.results.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.i_2;
import com.bumptech.glide.load.o.j_2;
import com.bumptech.glide.load.o.q_2;
import com.bumptech.glide.q.e_2;
import com.bumptech.glide.q.j.h_2;
import com.telrofen.welcome_sdk.DrawableRes;
import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.ResourceIdsGroupI;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.data.remote.beans.FacialRecognitionResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewBold;

import f.h.o.d;

import java.io.File;

public class FacialRecognitionResultsFragment extends Fragment {

    @BindView(ResourceIds.ivOverallStatus)
    ImageView ivOverallStatus;

    @BindView(ResourceIds.tvOverallStatus)
    TextView tvOverallStatus;

    @BindView(ResourceIds.tvLabelMatchingResults)
    TextView tvLabelMatchingResults;

    @BindView(ResourceIds.ivSelfie)
    RoundedCornersFixedWidthSquareImage ivSelfie;

    @BindView(ResourceIds.ivIdPhoto)
    RoundedCornersFixedWidthSquareImage ivIdPhoto;

    @BindView(ResourceIds.pvUserAlreadyInDatabase)
    PropertyViewBold pvUserAlreadyInDatabase;

    @BindView(ResourceIds.txtCardUnknown)
    TextView txtCardUnknown;

    private FacialRecognitionResults results;
    private File selfieFile;
    private File idPhotoFile;

    public static FacialRecognitionResultsFragment newInstance(File selfieFile,
                                                               File idPhotoFile,
                                                               FacialRecognitionResults results) {
        FacialRecognitionResultsFragment f = new FacialRecognitionResultsFragment();
        f.selfieFile = selfieFile;
        f.idPhotoFile = idPhotoFile;
        f.results = results;

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(
                LayoutIds.fragmentFacialRecognitionResults,
                container,
                false
        );
        ButterKnife.c(this, view);

        if (results != null) {

            if (results.getOverallScoreAndResultStatus() != null) {
                ivOverallStatus.setImageResource(results.getOverallStatusIconResId());
                tvOverallStatus.setTextColor(
                        androidx.core.content.a.d(
                                view.getContext(),
                                results.getOverallStatusColorResId()
                        )
                );
                tvOverallStatus.setText(results.getOverallScore());
                tvLabelMatchingResults.setText(results.getOverallStatusIsPositive()
                        ? ResourceIdsGroupI.matchingResultsPositive
                        : ResourceIdsGroupI.matchingResultsNegative);

                com.bumptech.glide.i_2<Drawable> selfieRequest = (i_2<Drawable>) (com.bumptech.glide.b.v(this)
                        .t(selfieFile)
                        .l0(true)).i(j_2.a_4)
                        .b0(DrawableRes.selfiePlaceholder);

                selfieRequest.C0(ivSelfie);

                com.bumptech.glide.i_2<Drawable> idPhotoRequest = (i_2<Drawable>) (com.bumptech.glide.b.v(this)
                        .t(idPhotoFile)
                        .l0(true)).i(j_2.a_4);

                idPhotoRequest.r0(new e_2<Drawable>() {

                    @Override
                    public boolean a(
                            q_2 e,
                            Object model,
                            h_2<Drawable> target,
                            boolean isFirstResource
                    ) {
                        return false;
                    }

                    @Override
                    public boolean b(
                            Drawable resource,
                            Object model,
                            h_2<Drawable> target,
                            com.bumptech.glide.load.a source,
                            boolean isFirstResource
                    ) {
                        return updateCardVisibility(resource, model, target, source, isFirstResource);
                    }

                    public boolean updateCardVisibility(
                            Drawable resource,
                            Object model,
                            h_2<Drawable> target,
                            com.bumptech.glide.load.a source,
                            boolean isFirstResource
                    ) {
                        boolean result = false;
                        txtCardUnknown.setVisibility(View.INVISIBLE);
                        return result;
                    }
                });

                idPhotoRequest.C0(ivIdPhoto);
            }

            // user already in the database
            boolean existing = results.isExistingUser();
            String userStatusText = getString(
                    existing ? ResourceIdsGroupI.userAlreadyInDatabaseYes : ResourceIdsGroupI.userAlreadyInDatabaseNo
            );

            ResultsStatus resultsStatus = existing ? ResultsStatus.FAIL : ResultsStatus.OK;

            pvUserAlreadyInDatabase.setValue(
                    new d<>(
                            userStatusText, resultsStatus
                    )
            );
        }
        return view;
    }
}
