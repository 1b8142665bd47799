/*
 * Each startDownload call makes one subscription to the downloader's observable on the io
 * scheduler. Emitted integers are shown as the percentage, an error swaps the spinner for the
 * retry button, and completion sets RESULT_OK and finishes. The latest subscription is kept in
 * download so that onDestroy can cancel it.
 */
package com.telrofen.welcome_sdk.ui.prepare_libs;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.library.LibraryDownloader;

import butterknife.BindView;
import butterknife.ButterKnife;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * Prepares the native libraries: shows the download progress, offers a retry when the download
 * fails, and finishes with RESULT_OK once every library file is stored (back leaves it with
 * RESULT_CANCELED).
 */
public class PrepareLibsActivity extends AppCompatActivity {
    @BindView(R.id.progressBar)
    View progressBar;

    @BindView(R.id.tvProgress)
    TextView tvProgress;

    @BindView(R.id.btnRetry)
    View btnRetry;

    private LibraryDownloader downloader;
    private Disposable download;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_prepare_libs);
        ButterKnife.bind(this);
        downloader = IncodeWelcome.getInstance().getSdkComponent().getSelfieSession();
        startDownload();
    }

    void onRetryClicked() {
        startDownload();
    }

    private void startDownload() {
        progressBar.setVisibility(View.VISIBLE);
        btnRetry.setVisibility(View.GONE);
        // Resets the text to 0 so a retry does not show the percentage reached by the failed
        // attempt.
        showProgress(0);
        download = downloader.download()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showProgress, this::showError, this::onLibrariesReady);
    }

    private void showProgress(int percent) {
        // The percent is passed as the format argument of prepare_libs_progress.
        tvProgress.setText(getString(R.string.prepare_libs_progress, percent));
    }

    private void showError(Throwable error) {
        Timber.e(error);
        progressBar.setVisibility(View.GONE);
        tvProgress.setText(R.string.prepare_libs_error);
        btnRetry.setVisibility(View.VISIBLE);
    }

    private void onLibrariesReady() {
        // Only completion sets a result, so leaving the screen any other way keeps the default
        // RESULT_CANCELED.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    protected void onDestroy() {
        if (download != null) {
            // Disposing stops the running download and keeps its callbacks from touching a
            // destroyed activity.
            download.dispose();
        }
        super.onDestroy();
    }
}
