/*
 * Contract a screen implements to expose its layout and icon resources, context and dismissal
 * hooks.
 */
package com.telrofen.welcome_sdk.base;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface ScreenView {
    int getLayoutRes();

    int getIconRes();

    Context getContext();

    void setOnDismissAction(Function0<Unit> listener);

    void dismiss();
}
