package com.telrofen.welcome_sdk.commons.providers;

import com.telrofen.welcome_sdk.commons.interceptor.HeaderInterceptor;

import h.b.b;

import k.a.a;

/**
 * Provider of the {@link HeaderInterceptor} created by a {@link WelcomeConfig}.
 */
public final class ChatInjector implements a {
  private static int primaryCounter;
  private static int secondaryCounter = 1;
  private final WelcomeConfig factory;

  public ChatInjector(WelcomeConfig factory) {
    this.factory = factory;
  }
  public static ChatInjector of(WelcomeConfig config) {
    ChatInjector chatInjector = new ChatInjector(config);
    int step = secondaryCounter + 33;
    primaryCounter = step % 128;
    int parity = step % 2;
    return chatInjector;
  }

  public static HeaderInterceptor provideClientConfig(WelcomeConfig factory) {
    int step = primaryCounter + 35;
    secondaryCounter = step % 128;
    int parity = step % 2;
    HeaderInterceptor newClientConfig = factory.newClientConfig();
    b.d(newClientConfig);
    HeaderInterceptor headerInterceptor = newClientConfig;
    int nextStep = primaryCounter + 43;
    secondaryCounter = nextStep % 128;
    if ((nextStep % 2 == 0 ? 53 : 77) != 77) {
      try {
        ((Object) null).hashCode();
        return headerInterceptor;
      } catch (Throwable e) {
        throw e;
      }
    }
    return headerInterceptor;
  }

  public final HeaderInterceptor build() {
    int step = primaryCounter + 95;
    secondaryCounter = step % 128;
    int parity = step % 2;
    int zero = 0;
    HeaderInterceptor headerInterceptor;
    if ((parity == 0 ? 0 : 1) != 1) {
      headerInterceptor = provideClientConfig(factory);
      try {
        int length = ((Object[]) null).length;
      } catch (Throwable e) {
        throw e;
      }
    } else {
      headerInterceptor = provideClientConfig(factory);
    }
    int nextStep = primaryCounter + 93;
    secondaryCounter = nextStep % 128;
    if ((nextStep % 2 != 0 ? 1 : zero) != 1) {
      try {
        ((Object) null).hashCode();
        return headerInterceptor;
      } catch (Throwable e) {
        throw e;
      }
    }
    return headerInterceptor;
  }

  @Override
  public final Object get() {
    int step = secondaryCounter + 49;
    primaryCounter = step % 128;
    HeaderInterceptor headerInterceptor;
    if ((step % 2 != 0 ? 0 : 1) != 1) {
      headerInterceptor = build();
      try {
        int length = ((Object[]) null).length;
      } catch (Throwable e) {
        throw e;
      }
    } else {
      headerInterceptor = build();
    }
    return headerInterceptor;
  }
}
