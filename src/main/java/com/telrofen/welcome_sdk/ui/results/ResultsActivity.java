/*
 * Loads the processing result once in onCreate and shows a progress view while the request runs.
 * It then fills the header and builds the pager tabs from the returned bundle, and a load error
 * publishes an ERROR UserScoreResult and finishes. The bundle is kept in results for the share
 * report. Every exit goes through finishWithResult, which pushes a UserScoreResult to the SDK's
 * result publisher before finishing, and the pending load is cleared in onDestroy.
 */
package com.telrofen.welcome_sdk.ui.results;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.google.android.material.appbar.AppBarLayout;
import com.telrofen.welcome_sdk.DrawableRes;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.StringRes;
import com.telrofen.welcome_sdk.base.BaseScreenActivity;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;
import com.telrofen.welcome_sdk.data.remote.beans.VerificationResultsBundle;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.UserScoreResult;
import com.telrofen.welcome_sdk.ui.results.common.PersistentIconsTabLayout;
import com.telrofen.welcome_sdk.ui.results.common.TextViewName;
import com.telrofen.welcome_sdk.ui.results.fragments.FacialRecognitionResultsFragment;
import com.telrofen.welcome_sdk.ui.results.fragments.GovernmentValidationResultsFragment;
import com.telrofen.welcome_sdk.ui.results.fragments.IdVerificationResultsFragment;
import com.telrofen.welcome_sdk.ui.results.fragments.LivenessCheckResultsFragment;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Shows the user's verification results: a header with the name, the overall score and the
 * selfie, and one tab per verification (ID, face, liveness, government check) that the server
 * returned. Back ends the results module.
 */
public class ResultsActivity extends BaseScreenActivity {
    AppBarLayout appBarLayout;
    FrameLayout containerAvatar;
    ImageView ivAvatar;
    ImageView ivAvatarStatus;
    TextViewName tvName;
    TextView tvScore;
    PersistentIconsTabLayout tabLayout;
    ViewPager viewPager;
    View progressContainer;
    View coordinatorLayout;

