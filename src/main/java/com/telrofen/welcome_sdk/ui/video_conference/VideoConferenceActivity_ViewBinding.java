/*
 * Binds VideoConferenceActivity's views. The one-argument constructor looks them up in the
 * activity window's decor view, and the two-argument one in any given root. Every view is required
 * either way, so the layout must be set first. It stores the loading views, both video containers,
 * the interview name, the unread count and the mute and chat buttons. It wires mute, chat and
 * hang-up to their methods through debouncing listeners, and unbind nulls the fields and removes
 * all three listeners.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telrofen.welcome_sdk.ViewIds;

/**
 * The view binding that ButterKnife.bind(activity) loads for {@link VideoConferenceActivity}: its
 * {@code @BindView} fields and the hang-up, mute and chat buttons.
 */
public class VideoConferenceActivity_ViewBinding implements Unbinder {
    private VideoConferenceActivity target;
    /**
     * Button views kept so unbind can remove their listeners. Hang-up has no field on the
     * activity, so hangUpView is the only reference to it.
     */
    private View hangUpView;
    private View muteView;
    private View chatView;

    public VideoConferenceActivity_ViewBinding(VideoConferenceActivity target) {
        // The decor view spans the whole window, so it holds the content set by setContentView. If
        // this runs before that call, the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public VideoConferenceActivity_ViewBinding(final VideoConferenceActivity target, View source) {
        this.target = target;
        target.loadingLayout = Utils.findRequiredViewAsType(source, ViewIds.videoConferenceLoading, "field 'loadingLayout'", ViewGroup.class);
        target.loaderView = Utils.findRequiredViewAsType(source, ViewIds.loaderViewVideoConference, "field 'loaderView'", ImageView.class);
        target.mInterviewerContainer = Utils.findRequiredViewAsType(source, ViewIds.interviewerVideoContainer, "field 'mInterviewerContainer'", ViewGroup.class);
        target.mMyContainer = Utils.findRequiredViewAsType(source, ViewIds.myVideoContainer, "field 'mMyContainer'", ViewGroup.class);
        View view = Utils.findRequiredView(source, ViewIds.btnVideoConferenceMute, "field 'btnMute' and method 'onBtnMute'");
        target.btnMute = Utils.castView(view, ViewIds.btnVideoConferenceMute, "field 'btnMute'", ImageButton.class);
        muteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // castParam casts the clicked view to ImageButton to match onBtnMute's parameter;
                // the names passed in are used only for its error message.
                target.onBtnMute(Utils.castParam(clicked, "doClick", 0, "onBtnMute", 0, ImageButton.class));
            }
        });
        target.txtInterviewName = Utils.findRequiredViewAsType(source, ViewIds.videoConferenceInterviewName, "field 'txtInterviewName'", TextView.class);
        // view is reused for each button, so muteView, chatView and hangUpView hold the separate
        // references that unbind needs.
        view = Utils.findRequiredView(source, ViewIds.btnVideoConferenceChat, "field 'chatBtn' and method 'onChatPressed'");
        target.chatBtn = Utils.castView(view, ViewIds.btnVideoConferenceChat, "field 'chatBtn'", ImageButton.class);
        chatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onChatPressed();
            }
        });
        target.txtUnreadChatMessagesNumber = Utils.findRequiredViewAsType(source, ViewIds.unreadMessages, "field 'txtUnreadChatMessagesNumber'", TextView.class);
        view = Utils.findRequiredView(source, ViewIds.btnVideoConferenceHangUp, "method 'onBtnHangUp'");
        hangUpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onBtnHangUp();
            }
        });
    }

    @Override
    public void unbind() {
        VideoConferenceActivity bound = this.target;
        if (bound == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        bound.loadingLayout = null;
        bound.loaderView = null;
        bound.mInterviewerContainer = null;
        bound.mMyContainer = null;
        bound.btnMute = null;
        bound.txtInterviewName = null;
        bound.chatBtn = null;
        bound.txtUnreadChatMessagesNumber = null;
        // Listeners are removed through the kept references after the fields are nulled, so no
        // button keeps calling into the activity.
        muteView.setOnClickListener(null);
        muteView = null;
        chatView.setOnClickListener(null);
        chatView = null;
        hangUpView.setOnClickListener(null);
        hangUpView = null;
    }
}
