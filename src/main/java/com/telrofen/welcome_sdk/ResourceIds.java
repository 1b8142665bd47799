package com.telrofen.welcome_sdk;

/**
 * R.id view ids under the names the code uses.
 */
public final class ResourceIds {
    public static final int fragmentContainer = R.id.fragment_container;
    public static final int iv_icon = R.id.iv_icon;
    public static final int tv_title = R.id.tv_title;
    public static final int tv_message = R.id.tv_message;
    public static final int btn_ok = R.id.btn_ok;
    public static final int itemText = R.id.item_text;
    public static final int txtSpoofConfidence = R.id.recog_spoof_confidence;
    public static final int txtBlurriness = R.id.recog_blurriness;
    public static final int txtBrightness = R.id.recog_brightness;
    public static final int btnClose = R.id.recog_close;
    public static final int ivIcon = R.id.ivIcon;
    public static final int tvTitle = R.id.tvTitle;
    public static final int tvSubtitle = R.id.tvSubtitle;
    public static final int editTextName = R.id.editTextName;
    public static final int editTextFirstLastName = R.id.editTextFirstLastName;
    public static final int editTextSecondLastName = R.id.editTextSecondLastName;
    public static final int dropDownGender = R.id.dropDownGender;
    public static final int textViewBirthDate = R.id.textViewBirthDate;
    public static final int dropDownState = R.id.dropDownState;
    public static final int btnContinue = R.id.btnContinue;
    public static final int etChat = R.id.etChat;
    public static final int btnSend = R.id.btnSend;
    public static final int tvInterviewerName = R.id.tvInterviewerName;
    public static final int rvChat = R.id.rvChat;
    public static final int ivAvatar = R.id.ivAvatar;
    public static final int tvSenderName = R.id.tvSenderName;
    public static final int tvDate = R.id.tvDate;
    public static final int tvTime = R.id.tvTime;
    public static final int incode_permission_dialog_title = R.string.video_conference_permission_title;
    public static final int incode_permission_dialog_message = R.string.video_conference_permission_message;
    public static final int incode_video_conference_error = R.string.video_conference_error;
    public static final int viewPager = R.id.viewPager;
    public static final int btnSkip = R.id.btnSkip;
    public static final int lottieAnimationView = R.id.lottieAnimationView;
    public static final int btnIdCard = R.id.btnIdCard;
    public static final int btnPassport = R.id.btnPassport;
    public static final int action_button = R.id.action_button;
    public static final int check_box = R.id.check_box;
    public static final int divider = R.id.divider;
    public static final int space = R.id.space;
    public static final int checkbox_title_text = R.id.checkbox_title_text;
    public static final int scroll_view = R.id.scroll_view;
    public static final int description_text = R.id.description_text;
    public static final int checkbox_footer_text = R.id.checkbox_footer_text;
    public static final int frame_icon = R.id.frame_icon;
    public static final int left_progress = R.id.left_progress;
    public static final int right_progress = R.id.right_progress;
    public static final int content_frame = R.id.content_frame;
    public static final int included_layout = R.id.included_layout;
    public static final int frame_title_text = R.id.frame_title_text;
    public static final int frame_message_text = R.id.frame_message_text;
    public static final int group_icon = R.id.group_icon;
    public static final int icon = R.id.icon;
    public static final int first_group = R.id.first_group;
    public static final int second_group = R.id.second_group;
    public static final int progress_bar = R.id.progress_bar;
    public static final int progress_title_text = R.id.progress_title_text;
    public static final int progress_footer_text = R.id.progress_footer_text;
    public static final int progress_message_text = R.id.progress_message_text;
    public static final int top_icon = R.id.top_icon;
    public static final int footer_text = R.id.footer_text;
    public static final int animation_view = R.id.animation_view;
    public static final int title_text = R.id.title_text;
    public static final int bottom_text = R.id.bottom_text;
    public static final int lottie_title_text = R.id.lottie_title_text;
    public static final int otp_action_button = R.id.otp_action_button;
    public static final int otp_progress_bar = R.id.otp_progress_bar;
    public static final int otp_view = R.id.otp_view;
    public static final int otp_title_text = R.id.otp_title_text;
    public static final int otp_footer_text = R.id.otp_footer_text;
    public static final int otp_subtitle_text = R.id.otp_subtitle_text;
    public static final int otp_message_text = R.id.otp_message_text;
    public static final int disabled_content = R.id.disabled_content;
    public static final int recycler_view = R.id.recycler_view;
    public static final int heading_text = R.id.heading_text;
    public static final int subtitle_text = R.id.subtitle_text;
    public static final int alternate_button = R.id.alternate_button;
    public static final int left_guideline = R.id.left_guideline;
    public static final int right_guideline = R.id.right_guideline;
    public static final int image_view = R.id.image_view;
    public static final int first_button = R.id.first_button;
    public static final int second_button = R.id.second_button;

    private ResourceIds() {
    }
}
