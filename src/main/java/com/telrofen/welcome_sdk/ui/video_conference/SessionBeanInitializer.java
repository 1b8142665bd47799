/*
 * A single shared RxJava map step that passes each ThresholdBean through unchanged after handing
 * it to VideoConferencePresenter.logSuccess; any other element type fails the cast with
 * ClassCastException.
 */
package com.telrofen.welcome_sdk.ui.video_conference;

import com.telrofen.welcome_sdk.data.remote.beans.ThresholdBean;

import io.reactivex.functions.Function;

public final class SessionBeanInitializer implements Function {
   public static final SessionBeanInitializer INSTANCE = new SessionBeanInitializer();

   private SessionBeanInitializer() {}

   @Override
   public final Object apply(Object value) {
      ThresholdBean bean = (ThresholdBean) value;
      VideoConferencePresenter.logSuccess(bean);
      return bean;
   }

}
