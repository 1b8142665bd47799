/*
 * Receives OpenTok session signals and forwards each one, with its session, type, data and sender
 * connection unchanged, to the presenter's onSignalReceived, so the presenter handles signals
 * without implementing the listener itself.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import com.opentok.android.Connection;
import com.opentok.android.Session;

public final class SignalListenerAdapter implements Session.SignalListener {
   public final VideoConferencePresenter controller;

   public SignalListenerAdapter(VideoConferencePresenter presenter) {
      this.controller = presenter;
   }

   @Override
   public void onSignalReceived(Session session, String type, String data, Connection connection) {
      controller.onSignalReceived(session, type, data, connection);
   }

}
