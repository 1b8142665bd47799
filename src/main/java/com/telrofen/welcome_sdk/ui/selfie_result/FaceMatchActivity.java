/*
 * Shows the stored selfie and ID image side by side, asks the data repository for a face match in
 * the background, then reveals a pass or fail state and reports a FaceMatchResult to the injected
 * result handler. onCreate reads its intent extras, whose keys are built at runtime by the decode
 * helpers, loads both bitmaps and starts requestFaceMatch. A response or an error goes through
 * finishWithError to animateResultReveal, then observeMatchResult, then finishMatch, which calls
 * submitResult or sendError. The match callbacks write the score and flag fields, which the later
 * reveal steps read. The composite disposable holds every background chain so that onDestroy can
 * drop them.
 */
package com.telrofen.welcome_sdk.ui.selfie_result;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.AndroidCharacter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.protect.strings.CharCipher;
import com.protect.strings.CipherState;
import com.protect.strings.reflect.ReflectionCache;
import com.telrofen.welcome_sdk.ColorRes;
import com.telrofen.welcome_sdk.DrawableRes;
import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.R;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.StringIds;
import com.telrofen.welcome_sdk.base.BaseScreenActivity;
import com.telrofen.welcome_sdk.commons.ui.RoundedCornersFixedWidthSquareImage;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.data.remote.beans.GeoRecord;
import com.telrofen.welcome_sdk.modules.FaceMatch;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.FaceMatchResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.views.IncodeTextView;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The three matchFace callbacks and the delayed reveal chain all run on the main thread, so the
 * score and flag fields are never written and read at the same time.
 */
public class FaceMatchActivity extends BaseScreenActivity implements FaceMatchComponent {
    private WelcomeDataRepository repository;
    private IdCategory idCategory;
    private FaceMatch.FaceMatchMode matchMode;
    /**
     * Defaults to true and is replaced by an intent extra; updateSpoofWarning passes its negation
     * to showSpoofWarning.
     */
    private boolean showAnimation = true;
    /**
     * Replaced by an intent extra; together with faceMatched it decides whether the
     * user-already-exists group appears.
     */
    private boolean allowRetry = true;

    /**
     * Hidden in submit-only mode, where only the progress bar and later the submit-only state icon
     * are shown.
     */
    @BindView(R.id.containerMatchingImages)
    View containerMatchingImages;

    @BindView(R.id.bg_spoof_warning)
    View bgSpoofWarning;

    @BindView(R.id.txt_spoof_warning)
    TextView txtSpoofWarning;

    @BindView(R.id.progressBar)
    View progressBar;

    @BindView(R.id.selfie_image)
    RoundedCornersFixedWidthSquareImage selfieImage;

    @BindView(R.id.card_image)
    RoundedCornersFixedWidthSquareImage cardImage;

    @BindView(R.id.iv_state)
    ImageView stateImage;

    @BindView(R.id.iv_state_container)
    RoundedCornersFixedWidthSquareImage stateImageContainer;

    @BindView(R.id.iv_submit_only_state)
    ImageView ivSubmitOnlyState;

    /**
     * Made visible in updateResultViews and never hidden again by this class.
     */
    @BindView(R.id.container_user_already_exists)
    Group containerUserAlreadyExists;

    /**
     * In submit-only mode its bottom is re-anchored to the top of the submit-only state icon.
     */
    @BindView(R.id.bg_already_exists)
    View bgUserAlreadyExists;

    @BindView(R.id.card_image_container)
    View cardImageContainer;

    @BindView(R.id.selfie_image_container)
    View selfieImageContainer;

    @BindView(R.id.txt_selfie_unknown)
    TextView txtSelfieUnknown;

    @BindView(R.id.header_selfie)
    View selfieHeaderView;

    @BindView(R.id.header_id)
    View idHeaderView;

    @BindView(R.id.txt_id_unknown)
    TextView txtIdUnknown;

    @BindView(R.id.tv_header)
    TextView headerTextView;

