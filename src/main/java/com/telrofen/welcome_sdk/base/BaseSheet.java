/*
 * Gives the sheets shown by the host a helper that closes the soft keyboard.
 */
package com.telrofen.welcome_sdk.base;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

/**
 * Base of the sheets (fragments) that a {@link HostActivity} shows in its container.
 */
public abstract class BaseSheet extends Fragment {

    /**
     * Hides the soft keyboard that the given view opened.
     */
    public void hideKeyboard(View view) {
        // The manager comes from the view's context rather than the fragment's, and the view's
        // window token picks which window's keyboard closes; flags 0 place no condition on how the
        // keyboard was opened.
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
