package com.telrofen.welcome_sdk.base;

import android.content.Context;

import m.g0.c.a;
import m.y;

public interface ScreenView {
    int getLayoutRes();

    int getIconRes();

    Context getContext();

    void setOnDismissAction(a<y> listener);

    void dismiss();
}