    /**
     * Set when the selfie bitmap cannot be decoded; it suppresses the spoof warning banner.
     */
    private boolean selfieUnknown = false;

    /**
     * These three scores are copied from the match response, or set to -1 on error so that
     * isMatchPassed fails.
     */
    private double faceScore;
    private double cardScore;
    private double selfieScore;

    /**
     * Copied from the response and passed into the SUCCESS result. faceMatched also serves as the
     * userExists argument of updateResultViews.
     */
    private boolean faceMatched;
    private boolean documentVerified;
    private String resultMessage;

    /**
     * Read once in onCreate. It hides the images, skips the slide animation and lengthens the
     * final delay from 1 s to 3 s.
     */
    private boolean submitOnly;

    /**
     * Package-private so the generated injector can assign it. It must be set before any result is
     * reported.
     */
    FaceMatchResultHandler resultListener;

    /**
     * Every background chain is added here so that clearing it in onDestroy stops late callbacks.
     */
    private CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Read by decodeBytes. It is filled from the static initializer before any decode call can
     * run.
     */
    public static byte[] stringTable = null;
    /**
     * keyA feeds decryptString and keyB feeds decryptStringWithKey, and both are set at class
     * load.
     */
    private static long keyA;
    private static int keyB;

    static {
        // Runs when the class loads, so the table and both keys are in place before onCreate first
        // calls a decode helper.
        initByteTable();
        setupCloseButton();
    }

    @Override
    public ScreenName getScreenName() {
        return ScreenName.FACE_MATCH;
    }

    @Override
    public Modules getModules() {
        return Modules.FACE_MATCH;
    }

