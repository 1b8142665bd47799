/*
 * Shows a one-button dialog whose icon, title and message come from resource ids set before its
 * view is created, and reports the outcome to the host context. Confirming calls onConfirmed and
 * then dismisses. Any other dismissal calls onDismissed unless dismissedByPause was set first.
 * onPause sets that flag before closing the dialog, so being backgrounded is not reported as a
 * user dismissal. The static counters are shared by every instance, and the methods rewrite them
 * modulo 128.
 */
package com.telrofen.welcome_sdk.base.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.ResourceIds;

public class InfoDialog extends DialogFragment {
    private int iconRes;
    private int messageRes;
    private int titleRes;

    /**
     * Assigned in onAttach by casting the host context, so it is null until the dialog is
     * attached.
     */
    private DialogListener listener;
    /**
     * When true, onDismiss withholds onDismissed. onPause sets it, and onConfirm sets it depending
     * on the counter parity.
     */
    private boolean dismissedByPause;

    private static int counterLow;
    private static int counterHigh = 1;

    static {
        initState();
        int i = counterHigh + 49;
        counterLow = i % 128;
        int i1 = i % 2;
    }

    static void initState() {
    }

    /**
     * The ids go into plain fields rather than a fragment arguments Bundle, so only this same
     * instance carries them into onCreateView.
     */
    public static InfoDialog newInstance(int iconRes, int titleRes, int messageRes) {
        InfoDialog d = new InfoDialog();
        d.setIconRes(iconRes);
        d.setTitleRes(titleRes);
        d.setMessageRes(messageRes);
        int i = counterLow + 77;
        counterHigh = i % 128;
        int i2 = i % 2;
        return d;
    }

    public void setIconRes(int iconRes) {
        int i = counterLow + 87;
        counterHigh = i % 128;
        char c = i % 2 == 0 ? '_' : 28;
        this.iconRes = iconRes;
        if (c == 28) {
            return;
        }
        Object obj = null;
        obj.hashCode();
    }

    public void setMessageRes(int messageRes) {
        int i = counterHigh + 59;
        counterLow = i % 128;
        char c = i % 2 != 0 ? (char) 16 : 22;
        this.messageRes = messageRes;
        if (c == 16) {
            int i1 = 23 / 0;
        }
        int i2 = counterLow + 111;
        counterHigh = i2 % 128;
        int i3 = i2 % 2;
    }

    public void setTitleRes(int titleRes) {
        int i = counterLow + 79;
        counterHigh = i % 128;
        this.titleRes = titleRes;
        int i2 = counterHigh + 125;
        counterLow = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public void onAttach(Context context) {
        int i = counterHigh + 79;
        counterLow = i % 128;
        char c = i % 2 != 0 ? '(' : 'T';
        super.onAttach(context);
        // Precondition: the host context implements DialogListener, otherwise this cast throws
        // ClassCastException.
        this.listener = (DialogListener) context;
        if (c == '(') {
            Object obj = null;
            obj.hashCode();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int i = counterLow + 79;
        counterHigh = i % 128;
        // Views are bound from the stored ids, so the setters must have run before the dialog is
        // shown.
        View v = inflater.inflate(LayoutIds.dialog_info, container, false);
        ((ImageView) v.findViewById(ResourceIds.iv_icon)).setImageResource(this.iconRes);
        ((TextView) v.findViewById(ResourceIds.tv_title)).setText(this.titleRes);
        ((TextView) v.findViewById(ResourceIds.tv_message)).setText(this.messageRes);
        v.findViewById(ResourceIds.btn_ok).setOnClickListener(view -> onConfirm(view));
        int i2 = counterHigh + 109;
        counterLow = i2 % 128;
        int i3 = i2 % 2;
        return v;
    }

    private void onConfirm(View view) {
        int i = counterLow + 27;
        counterHigh = i % 128;
        this.dismissedByPause = i % 2 != 0;
        // The listener hears onConfirmed before dismiss triggers onDismiss, where the flag set
        // above decides whether onDismissed follows as well.
        this.listener.onConfirmed();
        dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        int i = counterHigh + 37;
        counterLow = i % 128;
        boolean z = true;
        if (i % 2 != 0) {
            z = false;
        }
        super.onDismiss(dialog);
        // Read after super.onDismiss. A true value means the close came from onPause or a confirm,
        // so onDismissed is not reported.
        boolean dismissedByPause = this.dismissedByPause;
        if (z) {
            if (!dismissedByPause) {
                this.listener.onDismissed();
            }
        } else {
            Object obj = null;
            obj.hashCode();
            if (!dismissedByPause) {
                this.listener.onDismissed();
            }
        }
        int i2 = counterHigh + 29;
        counterLow = i2 % 128;
        int i3 = i2 % 2;
    }

    @Override
    public void onPause() {
        int i = counterLow + 11;
        counterHigh = i % 128;
        super.onPause();
        // Set before dismissing so the onDismiss that follows skips onDismissed.
        // dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws once
        // state has been saved.
        this.dismissedByPause = true;
        dismissAllowingStateLoss();
        int i2 = counterLow + 43;
        counterHigh = i2 % 128;
        int i3 = i2 % 2;
    }
}
