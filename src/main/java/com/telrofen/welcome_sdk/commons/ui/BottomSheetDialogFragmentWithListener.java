/*
 * Keeps the host Context, cast to T, as the sheet's listener from attach onward.
 */
package com.telrofen.welcome_sdk.commons.ui;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet whose host Context also serves as its listener, typed as T (the dialog form of
 * {@link BaseListenerSheet}).
 */
public abstract class BottomSheetDialogFragmentWithListener<T> extends BottomSheetDialogFragment {
    private T listener;

    /**
     * Null until onAttach has run.
     */
    public T getListener() {
        return listener;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onAttach(Context context) {
        super.onAttach(context);
        // Generic types are erased, so this cast cannot fail here; a host of the wrong type fails
        // later, where the listener is used as its real type.
        this.listener = (T) context;
    }
}