    /**
     * Returns false because leaving the screen goes through onBackPressed and its exit dialog.
     */
    @Override
    public boolean isCloseButtonEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_face_match);
        // Binding must come before any use of the annotated views; otherwise the later visibility
        // calls would see null fields.
        ButterKnife.bind(this);

        FaceMatchInjector.Builder builder = FaceMatchInjector.builder();
        builder.setDependencies(IncodeWelcome.getInstance().getComponent());
        builder.setModule(new HostHolder(this));
        // Injection assigns resultListener, which every reporting path needs.
        builder.build().inject(this);

        submitOnly = IncodeWelcome.getInstance().isSubmitOnly();
        if (submitOnly) {
            progressBar.setVisibility(View.VISIBLE);
            containerMatchingImages.setVisibility(View.INVISIBLE);

            // The cast holds only while the layout's parent is a ConstraintLayout, and
            // requestLayout applies the changed anchor.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) bgUserAlreadyExists.getLayoutParams();
            layoutParams.bottomToTop = ivSubmitOnlyState.getId();
            bgUserAlreadyExists.requestLayout();
        }

        repository = IncodeWelcome.getInstance().getComponent().getDataRepository();

        Intent intent = getIntent();
        // Each extra key is produced by a decode helper from a seed and lengths computed from
        // platform calls with constant arguments. For example, a long-press timeout below 65536 ms
        // shifted right by 16 gives 0, so this seed is 1.
        int categorySeed = (ViewConfiguration.getLongPressTimeout() >> 16) + 1;
        Object[] objArr = new Object[1];
        decryptString("", categorySeed, objArr);
        idCategory = (IdCategory) intent.getSerializableExtra(((String) objArr[0]).intern());
        int animationSeed = TextUtils.getTrimmedLength("") + 1;
        Object[] objArr2 = new Object[1];
        decryptString("", animationSeed, objArr2);
        showAnimation = intent.getBooleanExtra(((String) objArr2[0]).intern(), true);
        // PointF.length(0, 0) is 0, so retryShift becomes 11. Color.alpha(0) is 0 and
        // makeMeasureSpec(0, 0) is 0, so the offset is 213 and the length is 19.
        float pointLength = PointF.length(0.0F, 0.0F);
        int retryShift = (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 11;
        int retryOffset = 213 - Color.alpha(0);
        int retryLength = View.MeasureSpec.makeMeasureSpec(0, 0) + 19;
        Object[] objArr3 = new Object[1];
        decryptStringWithKey(true, retryShift, "", retryOffset, retryLength, objArr3);
        allowRetry = intent.getBooleanExtra(((String) objArr3[0]).intern(), true);
        // MeasureSpec.getSize(0) is 0, so the rotation is 2 and the decoded key is 14 chars long.
        int modeShift = View.MeasureSpec.getSize(0) + 2;
        int modeOffset = 211 - (ViewConfiguration.getLongPressTimeout() >> 16);
        int modeLength = TextUtils.getTrimmedLength("") + 14;
        Object[] objArr4 = new Object[1];
        decryptStringWithKey(false, modeShift, "", modeOffset, modeLength, objArr4);
        matchMode = (FaceMatch.FaceMatchMode) intent.getSerializableExtra(((String) objArr4[0]).intern());

        // The ID path depends on the category, so a SECOND category reads the image from
        // repository.buildDeviceId.
        String selfieImagePath = repository.getStoragePath();
        String cardImagePath = repository.buildIdentifier();
        String idImagePath;
        if (idCategory == IdCategory.SECOND) {
            idImagePath = repository.buildDeviceId();
        } else {
            idImagePath = repository.buildHeaderValue();
        }

        // observeOn the main thread posts through the main looper, so the match callbacks cannot
        // run before onCreate has finished loading the bitmaps.
        requestFaceMatch();

        // In DOCUMENT mode the left image stays the buildIdentifier path and the header text
        // changes. In every other mode the left image is the category-dependent ID image.
        if (matchMode == FaceMatch.FaceMatchMode.DOCUMENT) {
            ((IncodeTextView) idHeaderView).setText(StringIds.ui_FaceMatch_ID_Selfie);
        } else {
            cardImagePath = idImagePath;
        }

        // decodeFile returns null for a missing or undecodable file. That case is logged, and the
        // unknown label is shown in place of the image.
        Bitmap iDFrontBitmap = BitmapFactory.decodeFile(cardImagePath);
        if (iDFrontBitmap != null) {
            cardImage.setImageBitmap(iDFrontBitmap);
        } else {
            // uptimeMillis is positive on a running device, so messageShift is 13.
            // convertQuartSecToDecDegrees(0) is 0, so the offset is 200, and getOffsetBefore("",
            // 0) gives a length of 18.
            long uptime = SystemClock.uptimeMillis();
            int messageShift = (uptime < 0L ? -1 : uptime == 0L ? 0 : 1) + 12;
            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
            int messageOffset = 200 - (degrees > 0.0 ? 1 : degrees == 0.0 ? 0 : -1);
            int messageLength = TextUtils.getOffsetBefore("", 0) + 18;
            Object[] objArr5 = new Object[1];
            decryptStringWithKey(false, messageShift, "", messageOffset, messageLength, objArr5);
            String msg = ((String) objArr5[0]).intern();
            // DOCUMENT mode logs a different decoded message than the other modes.
            if (matchMode == FaceMatch.FaceMatchMode.DOCUMENT) {
                int documentShift = (ViewConfiguration.getKeyRepeatTimeout() >> 16) + 6;
                long documentUptime = SystemClock.uptimeMillis();
                int documentOffset = (documentUptime < 0L ? -1 : documentUptime == 0L ? 0 : 1) + 199;
                int documentLength = (ViewConfiguration.getTapTimeout() >> 16) + 19;
                Object[] objArr6 = new Object[1];
                decryptStringWithKey(false, documentShift, "", documentOffset, documentLength, objArr6);
                msg = ((String) objArr6[0]).intern();
            }
            int tagShift = Drawable.resolveOpacity(0, 0) + 6;
            int tagOffset = 194 - View.MeasureSpec.getSize(0);
            long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
            int tagLength = 16 - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1);
            Object[] objArr7 = new Object[1];
            decryptStringWithKey(false, tagShift, "", tagOffset, tagLength, objArr7);
            Timber.wtf(((String) objArr7[0]).intern(), msg);
            txtIdUnknown.setVisibility(View.VISIBLE);
        }

        Bitmap selfieBitmap = BitmapFactory.decodeFile(selfieImagePath);
        if (selfieBitmap != null) {
            selfieImage.setImageBitmap(selfieBitmap);
        } else {
            // When the selfie cannot be decoded, the unknown label is shown and selfieUnknown is
            // set, so the spoof banner is skipped later.
            int selfieSeed = TextUtils.indexOf("", "") + 1;
            Object[] objArr8 = new Object[1];
            decryptString("", selfieSeed, objArr8);
            Timber.wtf(((String) objArr8[0]).intern());
            txtSelfieUnknown.setVisibility(View.VISIBLE);
            selfieUnknown = true;
        }
    }

    /**
     * Runs matchFace on the IO scheduler and delivers the response or error on the main thread.
     * The disposable is kept so that destroying the activity drops the callback.
     */
    private void requestFaceMatch() {
        boolean secondId = idCategory == IdCategory.SECOND;
        disposables.add(repository.matchFace(matchMode, secondId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> onMatchResponse(response), error -> onMatchError(error)));
    }

    /**
     * Copies every field before completeFlow, because the reveal steps and submitResult read these
     * fields and not the response.
     */
    private void onMatchResponse(GeoRecord geoRecord) {
        this.faceMatched = geoRecord.isFaceMatched();
        this.documentVerified = geoRecord.isDocumentVerified();
        this.resultMessage = geoRecord.getResultMessage();
        this.faceScore = geoRecord.getFaceScore();
        this.cardScore = geoRecord.getCardScore();
        this.selfieScore = geoRecord.getSelfieScore();
        completeFlow();
    }

    /**
     * Resets to the -1 sentinel scores, which makes isMatchPassed false. The throwable still
     * travels through the reveal, so the error is reported only after the result views appear.
     */
    private void onMatchError(Throwable th) {
        this.faceMatched = false;
        this.documentVerified = false;
        this.resultMessage = null;
        this.faceScore = -1.0d;
        this.cardScore = -1.0d;
        this.selfieScore = -1.0d;
        finishWithError(th);
    }

    /**
     * The headers are hidden before the reveal in both the success and the error path.
     */
    private void hideHeaders() {
        this.selfieHeaderView.setVisibility(View.INVISIBLE);
        this.idHeaderView.setVisibility(View.INVISIBLE);
    }

    /**
     * A null throwable marks the success path, so finishMatch later calls submitResult.
     */
    private void completeFlow() {
        finishWithError(null);
    }

    private void finishWithError(Throwable th) {
        hideHeaders();
        animateResultReveal(th);
    }

    /**
     * Submit-only mode has no visible images to slide, so it goes straight to the delayed result
     * chain.
     */
    private void animateResultReveal(final Throwable th) {
        if (this.submitOnly) {
            observeMatchResult(th);
            return;
        }
        // Half the selfie container's width plus half the gap to the card container. For example,
        // a selfie container at 0 to 200 and a card at left 240 gives 100 + 20 = 120, so the
        // selfie moves +120 and the card moves -120.
        int right = ((this.selfieImageContainer.getRight() - this.selfieImageContainer.getLeft()) / 2)
                + ((this.cardImageContainer.getLeft() - this.selfieImageContainer.getRight()) / 2);
        View view = this.selfieImageContainer;
        int gidForName = -android.os.Process.getGidForName("");
        Object[] objArr = new Object[1];
        decryptString("", gidForName, objArr);
        // The property name is decoded at runtime. With a single value, ObjectAnimator animates
        // from the property's current value to that target.
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, ((String) objArr[0]).intern(), new float[]{right});
        View view2 = this.cardImageContainer;
        int size = View.MeasureSpec.getSize(0) + 1;
        Object[] objArr2 = new Object[1];
        decryptString("", size, objArr2);
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view2, ((String) objArr2[0]).intern(), new float[]{-right});
        View view3 = this.cardImageContainer;
        int touchSlop = 1 - (ViewConfiguration.getTouchSlop() >> 8);
        Object[] objArr3 = new Object[1];
        decryptString("", touchSlop, objArr3);
        // The third animator animates a decoded property of the card container from 1.0 to 0.5
        // alongside the two moves.
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(view3, ((String) objArr3[0]).intern(), new float[]{1.0f, 0.5f});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(ofFloat, ofFloat2, ofFloat3);
        animatorSet.setDuration(1000L);
        // Android also calls onAnimationEnd after a cancel, so the result chain starts even if the
        // animation is cut short.
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                FaceMatchActivity.this.observeMatchResult(th);
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }

            @Override
            public void onAnimationStart(Animator animator) {
            }
        });
        animatorSet.start();
    }

    /**
     * showMatchResult runs at once, then the chain waits 1 s and runs updateSpoofWarning, then
     * waits 1 s (3 s in submit-only mode) and calls finishMatch. An exception in either action
     * skips the rest and goes to sendError.
     */
    private void observeMatchResult(Throwable th) {
        this.disposables.add(Completable.fromAction(() -> showMatchResult())
                .delay(1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .andThen(Completable.fromAction(() -> updateSpoofWarning()))
                .delay(this.submitOnly ? 3L : 1L, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> finishMatch(th), error -> sendError(error)));
    }

    /**
     * DOCUMENT mode is judged by the card score. Every other mode, SELFIE included, falls back to
     * the face score.
     */
    private double getScoreForMode(FaceMatch.FaceMatchMode faceMatchMode) {
        switch (faceMatchMode) {
            case DOCUMENT:
                return this.cardScore;
            default:
                return this.faceScore;
        }
    }

    /**
     * The float literal widens to about 0.6000000238, so a score of exactly 0.6 does not pass. In
     * SELFIE mode, face 0.9, card 0.7 and selfie 0.5 fail because of the selfie score.
     */
    private boolean isMatchPassed() {
        if (this.matchMode == FaceMatch.FaceMatchMode.SELFIE) {
            // All three scores must reach the threshold in this mode
            return this.faceScore >= 0.6f && this.cardScore >= 0.6f && this.selfieScore >= 0.6f;
        }
        return getScoreForMode(this.matchMode) >= 0.6f;
    }

    /**
     * Both parameters are ignored. The result carries USER_CANCELLED, -1 scores and the current ID
     * category.
     */
    private void onCancelClicked(DialogInterface dialogInterface, int i) {
        FaceMatchResult faceMatchResult = new FaceMatchResult(ResultCode.USER_CANCELLED, null, -1.0d, -1.0d, -1.0d, null, this.idCategory, false, null, false);
        this.resultListener.reportFaceMatch(faceMatchResult);
    }

    private void submitResult() {
        FaceMatchResult faceMatchResult;
        // An emulator flag overrides the scores, so no SUCCESS result is sent in that case even if
        // the match passed.
        if (IncodeWelcome.getInstance().isEmulatorDetected()) {
            faceMatchResult = new FaceMatchResult(ResultCode.EMULATOR_DETECTED, null, -1.0d, -1.0d, -1.0d, null, this.idCategory, false, null, false);
        } else {
            // SUCCESS is reported whether or not the match passed. The pass decision travels as
            // the boxed Boolean, next to the raw scores.
            faceMatchResult = new FaceMatchResult(ResultCode.SUCCESS, null, this.faceScore, this.cardScore, this.selfieScore, Boolean.valueOf(isMatchPassed()), this.idCategory, this.faceMatched, this.resultMessage, this.documentVerified);
        }
        this.resultListener.reportFaceMatch(faceMatchResult);
    }

    /**
     * A throwable kept from onMatchError turns the end of the reveal into an error report in place
     * of a result.
     */
    private void finishMatch(Throwable th) {
        if (th != null) {
            sendError(th);
            return;
        }
        submitResult();
    }

    /**
     * Serves both the match error carried through the reveal and any exception raised inside the
     * reveal chain itself.
     */
    private void sendError(Throwable th) {
        this.resultListener.reportFaceMatch(new FaceMatchResult(ResultCode.ERROR, th));
    }

    private void showMatchResult() {
        // faceMatched is passed as the userExists argument, so a matched face together with
        // allowRetry shows the already-exists group.
        updateResultViews(isMatchPassed(), this.faceMatched);
    }

    /**
     * The progress bar and both unknown labels are hidden in every case, because a result replaces
     * them.
     */
    private void updateResultViews(boolean passed, boolean userExists) {
        if (this.submitOnly) {
            this.ivSubmitOnlyState.setVisibility(View.VISIBLE);
        }
        this.progressBar.setVisibility(View.INVISIBLE);
        this.stateImageContainer.setVisibility(View.VISIBLE);
        this.stateImage.setVisibility(View.VISIBLE);
        this.txtIdUnknown.setVisibility(View.INVISIBLE);
        this.txtSelfieUnknown.setVisibility(View.INVISIBLE);
        if (!passed) {
            this.stateImageContainer.setBackgroundColor(getResources().getColor(ColorRes.bg_default));
            this.stateImage.setImageResource(DrawableRes.ic_default);
            this.ivSubmitOnlyState.setImageResource(DrawableRes.ic_default);
            // A failed match shows the Matching text in ID_CARD mode and Try Again in all other
            // modes.
            this.headerTextView.setText(this.matchMode == FaceMatch.FaceMatchMode.ID_CARD ? StringIds.ui_FaceMatch_Matching : StringIds.ui_FaceMatch_Try_Again);
        } else {
            this.stateImageContainer.setBackgroundColor(getResources().getColor(ColorRes.bg_accent));
            this.stateImage.setImageResource(DrawableRes.ic_accent);
            this.ivSubmitOnlyState.setImageResource(DrawableRes.ic_accent);
            this.headerTextView.setText(StringIds.ui_Alert_Success);
        }
        if (userExists && this.allowRetry) {
            this.containerUserAlreadyExists.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Skipped when the selfie could not be loaded. Otherwise the banner variant follows the
     * inverse of showAnimation.
     */
    private void updateSpoofWarning() {
        if (!this.selfieUnknown) {
            showSpoofWarning(!this.showAnimation);
        }
    }

    /**
     * true selects the spoof-detected text with the accent background, and false selects the
     * wrong-image text with the warning background.
     */
    private void showSpoofWarning(boolean z) {
        if (z) {
            this.txtSpoofWarning.setText(StringIds.ui_Alert_ImageSpoofDetected);
            this.txtSpoofWarning.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.ic_warning, 0, 0, 0);
            this.bgSpoofWarning.setBackgroundResource(ColorRes.bg_accent);
            return;
        }
        this.txtSpoofWarning.setText(StringIds.ui_Alert_WrongImageProvided);
        this.txtSpoofWarning.setCompoundDrawablesRelativeWithIntrinsicBounds(DrawableRes.ic_alert, 0, 0, 0);
        this.bgSpoofWarning.setBackgroundResource(ColorRes.bg_warning);
    }

    @Override
    public void onBackPressed() {
        // The exit dialog comes from the base class. Confirming it reports USER_CANCELLED through
        // onCancelClicked.
        onExitRequested((dialog, which) -> onCancelClicked(dialog, which));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing disposes the pending match request and any delayed reveal, so no result is
        // reported after the activity is gone.
        this.disposables.clear();
    }

    /**
     * Installs the table that decodeBytes reads. It is called only from the static initializer.
     */
    static void initByteTable() {
        stringTable = new byte[]{};
    }

    /**
     * Sets the two keys the decode helpers combine with their input. The name does not match this
     * work.
     */
    static void setupCloseButton() {
        keyA = 7310159700291959882L;
        keyB = 2002404942;
    }

    // Builds a short string (used as a reflective method name) from the byte table
    private static void decodeBytes(byte start, int count, byte base, Object[] result) {
        // The output length is 1 - count*3 and reading starts at table index start*3+4. With count
        // 0 the array has one byte and the loop returns before reading the table.
        int length = 1 - count * 3;
        int index = start * 3 + 4;
        int value = 117 - base;
        byte[] table = stringTable;
        byte[] bytes = new byte[length];
        int last = length - 1;
        int position;
        if (table == null) {
            int previous = index;
            index++;
            position = 0;
            value = last + previous;
        } else {
            position = 0;
        }
        while (true) {
            // Each byte is the running value. The next one adds the table entry at the current
            // index.
            bytes[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // The hibyte constructor puts 0 in each char's high byte, so every byte maps to
                // one char in the range 0 to 255.
                result[0] = new String(bytes, 0);
                return;
            }
            byte step = table[index];
            index++;
            position = next;
            value += step;
        }
    }

    // Decodes an obfuscated string constant; the first four decoded chars are a key prefix
    private static void decryptString(String encoded, int seed, Object[] result) {
        try {
            // CharCipher.apply turns the input into a working array using keyA mixed with a
            // constant and the seed. Decoding then starts at index 4.
            char[] charArray = encoded != null ? encoded.toCharArray() : null;
            CharCipher charCipher = new CharCipher();
            char[] apply = CharCipher.apply(keyA ^ 0x89d2dc9547494d05L, charArray, seed);
            charCipher.position = 4;
            Map<Integer, Object> cache = ReflectionCache.cache;
            while (charCipher.position < apply.length) {
                int position = charCipher.position;
                int offset = charCipher.offset = position - 4;
                // Each char from index 4 on is XORed with one of the first four chars, chosen by
                // position % 4, before being passed to the reflective decoder.
                long mixed = apply[position] ^ apply[position % 4];
                char decoded;
                try {
                    Object[] args = new Object[]{mixed, (long) offset, keyA};
                    // The reflected Method is cached under a fixed integer key, so the class
                    // lookup and getMethod run only once per process.
                    Object method = cache.get(-2025521385);
                    if (method == null) {
                        Class<?> owner = (Class<?>) ReflectionCache.lookupClass(1124 - (ViewConfiguration.getPressedStateDuration() >> 16),
                                TextUtils.indexOf("", "", 0, 0) + 19, (char) (TextUtils.indexOf("", "", 0) + 27357));
                        Object[] name = new Object[1];
                        decodeBytes((byte) 0, 0, (byte) 0, name);
                        method = owner.getMethod((String) name[0], long.class, long.class, long.class);
                        cache.put(-2025521385, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    // Method.invoke wraps the callee's exception, so the cause is rethrown to keep
                    // the callee's real exception type.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                apply[position] = decoded;
                try {
                    // Nothing else in this loop changes charCipher.position, so the loop ends only
                    // when this reflective call moves it forward.
                    Object[] args = new Object[]{charCipher, charCipher};
                    Object method = cache.get(436163777);
                    if (method == null) {
                        method = ((Class<?>) ReflectionCache.lookupClass(KeyEvent.keyCodeFromString("") + 1440,
                                AndroidCharacter.getMirror('0') - 16, (char) (TextUtils.indexOf("", '0', 0) + 4587)))
                                .getMethod("", Object.class, Object.class);
                        cache.put(436163777, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
            // The first four chars only serve as the XOR prefix and are left out of the result.
            result[0] = new String(apply, 4, apply.length - 4);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Decodes an obfuscated string constant, then rotates and optionally reverses it
    private static void decryptStringWithKey(boolean reverse, int shift, String encoded, int offset, int length, Object[] result) {
        try {
            char[] charArray = encoded != null ? encoded.toCharArray() : null;
            CipherState cipherState = new CipherState();
            // Each output char is the offset plus the input char, then passed with keyB through a
            // reflectively found decoder.
            char[] cArr = new char[length];
            cipherState.position = 0;
            while (true) {
                int position = cipherState.position;
                if (position >= length) {
                    // Rotates left by shift. For example, "abcde" with shift 2 becomes "cdeab",
                    // since the first two chars move to the end.
                    if (shift > 0) {
                        cipherState.shift = shift;
                        char[] copy = new char[length];
                        System.arraycopy(cArr, 0, copy, 0, length);
                        System.arraycopy(copy, 0, cArr, length - cipherState.shift, cipherState.shift);
                        System.arraycopy(copy, cipherState.shift, cArr, 0, length - cipherState.shift);
                    }
                    // After the rotation the array is optionally reversed, and this loop also
                    // relies on the reflective call to advance the position.
                    if (reverse) {
                        char[] reversed = new char[length];
                        cipherState.position = 0;
                        while (cipherState.position < length) {
                            int index = cipherState.position;
                            reversed[index] = cArr[length - index - 1];
                            try {
                                Object[] args = new Object[]{cipherState, cipherState};
                                Map<Integer, Object> cache = ReflectionCache.cache;
                                Object method = cache.get(463980894);
                                if (method == null) {
                                    Class<?> owner = (Class<?>) ReflectionCache.lookupClass(android.os.Process.getGidForName("") + 405,
                                            44 - View.MeasureSpec.makeMeasureSpec(0, 0),
                                            (char) (Color.alpha(0) + 54373));
                                    Object[] name = new Object[1];
                                    decodeBytes((byte) 0, 0, (byte) 0x2d, name);
                                    method = owner.getMethod((String) name[0], Object.class, Object.class);
                                    cache.put(463980894, method);
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable e) {
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        cArr = reversed;
                    }
                    result[0] = new String(cArr);
                    return;
                }
                cArr[position] = (char) (offset + (cipherState.current = charArray[position]));
                char current = cArr[position];
                Map<Integer, Object> cache;
                char decoded;
                try {
                    Object[] args = new Object[]{(int) current, keyB};
                    cache = ReflectionCache.cache;
                    Object method = cache.get(708296591);
                    if (method == null) {
                        // The lookup arguments come from platform calls with constant arguments.
                        // The result is cached under the same key as the other lookups, so it is
                        // computed once.
                        int classId = (ViewConfiguration.getMinimumFlingVelocity() >> 16) + 629;
                        long elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos();
                        Class<?> owner = (Class<?>) ReflectionCache.lookupClass(classId,
                                (elapsedRealtimeNanos < 0L ? -1 : elapsedRealtimeNanos == 0L ? 0 : 1) + 40,
                                (char) TextUtils.getOffsetAfter("", 0));
                        Object[] name = new Object[1];
                        decodeBytes((byte) 0, 0, (byte) 0x34, name);
                        method = owner.getMethod((String) name[0], int.class, int.class);
                        cache.put(708296591, method);
                    }
                    decoded = (Character) ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                cArr[position] = decoded;
                try {
                    Object[] args = new Object[]{cipherState, cipherState};
                    // This uses the same cache key as the reversal loop, so whichever path
                    // resolves the method first stores it for the other.
                    Object method = cache.get(463980894);
                    if (method == null) {
                        int classId = -16776812 - Color.rgb(0, 0, 0);
                        int nameLength = 44 - TextUtils.indexOf("", "", 0, 0);
                        long packedPosition = ExpandableListView.getPackedPositionForGroup(0);
                        Class<?> owner = (Class<?>) ReflectionCache.lookupClass(classId, nameLength,
                                (char) (54373
                                        - (packedPosition < 0L ? -1 : packedPosition == 0L ? 0 : 1)));
                        Object[] name = new Object[1];
                        decodeBytes((byte) 0, 0, (byte) 0x2d, name);
                        method = owner.getMethod((String) name[0], Object.class, Object.class);
                        cache.put(463980894, method);
                    }
                    ((Method) method).invoke(null, args);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            }
        } catch (Throwable e) {
            // The decode helpers declare no checked exceptions, so any failure is rethrown
            // unchecked to the caller.
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
