/*
 * startIdScan packs the module's category, tutorial flag and optional preset type into the intent,
 * and onCreate reads them back, defaulting to IdCategory.FIRST and to tutorials on. Dagger injects
 * the presenter before the buttons are wired and before a preset type is acted on, because
 * onIdTypeChosen calls the presenter straight away. Every choice, whether by tap or by preset,
 * goes through onIdTypeChosen. That method records the choice, passes the same type, category and
 * flag to openNextScreen, and finishes this screen so it leaves the back stack.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.telrofen.welcome_sdk.IdCategory;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.base.BaseScreenActivity;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;

/**
 * Lets the user pick the kind of ID to scan (an ID card or a passport). The choice is saved
 * through the presenter, then the matching tutorial opens, or the capture screen when the
 * tutorials are off. Leaving the screen reports the ID scan as failed.
 */
public class IDTypeChooserActivity extends BaseScreenActivity implements IDTypeChooserComponent {
    /**
     * Keys written by startIdScan and read by onCreate, so both sides must use the same names.
     */
    private static final String EXTRA_ID_CATEGORY = "idCategory";
    private static final String EXTRA_SHOW_TUTORIALS = "showTutorials";
    private static final String EXTRA_ID_TYPE = "idType";

    /**
     * Package-visible so IDTypeChooserPresenterSetter can assign it. It must be set before
     * onIdTypeChosen or the back dialog's listener runs.
     */
    IdScanPresenter presenter;
    private IdCategory idCategory;
    private boolean showTutorials;

    /**
     * Starts the ID scan of the module: the chooser asks for the type, unless the module sets one,
     * which is then taken as chosen; with the tutorials on, the type's tutorial comes before the
     * capture.
     */
    public static void startIdScan(Context context, IdScan module) {
        Intent intent = new Intent(context, IDTypeChooserActivity.class);
        intent.putExtra(EXTRA_ID_CATEGORY, module.getIdCategory());
        intent.putExtra(EXTRA_SHOW_TUTORIALS, module.isShowIdTutorials());
        intent.putExtra(EXTRA_ID_TYPE, module.getIdType());
        startScreen(context, intent);
    }

    /**
     * Opens the screen that follows the choice of the given type: its tutorial, or the capture,
     * each told the phase (a passport, or an ID's front) and the category of the ID.
     */
    static void openNextScreen(Context context, IdScan.IdType idType, IdCategory idCategory, boolean showTutorials) {
        // Only PASSPORT gives SCAN_PASSPORT; any other type scans an ID front. For example,
        // PASSPORT with tutorials on opens TutorialPassportActivity with SCAN_PASSPORT, and ID
        // with tutorials off opens ValidationActivity with SCAN_ID_FRONT.
        ValidationPhase phase = idType == IdScan.IdType.PASSPORT ? ValidationPhase.SCAN_PASSPORT : ValidationPhase.SCAN_ID_FRONT;
        if (!showTutorials) {
            ValidationActivity.start(context, phase, idCategory);
        } else if (idType == IdScan.IdType.PASSPORT) {
            TutorialPassportActivity.start(context, phase, idCategory);
        } else {
            TutorialFrontActivity.start(context, phase, idCategory);
        }
    }

    private static void startScreen(Context context, Intent intent) {
        // Android requires FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is not
        // an Activity, such as an application context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activityIdTypeChooser);
        DaggerIDTypeChooserComponent.builder()
                .setAppComponent(IncodeWelcome.getInstance().getAppComponent())
                .setModule(new PresenterHolder(this))
                .build()
                .inject(this);
        idCategory = (IdCategory) getIntent().getSerializableExtra(EXTRA_ID_CATEGORY);
        if (idCategory == null) {
            idCategory = IdCategory.FIRST;
        }
        showTutorials = getIntent().getBooleanExtra(EXTRA_SHOW_TUTORIALS, true);
        findViewById(ResourceIds.btnIdCard).setOnClickListener(view -> onIdTypeChosen(IdScan.IdType.ID));
        findViewById(ResourceIds.btnPassport).setOnClickListener(view -> onIdTypeChosen(IdScan.IdType.PASSPORT));
        // With a preset type, the choice happens inside onCreate and the screen finishes at once,
        // so its buttons are never used.
        IdScan.IdType presetType = (IdScan.IdType) getIntent().getSerializableExtra(EXTRA_ID_TYPE);
        if (presetType != null) {
            onIdTypeChosen(presetType);
        }
    }

    /**
     * Saves the chosen type for this ID, then hands over to the next screen.
     */
    void onIdTypeChosen(IdScan.IdType idType) {
        presenter.startScan(idType, idCategory);
        openNextScreen(this, idType, idCategory, showTutorials);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The failure is reported from the listener given to onExitRequested. It happens only when
        // that listener fires, not on the back press itself.
        onExitRequested((dialog, which) -> presenter.reportScanFailure());
    }

    @Override
    public Modules getModules() {
        return Modules.ID;
    }

    @Override
    public ScreenName getScreenName() {
        return ScreenName.ID_TYPE_CHOOSER;
    }
}
