/*
 * Hands a ready presenter to a video conference activity by writing it into the activity's
 * presenter field; VideoConferenceComponent calls bindSession while injecting, passing in a newly
 * built presenter.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

public final class ActivityBinder {
    private static int flowCounter = 1;

    public static void bindSession(VideoConferenceActivity activity, VideoConferencePresenter presenter) {
        int step = flowCounter + 59;
        int toggle = step % 128;
        int marker = step % 2 != 0 ? 1 : 0;
        activity.presenter = presenter;
        if (marker != 0) {
            try {
                ((Object) null).hashCode();
            } catch (Throwable e) {
                throw e;
            }
        }
    }

}