    /**
     * Holds the results load. It is cleared in onDestroy so a late reply never reaches a destroyed
     * activity.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null until showResults runs, and the share report does nothing before then.
     */
    private VerificationResultsBundle results;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityResults);
        ButterKnife.bind(this);
        loadResults();
    }

    private WelcomeDataRepository repository() {
        return IncodeWelcome.getInstance().getDataLayer().getRepository();
    }

    private void loadResults() {
        showProgress(true);
        disposables.add(repository().getProcessingResult(false)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showResults, this::finishWithError));
    }

    private void showProgress(boolean show) {
        progressContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        // INVISIBLE rather than GONE keeps the content laid out behind the progress view.
        coordinatorLayout.setVisibility(show ? View.INVISIBLE : View.VISIBLE);
    }

    void showResults(VerificationResultsBundle bundle) {
        results = bundle;
        showProgress(false);
        String name = repository().getFirstName();
        // The score text can be null, and both uses below accept that.
        String score = bundle.describeStatus(this);
        // With no score the name appears alone. Otherwise a first name X and score text S give the
        // second text "X · S".
        tvName.setTexts(name, score == null ? name : name + " · " + score);
        tvName.showPrimaryText();
        tvScore.setText(score);
        // The avatar is read straight from the stored selfie file.
        ivAvatar.setImageURI(android.net.Uri.fromFile(repository().getSelfieFile()));
        ivAvatarStatus.setImageResource(statusIcon(bundle.getStatus()));

        // pages and icons are filled in the same order, so tab i shows icons.get(i). For example,
        // a bundle with only face and government results gives two tabs, with face first.
        List<Fragment> pages = new ArrayList<>();
        List<Integer> icons = new ArrayList<>();
        // Each check appears only if the server returned its results, so an empty bundle yields a
        // pager with no tabs.
        if (bundle.getIdVerificationResults() != null) {
            pages.add(IdVerificationResultsFragment.newInstance(repository().getFrontImageFile(),
                    repository().getBackImageFile(), bundle.getIdVerificationResults()));
            icons.add(DrawableRes.resultsTabId);
        }
        if (bundle.getFacialRecognitionResults() != null) {
            pages.add(FacialRecognitionResultsFragment.newInstance(repository().getSelfieFile(),
                    repository().getFrontImageFile(), bundle.getFacialRecognitionResults()));
            icons.add(DrawableRes.resultsTabFace);
        }
        if (bundle.getLivenessCheckResults() != null) {
            pages.add(LivenessCheckResultsFragment.newInstance(bundle.getLivenessCheckResults()));
            icons.add(DrawableRes.resultsTabLiveness);
        }
        if (bundle.getGovernmentValidationResults() != null) {
            pages.add(GovernmentValidationResultsFragment.newInstance(repository().getSelfieFile(),
                    repository().getFrontImageFile(), bundle.getGovernmentValidationResults()));
            icons.add(DrawableRes.resultsTabGovernment);
        }
        viewPager.setAdapter(new ResultsPagerAdapter(pages));
        tabLayout.setupWithIcons(viewPager, position -> icons.get(position));
    }

    /**
     * OK maps to statusOk and FAIL to STATUS_ERROR. Anything else, including null, maps to
     * statusManual.
     */
    private static int statusIcon(ResultsStatus status) {
        if (status == ResultsStatus.OK) {
            return DrawableRes.statusOk;
        }
        return status == ResultsStatus.FAIL ? DrawableRes.STATUS_ERROR : DrawableRes.statusManual;
    }

    /**
     * A failed load ends the module with ERROR and the cause attached.
     */
    private void finishWithError(Throwable error) {
        finishWithResult(new UserScoreResult(ResultCode.ERROR, error));
    }

    private void finishWithResult(UserScoreResult result) {
        IncodeWelcome.getInstance().getResultPublisher().onNext(result);
        finish();
    }

    /** The user has seen the results: the module ends. */
    public void onClickBack() {
        // Leaving this screen always reports SUCCESS, with no error attached.
        finishWithResult(new UserScoreResult(ResultCode.SUCCESS));
    }

    /** Shares a plain-text summary of the results through the apps that can send text. */
    public void onBtnReportClicked() {
        // Before the load finishes there is nothing to share.
        if (results == null) {
            return;
        }
        StringBuilder report = new StringBuilder();
        // The report opens with the score text shown in the header, followed by one line per
        // returned check. For example, ID OK and liveness FAIL add two lines, each of the form
        // "label: status name".
        report.append(tvScore.getText());
        appendLine(report, StringRes.resultsIdVerification, results.getIdVerificationResults() == null ? null : results.getIdVerificationResults().getStatus());
        appendLine(report, StringRes.resultsFacialRecognition, results.getFacialRecognitionResults() == null ? null : results.getFacialRecognitionResults().getStatus());
        appendLine(report, StringRes.resultsLiveness, results.getLivenessCheckResults() == null ? null : results.getLivenessCheckResults().getStatus());
        // The government check is reported through getOverallStatus, and the other checks through
        // getStatus.
        appendLine(report, StringRes.resultsGovernmentValidation, results.getGovernmentValidationResults() == null ? null : results.getGovernmentValidationResults().getOverallStatus());
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_TEXT, report.toString());
        // A null title leaves the chooser's heading to the system.
        startActivity(Intent.createChooser(send, null));
    }

    private void appendLine(StringBuilder report, int check, ResultsStatus status) {
        // Absent checks add no line, so the report never contains empty entries.
        if (status != null) {
            report.append('\n').append(getString(check)).append(": ").append(status.name());
        }
    }

    @Override
    public void onBackPressed() {
        // Back is routed to onClickBack instead of super, so it publishes SUCCESS rather than only
        // closing the screen.
        onClickBack();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @NonNull
    @Override
    public ScreenName getScreenName() {
        return ScreenName.RESULTS;
    }

    @NonNull
    @Override
    public Modules getModules() {
        return Modules.RESULTS;
    }

    private final class ResultsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> pages;

        ResultsPagerAdapter(List<Fragment> pages) {
            // Only the page on screen reaches the resumed state, while neighbouring pages stay
            // started.
            super(getSupportFragmentManager(), BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            // Returns the instances built in showResults, so the adapter creates no fragments
            // itself.
            return pages.get(position);
        }
    }
}
