package com.telrofen.welcome_sdk.ui.video_conference;

import com.telrofen.welcome_sdk.data.remote.beans.ThresholdBean;

import j.d.w.f_2;

public final class SessionBeanInitializer implements f_2 {
   public static final SessionBeanInitializer INSTANCE = new SessionBeanInitializer();

   private SessionBeanInitializer() {}

   @Override
   public final Object a(Object value) {
      ThresholdBean bean = (ThresholdBean) value;
      VideoConferencePresenter.logSuccess(bean);
      return bean;
   }

}
