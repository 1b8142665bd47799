/*
 * Shows one facial recognition outcome: an overall status icon, a colored score and matching
 * label, the selfie and ID photo images, and whether the user already exists in the database. The
 * static factory stores the results and both image files on the instance, and onCreateView reads
 * them after ButterKnife has filled the annotated view fields. Glide loads both photos from disk
 * with caching turned off. A listener hides the unknown-card text once the ID photo has loaded.
 */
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telrofen.welcome_sdk.DrawableRes;
import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.ResourceIdsGroupI;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.data.remote.beans.FacialRecognitionResults;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.ui.results.common.PropertyViewBold;

import androidx.core.util.Pair;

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

    /**
     * Hidden only after the ID photo loads successfully; if the load fails it keeps whatever
     * visibility the layout gives it.
     */
    @BindView(ResourceIds.txtCardUnknown)
    TextView txtCardUnknown;

    /**
     * Set only by newInstance and not saved to arguments or instance state, so a fragment created
     * through the no-argument constructor sees null here and shows no results.
     */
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
        // Retaining keeps this instance, and with it the three fields set above, across
        // configuration changes such as rotation.
        f.setRetainInstance(true);

        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(
                LayoutIds.fragmentFacialRecognitionResults,
                container,
                false
        );
        // Must run before any view field is touched below, or those fields are still null.
        ButterKnife.bind(this, view);

        if (results != null) {

            // The icon, score, label and both photos are filled only when an overall score and
            // status exist; the database row further down is set in either case.
            if (results.getOverallScoreAndResultStatus() != null) {
                ivOverallStatus.setImageResource(results.getOverallStatusIconResId());
                // The getter returns a color resource id, which ContextCompat resolves to an
                // actual color int for this view's context.
                tvOverallStatus.setTextColor(
                        androidx.core.content.ContextCompat.getColor(
                                view.getContext(),
                                results.getOverallStatusColorResId()
                        )
                );
                tvOverallStatus.setText(results.getOverallScore());
                tvLabelMatchingResults.setText(results.getOverallStatusIsPositive()
                        ? ResourceIdsGroupI.matchingResultsPositive
                        : ResourceIdsGroupI.matchingResultsNegative);

                // Memory and disk caches are both skipped, so each load reads the file as it is
                // now, even if a file at the same path was shown before.
                RequestBuilder<Drawable> selfieRequest = (Glide.with(this)
                        .load(selfieFile)
                        .skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(DrawableRes.selfiePlaceholder);

                selfieRequest.into(ivSelfie);

                RequestBuilder<Drawable> idPhotoRequest = (Glide.with(this)
                        .load(idPhotoFile)
                        .skipMemoryCache(true)).diskCacheStrategy(DiskCacheStrategy.NONE);

                // The listener only reacts to the load outcome; Glide itself places the image into
                // ivIdPhoto.
                idPhotoRequest.addListener(new RequestListener<Drawable>() {

                    @Override
                    public boolean onLoadFailed(
                            GlideException e,
                            Object model,
                            Target<Drawable> target,
                            boolean isFirstResource
                    ) {
                        // Returning false lets Glide carry on with its usual failure handling on
                        // the target, and the unknown-card text stays as it was.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(
                            Drawable resource,
                            Object model,
                            Target<Drawable> target,
                            DataSource source,
                            boolean isFirstResource
                    ) {
                        // The helper returns false, so Glide still sets the drawable on ivIdPhoto
                        // after the text is hidden.
                        return updateCardVisibility(resource, model, target, source, isFirstResource);
                    }

                    public boolean updateCardVisibility(
                            Drawable resource,
                            Object model,
                            Target<Drawable> target,
                            DataSource source,
                            boolean isFirstResource
                    ) {
                        boolean result = false;
                        // INVISIBLE rather than GONE keeps the text's space in the layout, so the
                        // surrounding views do not shift.
                        txtCardUnknown.setVisibility(View.INVISIBLE);
                        return result;
                    }
                });

                idPhotoRequest.into(ivIdPhoto);
            }

            // user already in the database
            boolean existing = results.isExistingUser();
            String userStatusText = getString(
                    existing ? ResourceIdsGroupI.userAlreadyInDatabaseYes : ResourceIdsGroupI.userAlreadyInDatabaseNo
            );

            // The status is the inverse of the answer: an already registered user is marked FAIL,
            // and a new user is marked OK.
            ResultsStatus resultsStatus = existing ? ResultsStatus.FAIL : ResultsStatus.OK;

            pvUserAlreadyInDatabase.setValue(
                    new Pair<>(
                            userStatusText, resultsStatus
                    )
            );
        }
        return view;
    }
}
