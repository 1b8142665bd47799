/*
 * Runs the video conference screen and passes its events to VideoConferencePresenter. On each
 * start it checks one runtime permission. If the permission is granted it starts the presenter's
 * flow. If not, it requests the permission, and a denial shows an info dialog, either at once or
 * after fragments resume when instance state has been saved. Presenter callbacks arrive through
 * VideoConferenceListener and carry the interviewer name, the local and remote video views,
 * results, errors and the end of the call. Chat opens as a back-stack fragment that takes the
 * local video's place, and a back press reverses this. Platform strings such as the permission,
 * service name, intent parts and dialog tag are built at run time by decryptString.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.protector.runtime.CharCounter;
import com.protector.runtime.reflect.ReflectionCache;
import com.telrofen.welcome_sdk.AnimRes;
import com.telrofen.welcome_sdk.DrawableRes;
import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ResourceIds;
import com.telrofen.welcome_sdk.ScreenName;
import com.telrofen.welcome_sdk.ViewIds;
import com.telrofen.welcome_sdk.base.BaseScreenActivity;
import com.telrofen.welcome_sdk.base.dialog.InfoDialog;
import com.telrofen.welcome_sdk.commons.utils.EventUtils;
import com.telrofen.welcome_sdk.data.ConferenceParams;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.results.VideoConferenceResult;

import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives the presenter's callbacks through VideoConferenceListener, so presenter events and UI
 * lifecycle events both end in this one activity.
 */
public class VideoConferenceActivity extends BaseScreenActivity implements VideoConferenceListener {


    @BindView(ViewIds.videoConferenceLoading)
    ViewGroup loadingLayout;
    @BindView(ViewIds.loaderViewVideoConference)
    ImageView loaderView;
    @BindView(ViewIds.interviewerVideoContainer)
    ViewGroup mInterviewerContainer;
    @BindView(ViewIds.myVideoContainer)
    ViewGroup mMyContainer;
    @BindView(ViewIds.btnVideoConferenceMute)
    ImageButton btnMute;
    @BindView(ViewIds.videoConferenceInterviewName)
    TextView txtInterviewName;
    @BindView(ViewIds.btnVideoConferenceChat)
    ImageButton chatBtn;
    @BindView(ViewIds.unreadMessages)
    TextView txtUnreadChatMessagesNumber;

    /**
     * This class never assigns presenter itself, yet onStart, onPause, onResume, onDestroy and the
     * click handlers all call it with no null check.
     */
    VideoConferencePresenter presenter;

    /**
     * Created on the first chat open and then reused, so later openings show the same fragment
     * with the interviewer name and recording file it got first.
     */
    private VideoConferenceChatFragment chatFragment;

    /**
     * Set in onSaveInstanceState and checked by handlePermissionDenied. Nothing in this class sets
     * it back to false, so after the first save every denial goes through dialogPending.
     */
    private boolean stateSaved;
    /**
     * Marks a permission dialog that could not be shown because state was saved or the activity
     * was finishing. onResumeFragments shows the dialog and clears the flag.
     */
    private boolean dialogPending;
    /**
     * The view last given to showMyVideo. The chat and back-press paths move this same view out of
     * and back into mMyContainer.
     */
    private View localVideoView;
    private AudioManager audioManager;
    /**
     * Set to zero each time the chat opens, together with hiding the unread badge.
     */
    private int unreadCount;

    public static byte[] decodeTable = null;
    /**
     * cipherKeyA and cipherKeyC enter the mixed terms in decryptString. cipherKeyB and cipherKeyD
     * are passed as the fourth argument of the reflective round method.
     */
    private static char cipherKeyA;
    private static char cipherKeyB;
    private static char cipherKeyC;
    private static char cipherKeyD;
    // Counters that only feed the opaque branch conditions
    private static int opIndexB;
    private static int opIndexA;
    private static int stateIndexA;
    private static int stateIndexB;
    /**
     * Filled from ConnectionInfo.getUserId in onStatusChanged. It stays null if the chat is opened
     * before any status change arrives.
     */
    private String interviewerName;

    static void initByteTable() {
        decodeTable = new byte[]{};
    }

    static void initCipherKeys() {
        cipherKeyB = '\udbb6';
        cipherKeyD = '\uc5ed';
        cipherKeyA = '\u6461';
        cipherKeyC = '\ud8cc';
    }

    static {
        initByteTable();
        opIndexB = 0;
        opIndexA = 1;
        stateIndexA = 0;
        stateIndexB = 1;
        // The keys are set in the static initializer, so class initialization has finished before
        // any constructor or instance method calls decryptString.
        initCipherKeys();
        TextUtils.getOffsetAfter("", 0);
        // Starting from stateIndexA = 0, i becomes 95, so stateIndexB is 95 % 128 = 95 once the
        // class is loaded.
        int i = stateIndexA + 95;
        stateIndexB = i % 128;
        int i1 = i % 2;
    }

    public VideoConferenceActivity() {
        float scrollFriction = ViewConfiguration.getScrollFriction();
        // The sign of the scroll friction is subtracted from 32, so a positive friction gives a
        // length of 31 and a zero friction gives 32.
        int length = 32 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1);
        Object[] result = new Object[1];
        // The decoded string is interned and its reference dropped, so this constructor has no
        // visible effect on the activity's fields.
        decryptString("", length, result);
        ((String) result[0]).intern();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.incode_activity_video_conference);
        // Binding must come after setContentView, because ButterKnife looks up each @BindView id
        // in the inflated layout.
        ButterKnife.bind(this);

        // The event payload holds one entry, the screen name's enum name, stored under the
        // SCREEN_NAME key.
        HashMap<String, Object> eventData = new HashMap<>();
        eventData.put(ConferenceParams.SCREEN_NAME.getKey(), getScreenName().name());
        EventUtils.sendEvent(IncodeWelcome.getInstance().getAppComponent().getRepository(), Event.START_VIDEO_CONFERENCE, getModules(), eventData);

        // Keeps the display on for the whole call. onConferenceResult clears this flag once a
        // result is reported.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The component gets the SDK dependencies and a ChatModule tied to this activity, and then
        // bindActivity receives this instance.
        VideoConferenceComponent.Builder builder = VideoConferenceComponent.builder();
        builder.setSettings(IncodeWelcome.getIncodeWelcomeSDKGraph().getDependencies());
        builder.setChatModule(new ChatModule(this));
        builder.build().bindActivity(this);

        Intent intent = getIntent();
        // Drawable.resolveOpacity(0, 0) returns 0 because both inputs are equal, so the decoded
        // extra key has length 24.
        int extraLength = 24 - Drawable.resolveOpacity(0, 0);
        Object[] extraName = new Object[1];
        decryptString("", extraLength, extraName);
        // The boolean extra is read but its value is not kept or used.
        intent.getBooleanExtra(((String) extraName[0]).intern(), false);
        // The loading overlay shows until the presenter moves the UI on through its callbacks, for
        // example onConferenceEnded starting the spinner.
        showLoading();
        int serviceLength = ExpandableListView.getPackedPositionChild(0L) + 6;
        Object[] serviceName = new Object[1];
        decryptString("", serviceLength, serviceName);
        // The decoded name must identify the audio service, because the result is cast to
        // AudioManager and the cast would fail for any other service.
        audioManager = (AudioManager) getSystemService(((String) serviceName[0]).intern());
        int i = stateIndexB + 97;
        stateIndexA = i % 128;
        int i1 = i % 2;
    }

    /**
     * Shows the loading layout while the conference is being set up. Nothing in this class hides
     * it again.
     */
    private void showLoading() {
        int i = stateIndexA + 45;
        stateIndexB = i % 128;
        if ((i % 2 == 0 ? 53 : 8) != 53) {
            loadingLayout.setVisibility(View.VISIBLE);
        } else {
            loadingLayout.setVisibility(1);
        }
        int i1 = stateIndexB + 97;
        stateIndexA = i1 % 128;
        if ((i1 % 2 != 0 ? 69 : 73) != 69) {
            return;
        }
        try {
            int i2 = 11 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @OnClick
    public void onBtnHangUp() {
        int i = stateIndexA + 59;
        stateIndexB = i % 128;
        int i1 = i % 2;
        // Hanging up cancels the conference at once with no confirmation. A back press without
        // chat open asks first, through onExitRequested.
        presenter.cancelConference();
        int i2 = stateIndexA + 53;
        stateIndexB = i2 % 128;
        int i3 = i2 % 2;
    }

    @OnClick
    public void onBtnMute(ImageButton button) {
        int i = stateIndexB + 39;
        stateIndexA = i % 128;
        int i1 = i % 2 != 0 ? 0 : 1;
        // Muting is handled entirely by the presenter, which gets the pressed button so it can act
        // on it directly.
        toggleMute(button);
        if (i1 != 1) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @OnClick
    public void onChatPressed() {
        int i = stateIndexB + 75;
        stateIndexA = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        if (i1 != 0) {
            chatBtn.setEnabled(true);
            // The local preview leaves mMyContainer while chat is shown. onBackPressed puts the
            // same view back after the chat entry is popped.
            mMyContainer.removeView(localVideoView);
            if (chatFragment == null) {
                chatFragment = VideoConferenceChatFragment.newInstance(interviewerName, presenter.getRecordingFile());
            }
        } else {
            chatBtn.setEnabled(false);
            mMyContainer.removeView(localVideoView);
            if ((chatFragment == null ? 41 : 87) == 41) {
                // The fragment is created only when none exists yet, so one instance with its
                // first interviewerName serves every chat opening.
                chatFragment = VideoConferenceChatFragment.newInstance(interviewerName, presenter.getRecordingFile());
            }
        }
        // The transaction is added to the back stack. onBackPressed relies on that entry to tell
        // an open chat apart from a request to leave the call.
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(ViewIds.container, chatFragment);
        transaction.addToBackStack(null);
        transaction.commit();
        // Opening the chat counts as reading every message, so the counter returns to zero and the
        // badge is hidden.
        unreadCount = 0;
        txtUnreadChatMessagesNumber.setVisibility(View.INVISIBLE);
        int i3 = stateIndexA + 23;
        stateIndexB = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : i2) != 0) {
            return;
        }
        try {
            ((Object) null).hashCode();
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Delegates to presenter.toggleMicrophone. observeMuteState exposes the presenter's
     * audio-state subject so callers can follow the result.
     */
    private void toggleMute(ImageButton button) {
        int i = stateIndexB + 17;
        stateIndexA = i % 128;
        int i1 = i % 2;
        presenter.toggleMicrophone(button);
        int i2 = stateIndexB + 41;
        stateIndexA = i2 % 128;
        if ((i2 % 2 != 0 ? 37 : 64) != 64) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override // android.app.Activity
    public void onPause() {
        int i = stateIndexA + 101;
        stateIndexB = i % 128;
        if (i % 2 == 0) {}
        super.onPause();
        // The presenter is paused before the audio mode is reset. This pairs with onResume, which
        // resumes the presenter and then sets MODE_IN_CALL.
        presenter.pause();
        audioManager.setMode(AudioManager.MODE_NORMAL);
        int i1 = stateIndexA + 111;
        stateIndexB = i1 % 128;
        int i2 = i1 % 2;
    }

    @Override // android.app.Activity
    public void onResume() {
        int i = stateIndexA + 31;
        stateIndexB = i % 128;
        if (i % 2 == 0) {}
        super.onResume();
        presenter.resume();
        // MODE_IN_CALL is set only while the activity is in the foreground, and onPause returns
        // the mode to MODE_NORMAL.
        audioManager.setMode(AudioManager.MODE_IN_CALL);
    }

    @Override // android.app.Activity
    protected void onStart() {
        int i = stateIndexB + 83;
        stateIndexA = i % 128;
        int i1 = i % 2 != 0 ? 28 : 54;
        super.onStart();
        // The check runs on every start, so coming back after changing the permission elsewhere
        // rechecks it and can start the flow.
        checkPermissionsAndStart();
        if (i1 != 54) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i2 = stateIndexB + 55;
        stateIndexA = i2 % 128;
        if ((i2 % 2 != 0 ? 69 : 59) != 59) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override // android.app.Activity
    protected void onDestroy() {
        int i = stateIndexA + 119;
        stateIndexB = i % 128;
        int i1 = i % 2;
        // The presenter is disposed before super.onDestroy, so its work ends while the activity
        // and its views still exist.
        presenter.dispose();
        super.onDestroy();
        int i2 = stateIndexB + 17;
        stateIndexA = i2 % 128;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override // android.app.Activity
    protected void onSaveInstanceState(Bundle outState) {
        int i = stateIndexB + 75;
        stateIndexA = i % 128;
        int i1 = i % 2;
        super.onSaveInstanceState(outState);
        // After this point a fragment transaction such as showing a DialogFragment would make the
        // fragment manager throw IllegalStateException, so handlePermissionDenied reads this flag.
        stateSaved = true;
        int i2 = stateIndexA + 23;
        stateIndexB = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override // com.telrofen.welcome_sdk.base.BaseScreenActivity
    public Modules getModules() {
        int i = stateIndexB + 71;
        stateIndexA = i % 128;
        int i1 = i % 2;
        // Used in onCreate's START_VIDEO_CONFERENCE event to tag it with the conference module.
        Modules modules = Modules.CONFERENCE;
        int i2 = stateIndexA + 5;
        stateIndexB = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                ((Object) null).hashCode();
                return modules;
            } catch (Throwable e) {
                throw e;
            }
        }
        return modules;
    }

    @Override // com.telrofen.welcome_sdk.base.BaseScreenActivity
    public ScreenName getScreenName() {
        int i = stateIndexB + 65;
        stateIndexA = i % 128;
        ScreenName screenName;
        if ((i % 2 != 0 ? 22 : 13) != 13) {
            screenName = ScreenName.CONFERENCE_VIDEO_CHAT;
            try {
                int i1 = 9 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            // The same screen name is returned in both branches, and onCreate puts it in the event
            // payload.
            screenName = ScreenName.CONFERENCE_VIDEO_CHAT;
        }
        return screenName;
    }

    @Override // android.app.Activity
    public void onBackPressed() {
        int i = stateIndexA + 45;
        stateIndexB = i % 128;
        noBackStack: {
            FragmentManager fragmentManager;
            if ((i % 2 == 0 ? 0 : 1) != 0) {
                fragmentManager = getSupportFragmentManager();
                // A back-stack entry exists only while the chat fragment is shown, because
                // onChatPressed is the only place here that adds one.
                if ((fragmentManager.getBackStackEntryCount() > 0 ? 70 : 36) != 70) {
                    break noBackStack;
                }
            } else {
                fragmentManager = getSupportFragmentManager();
                int count = fragmentManager.getBackStackEntryCount();
                try {
                    int i1 = 17 / 0;
                } catch (Throwable e) {
                    throw e;
                }
                if (count <= 0) {
                    break noBackStack;
                }
            }
            // Closing the chat means popping the fragment, putting the local preview back into its
            // container and enabling the chat button again.
            fragmentManager.popBackStack();
            // Detaching first keeps addView from throwing when the preview still has mMyContainer
            // as its parent.
            detachFromParent(mMyContainer, localVideoView);
            mMyContainer.addView(localVideoView);
            chatBtn.setEnabled(true);
            return;
        }
        VideoConferenceActivity activity = this;
        // With no chat open, leaving goes through the base class's exit request. Only when the
        // callback fires does onExitConfirmed cancel the conference.
        onExitRequested((dialog, which) -> activity.onExitConfirmed(dialog, which));
        int i1 = stateIndexB + 125;
        stateIndexA = i1 % 128;
        int i2 = i1 % 2;
    }

    private void showPermissionDialog() {
        int i = stateIndexB + 43;
        stateIndexA = i % 128;
        androidx.fragment.app.DialogFragment infodialog;
        FragmentManager fragmentManager;
        Object tag;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            // The info dialog uses the SDK's info icon and the permission title and message. Its
            // tag is a decoded string.
            infodialog = InfoDialog.newInstance(DrawableRes.incode_ico_info, ResourceIds.incode_permission_dialog_title, ResourceIds.incode_permission_dialog_message);
            fragmentManager = getSupportFragmentManager();
            int length = TextUtils.lastIndexOf("", '0', 0, 0) + 21;
            Object[] result = new Object[1];
            decryptString("", length, result);
            tag = result[0];
        } else {
            infodialog = InfoDialog.newInstance(DrawableRes.incode_ico_info, ResourceIds.incode_permission_dialog_title, ResourceIds.incode_permission_dialog_message);
            fragmentManager = getSupportFragmentManager();
            int length = 82 << TextUtils.lastIndexOf("", '\n', 0, 0);
            Object[] result = new Object[1];
            decryptString("", length, result);
            tag = result[0];
        }
        infodialog.show(fragmentManager, ((String) tag).intern());
    }

    /**
     * Called by the exit callback. The dialog and button arguments are ignored, and the only
     * effect is cancelling the conference.
     */
    private void onExitConfirmed(DialogInterface dialog, int which) {
        int i = stateIndexA + 91;
        stateIndexB = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 1) {
            presenter.cancelConference();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            presenter.cancelConference();
        }
    }

    private void handlePermissionDenied() {
        // The condition is true when the activity is finishing or state has been saved. In that
        // case the dialog is deferred through dialogPending, and otherwise it is shown now.
        if ((!isFinishing() ? 35 : 4) != 35 || (!stateSaved ? 2 : 73) != 2) {
            dialogPending = true;
            return;
        }
        int i = stateIndexB + 9;
        stateIndexA = i % 128;
        int i1 = i % 2;
        showPermissionDialog();
        int i2 = stateIndexB + 17;
        stateIndexA = i2 % 128;
        int i3 = i2 % 2;
    }

    private boolean hasRequiredPermissions() {
        // MeasureSpec.getSize(0) is 0, so the permission name is decoded with a length of 31.
        int length = View.MeasureSpec.getSize(0) + 31;
        Object[] result = new Object[1];
        decryptString("", length, result);
        // Only this single permission is checked. Any result other than PERMISSION_GRANTED,
        // including a denial, returns false.
        if ((androidx.core.content.ContextCompat.checkSelfPermission(this, ((String) result[0]).intern()) == PackageManager.PERMISSION_GRANTED ? 1 : 0) != 1) {
            int i1 = stateIndexA + 57;
            stateIndexB = i1 % 128;
            if ((i1 % 2 == 0 ? 12 : 93) != 93) {
                try {
                    ((Object) null).hashCode();
                    return false;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return false;
        }
        int i1 = stateIndexA + 35;
        stateIndexB = i1 % 128;
        int i2 = i1 % 2;
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Neither requestCode nor grantResults is read. The outcome is decided by checking the
        // permission again, so any request path ends in the same decision.
        int i = stateIndexA + 89;
        stateIndexB = i % 128;
        int i1 = i % 2;
        int i2 = 1;
        if (i1 == 0) {
            boolean granted = hasRequiredPermissions();
            int i3;
            try {
                int length = ((Object[]) null).length;
                i3 = !granted ? 0 : i2;
            } catch (Throwable e) {
                throw e;
            }
            if (i3 == 0) {
                handlePermissionDenied();
                return;
            }
        } else if ((!hasRequiredPermissions() ? 0 : i2) == 0) {
            handlePermissionDenied();
            return;
        }
        int i3 = stateIndexB + 119;
        stateIndexA = i3 % 128;
        if (i3 % 2 != 0) {
            presenter.startFlow();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            // startFlow is reached here only after a fresh check confirms the grant, the same
            // condition checkPermissionsAndStart uses.
            presenter.startFlow();
        }
    }

    @Override // VideoConferenceListener
    public void onConferenceResult(VideoConferenceResult result) {
        int i = stateIndexA + 17;
        stateIndexB = i % 128;
        int i1 = i % 2;
        // Clearing the keep-screen-on flag first means the display can sleep as soon as a result
        // exists, whatever reportResult then does.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        presenter.reportResult(result);
        int i2 = stateIndexA + 95;
        stateIndexB = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override // VideoConferenceListener
    public void onDismissed() {
        int i = stateIndexA + 79;
        stateIndexB = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        if ((i1 == 0 ? 0 : 1) != 1) {
            // The back-stack count decides the outcome. With chat open, a dismissal only closes
            // the chat through onBackPressed. With no entries, the activity finishes.
            int count = getSupportFragmentManager().getBackStackEntryCount();
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
            if (count <= 0) {
                finish();
                return;
            }
        } else if ((getSupportFragmentManager().getBackStackEntryCount() > 0 ? 1 : i2) == 0) {
            finish();
            return;
        }
        onBackPressed();
        int i3 = stateIndexB + 19;
        stateIndexA = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override // VideoConferenceListener
    public void onConfirmed() {
        // The action name is decoded with a length built from ImageFormat.getBitsPerPixel(0).
        int actionLength = 44 - ImageFormat.getBitsPerPixel(0);
        int i1 = 1;
        Object[] actionResult = new Object[1];
        decryptString("", actionLength, actionResult);
        String action = ((String) actionResult[0]).intern();
        Intent intent = new Intent(action);
        // FLAG_ACTIVITY_NEW_TASK lets the target activity start in its own task instead of being
        // stacked on this one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int schemeLength = 7 - KeyEvent.normalizeMetaState(0);
        Object[] schemeResult = new Object[1];
        decryptString("", schemeLength, schemeResult);
        // Uri.fromParts with a null fragment gives a URI in the form scheme:packageName, which
        // points the intent at this application's own package.
        intent.setData(Uri.fromParts(((String) schemeResult[0]).intern(), getPackageName(), null));
        startActivity(intent);
        int i = stateIndexB + 79;
        stateIndexA = i % 128;
        if ((i % 2 == 0 ? 0 : i1) != 0) {
            try {
                int i2 = 9 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override // VideoConferenceListener
    public void onConferenceError(Throwable error) {
        // The user sees a long toast before the error is turned into a result, and the result
        // carries both ResultCode.ERROR and the original throwable.
        Toast.makeText(this, ResourceIds.incode_video_conference_error, Toast.LENGTH_LONG).show();
        // Going through onConferenceResult, rather than calling the presenter directly, also
        // clears the keep-screen-on flag for errors.
        onConferenceResult(new VideoConferenceResult(ResultCode.ERROR, error));
        int i = stateIndexA + 49;
        stateIndexB = i % 128;
        int i1 = i % 2;
    }

    @Override // VideoConferenceListener
    public void onConferenceEnded() {
        Animation rotate = AnimationUtils.loadAnimation(this, AnimRes.incode_spin);
        // setFillAfter keeps the last rotation applied after the animation ends, and the linear
        // interpolator gives a constant spin speed.
        rotate.setFillAfter(true);
        rotate.setInterpolator(new LinearInterpolator());
        loaderView.startAnimation(rotate);
        int i = stateIndexA + 87;
        stateIndexB = i % 128;
        if ((i % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override // VideoConferenceListener
    public void onStatusChanged(VideoConferencePresenter.ConnectionInfo connectionInfo) {
        int i = stateIndexB + 77;
        stateIndexA = i % 128;
        int i1 = i % 2;
        // Stored so a chat fragment created later gets the interviewer's id. The same id is also
        // shown as the interview name.
        interviewerName = connectionInfo.getUserId();
        txtInterviewName.setText(connectionInfo.getUserId());
        // The connection starts only after the UI shows who the interviewer is, and the presenter
        // gets this activity together with the connection info.
        presenter.connect(this, connectionInfo);
        int i2 = stateIndexA + 99;
        stateIndexB = i2 % 128;
        int i3 = i2 % 2;
    }

    public PublishSubject<SessionInfo> observeParticipants() {
        int i = stateIndexB + 37;
        stateIndexA = i % 128;
        PublishSubject<SessionInfo> eventSubject;
        if ((i % 2 != 0 ? 1 : 0) != 1) {
            // Both branches return the presenter's event subject itself, so subscribers see only
            // the events published after they subscribe.
            eventSubject = presenter.getEventSubject();
        } else {
            eventSubject = presenter.getEventSubject();
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
        int i1 = stateIndexB + 29;
        stateIndexA = i1 % 128;
        if ((i1 % 2 != 0 ? 45 : 93) != 45) {
            return eventSubject;
        }
        try {
            int i2 = 92 / 0;
            return eventSubject;
        } catch (Throwable e) {
            throw e;
        }
    }

    public void requestPermissions() {
        int i = stateIndexB + 3;
        stateIndexA = i % 128;
        if ((i % 2 != 0 ? 72 : 60) != 72) {
            String[] strArr = new String[1];
            int length = 31 - KeyEvent.normalizeMetaState(0);
            Object[] result = new Object[1];
            decryptString("", length, result);
            strArr[0] = ((String) result[0]).intern();
            // The request asks for one decoded permission with code 1003.
            // onRequestPermissionsResult ignores the code and checks again instead.
            ActivityCompat.requestPermissions(this, strArr, 1003);
        } else {
            String[] strArr2 = new String[1];
            int length = KeyEvent.normalizeMetaState(1) + 5;
            Object[] result = new Object[1];
            decryptString("", length, result);
            strArr2[1] = ((String) result[0]).intern();
            ActivityCompat.requestPermissions(this, strArr2, 17924);
        }
        int i1 = stateIndexA + 19;
        stateIndexB = i1 % 128;
        if ((i1 % 2 == 0 ? 75 : 30) != 75) {
            return;
        }
        try {
            int i2 = 34 / 0;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Each start takes one of two paths: start the flow right away when permitted, or request the
     * permission, whose answer arrives in onRequestPermissionsResult.
     */
    protected void checkPermissionsAndStart() {
        int i = stateIndexB + 117;
        stateIndexA = i % 128;
        int i1 = i % 2;
        int i2 = 0;
        if (i1 != 0) {
            boolean granted = hasRequiredPermissions();
            int i3;
            try {
                int i4 = 18 / 0;
                i3 = granted ? 76 : 38;
            } catch (Throwable e) {
                throw e;
            }
            if (i3 == 38) {
                requestPermissions();
                return;
            }
        } else if ((!hasRequiredPermissions() ? 1 : i2) == 1) {
            requestPermissions();
            return;
        }
        presenter.startFlow();
        int i3 = stateIndexA + 17;
        stateIndexB = i3 % 128;
        int i4 = i3 % 2;
    }

    @Override
    protected void onResumeFragments() {
        int i = stateIndexA + 73;
        stateIndexB = i % 128;
        int i1 = i % 2;
        // super.onResumeFragments runs first, so the fragment manager is back in its resumed state
        // before a deferred dialog is shown.
        super.onResumeFragments();
        if (i1 == 0) {
            boolean pending = this.dialogPending;
            int i2;
            try {
                int i3 = 3 / 0;
                i2 = pending ? 39 : 93;
            } catch (Throwable e) {
                throw e;
            }
            if (i2 != 39) {
                return;
            }
        } else if ((this.dialogPending ? 33 : 12) != 33) {
            return;
        }
        showPermissionDialog();
        // The flag is cleared after showing the dialog, so a pending dialog appears once per
        // deferral and not on every later resume.
        this.dialogPending = false;
        int i2 = stateIndexB + 1;
        stateIndexA = i2 % 128;
        int i3 = i2 % 2;
    }

    public void showMyVideo(View view) {
        int i = stateIndexB + 119;
        stateIndexA = i % 128;
        int i1 = i % 2;
        // The view is kept so the chat and back-press paths can later remove it from and restore
        // it to mMyContainer.
        localVideoView = view;
        detachFromParent(mMyContainer, view);
        mMyContainer.addView(localVideoView);
        int i2 = stateIndexA + 85;
        stateIndexB = i2 % 128;
        int i3 = i2 % 2;
    }

    public void showInterviewerVideo(View view) {
        int i = stateIndexB + 49;
        stateIndexA = i % 128;
        int i1 = i % 2;
        // The remote view is detached before addView, so passing a view that already sits in this
        // container moves it instead of throwing.
        detachFromParent(mInterviewerContainer, view);
        mInterviewerContainer.addView(view);
        int i2 = stateIndexA + 43;
        stateIndexB = i2 % 128;
        if ((i2 % 2 == 0 ? 13 : 22) != 22) {
            try {
                ((Object) null).hashCode();
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Removes view from viewGroup only when view has a parent. This guards the following addView,
     * which throws if the view already has a parent.
     */
    private static void detachFromParent(ViewGroup viewGroup, View view) {
        int i = stateIndexB + 23;
        stateIndexA = i % 128;
        if ((i % 2 != 0 ? 68 : 20) != 20) {
            ViewParent parent = view.getParent();
            int i1;
            try {
                int length = ((Object[]) null).length;
                i1 = parent != null ? 0 : 1;
            } catch (Throwable e) {
                throw e;
            }
            if (i1 != 1) {
                viewGroup.removeView(view);
            }
        } else if (view.getParent() != null) {
            viewGroup.removeView(view);
        }
        int i1 = stateIndexA + 45;
        stateIndexB = i1 % 128;
        if (i1 % 2 == 0) {
            try {
                int i2 = 39 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public PublishSubject<Boolean> observeMuteState() {
        int i = stateIndexB + 79;
        stateIndexA = i % 128;
        int i1 = i % 2;
        // Returns the presenter's own audio-state subject, so mute changes published by the
        // presenter reach every current subscriber.
        PublishSubject<Boolean> audioStateSubject = presenter.getAudioStateSubject();
        int i2 = stateIndexB + 53;
        stateIndexA = i2 % 128;
        int i3 = i2 % 2;
        return audioStateSubject;
    }

    public List<SessionInfo> getParticipants() {
        int i = stateIndexB + 95;
        stateIndexA = i % 128;
        List<SessionInfo> pendingEvents;
        if ((i % 2 != 0 ? 70 : 10) != 70) {
            // Both branches return what presenter.getPendingEvents returns, with no copy made
            // here.
            pendingEvents = presenter.getPendingEvents();
        } else {
            pendingEvents = presenter.getPendingEvents();
            try {
                int i1 = 74 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return pendingEvents;
    }

    // Builds a string from the byte table; the result is stored in out[0]
    private static void decodeBytes(byte offset, int count, short seed, Object[] out) {
        // The output length is 1 - 3 * count. A count of 0 gives a single byte, which is written
        // before the loop ever reads the table.
        int length = 1 - count * 3;
        int index = offset * 2 + 4;
        byte[] table = VideoConferenceActivity.decodeTable;
        // The first byte comes from the seed: value starts at 122 - 3 * seed, and each later byte
        // adds one table delta to the previous value.
        int value = 122 - seed * 3;
        byte[] bytes = new byte[length];
        int pos;
        // With no table, the read position moves one step ahead and the length is added to the
        // starting value. Otherwise both stay as computed.
        if (table == null) {
            index++;
            value = length + value;
            pos = 0;
        } else {
            pos = 0;
        }
        while (true) {
            int next = pos + 1;
            bytes[pos] = (byte) value;
            if (next == length) {
                // The deprecated String(byte[], int) constructor with a high byte of 0 turns each
                // byte into a char with the same low eight bits.
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = table[index];
            index++;
            value += delta;
            pos = next;
        }
    }

    // Deciphers an encoded string constant two chars at a time; the result is stored in out[0]
    private static void decryptString(String encoded, int length, Object[] out) {
        try {
            int i1 = opIndexA + 69;
            opIndexB = i1 % 128;
            Object source;
            toChars: {
                if ((i1 % 2 != 0 ? 90 : 33) != 90) {
                    // A non-null input moves on to toCharArray. Only a null input skips conversion
                    // and is passed on as it is.
                    if ((encoded != null ? 40 : 83) == 83) {
                        source = encoded;
                        break toChars;
                    }
                } else {
                    try {
                        ((Object) null).hashCode();
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (encoded == null) {
                        source = encoded;
                        break toChars;
                    }
                }
                int i2 = opIndexA + 113;
                opIndexB = i2 % 128;
                int i3 = i2 % 2;
                source = encoded.toCharArray();
                int i4 = opIndexB + 101;
                opIndexA = i4 % 128;
                int i5 = i4 % 2;
            }
            char[] input = (char[]) source;
            CharCounter cursor = new CharCounter();
            char[] output = new char[input.length];
            cursor.index = 0;
            // The input is processed two chars at a time, so its length must be even or reading
            // block[1] runs past the end of the array.
            char[] block = new char[2];
            nextBlock: while (true) {
                int position = cursor.index;
                if (position < input.length) {
                    block[0] = input[position];
                    position++;
                    block[1] = input[position];
                    // sum starts at 58224 and drops by 40503 after each round: 17721 after round
                    // one, then -22782. Int overflow is harmless because only the mixed results
                    // matter.
                    int sum = 58224;
                    int round = 0;
                    while (true) {
                        // After sixteen rounds the two chars are written to output at
                        // cursor.index. A reflective helper then receives the cursor and the outer
                        // loop reads the next block from cursor.index.
                        if ((round < 16 ? 41 : 32) != 41) {
                            int start = cursor.index;
                            output[start] = block[0];
                            output[start + 1] = block[1];
                            try {
                                Object[] args = new Object[2];
                                args[1] = cursor;
                                args[0] = cursor;
                                Map<Integer, Object> cache = ReflectionCache.methods;
                                // Each reflective method is looked up once and stored in
                                // ReflectionCache.methods under a fixed integer key, so later
                                // blocks reuse the stored Method.
                                Object method = cache.get(1505494523);
                                if (method == null) {
                                    Class helperClass = (Class) ReflectionCache.loadClass((android.os.Process.myPid() >> 22) + 592,
                                            TextUtils.indexOf("", '0', 0, 0) + 19, (char) View.resolveSize(0, 0));
                                    byte zero = (byte) 0;
                                    byte zeroCopy = (byte) zero;
                                    Object[] methodName = new Object[1];
                                    decodeBytes(zero, zeroCopy, (byte) zeroCopy, methodName);
                                    method = helperClass.getMethod((String) methodName[0], Object.class, Object.class);
                                    cache.put(1505494523, method);
                                }
                                ((Method) method).invoke(null, args);
                                continue nextBlock;
                            } catch (Throwable e) {
                                // Method.invoke wraps exceptions thrown by the target in
                                // InvocationTargetException, so the cause is rethrown to expose
                                // the real error.
                                Throwable cause = e.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw e;
                            }
                        }
                        int i5 = opIndexA + 31;
                        opIndexB = i5 % 128;
                        int i6 = i5 % 2;
                        char right = block[1];
                        // Addition binds tighter than xor. The term is (block[0] + sum) xor
                        // ((block[0] << 4) plus a key part), and the cast to char keeps only the
                        // low 16 bits of the key xor.
                        int mixed = block[0] + sum ^ (block[0] << 4) + (char) (int) (cipherKeyC ^ 0x3c95ce71e0e828eL);
                        int shifted = block[0] >>> 5;
                        char keyD = VideoConferenceActivity.cipherKeyD;
                        Map<Integer, Object> cache;
                        char charValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) keyD;
                            args[2] = shifted;
                            args[1] = mixed;
                            args[0] = (int) right;
                            cache = ReflectionCache.methods;
                            Object method = cache.get(-1039995665);
                            if (method == null) {
                                float pointLength = PointF.length(0.0F, 0.0F);
                                double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                                Class cipherClass = (Class) ReflectionCache.loadClass((pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1) + 1506,
                                        (degrees > 0.0 ? 1
                                        : degrees == 0.0 ? 0 : -1) + 37,
                                        (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)));
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                method = cipherClass.getMethod("", types);
                                cache.put(-1039995665, method);
                            }
                            // The round method takes four ints, the old right half, the mixed
                            // value, the shifted value and a key char, and its result becomes the
                            // new block[1].
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // block[1] is replaced before the second half is computed, so each round's
                        // left update already uses the new right half.
                        block[1] = charValue;
                        char left = block[0];
                        int mixed2 = block[1] + sum ^ (block[1] << 4) + (char) (int) (cipherKeyA ^ 0x3c95ce71e0e828eL);
                        int shifted2 = block[1] >>> 5;
                        char keyB = VideoConferenceActivity.cipherKeyB;
                        char charValue2;
                        try {
                            Object[] args = new Object[4];
                            args[3] = (int) keyB;
                            args[2] = shifted2;
                            args[1] = mixed2;
                            args[0] = (int) left;
                            // The same cached method is used for both halves. The miss path here
                            // loads it the same way the first half does.
                            Object method = cache.get(-1039995665);
                            if (method == null) {
                                Class cipherClass = (Class) ReflectionCache.loadClass(ExpandableListView.getPackedPositionType(0L) + 1506,
                                        TextUtils.getCapsMode("", 0, 0) + 37, (char) Drawable.resolveOpacity(0, 0));
                                Class[] types = new Class[4];
                                Class<Integer> intType = int.class;
                                types[0] = intType;
                                types[1] = intType;
                                types[2] = intType;
                                types[3] = intType;
                                method = cipherClass.getMethod("", types);
                                cache.put(-1039995665, method);
                            }
                            charValue2 = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable e) {
                            Throwable cause = e.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw e;
                        }
                        // Once both halves are updated, sum and round move forward. The inner loop
                        // stops after round 15, when round reaches 16.
                        block[0] = charValue2;
                        sum -= 40503;
                        round++;
                    }
                }
                // Only the first length chars of output become the result, so length must not be
                // larger than the number of chars processed.
                String decoded = new String(output, 0, length);
                int i2 = opIndexB + 91;
                opIndexA = i2 % 128;
                int i3 = i2 % 2;
                out[0] = decoded;
                return;
            }
        } catch (Throwable thrown) {
            // Every throwable, checked ones included, leaves through sneakyThrow, so callers need
            // no throws clause and the original exception type is kept.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is not checked at run time, so the original throwable
        // is thrown unchanged and the compiler needs no throws declaration.
        throw (T) thrown;
    }
}
