/*
 * Shows a property row whose name comes once from an XML attribute and whose value text takes its
 * color from a ResultsStatus. Construction inflates the layout into this view and binds tvName and
 * tvValue through ButterKnife, then reads the optional name attribute. Afterwards, setValue
 * replaces either the text and status together or the text alone, and refreshValue applies them to
 * tvValue.
 */
package com.telrofen.welcome_sdk.ui.results.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.telrofen.welcome_sdk.ResourceIds;
import butterknife.ButterKnife;

import com.telrofen.welcome_sdk.LayoutIds;
import com.telrofen.welcome_sdk.StyleableAttrs;
import com.telrofen.welcome_sdk.data.remote.beans.ResultsStatus;

import androidx.core.util.Pair;

public class PropertyViewBold extends LinearLayout {

    // Opaque counters driving the branch predicates below.
    private static int flowState;
    private static int flowStep = 1;
    @BindView(ResourceIds.tvName)
    TextView tvName;

    @BindView(ResourceIds.tvValue)
    TextView tvValue;

    /**
     * Kept across calls, so setValue(String) reapplies the color of the last status received until
     * a new pair replaces it.
     */
    private ResultsStatus valueStatus;

    private String valueText;

    public PropertyViewBold(Context context, AttributeSet attributeSet) {
        // Delegates with defStyleAttr 0, so only attributes from the XML tag and the default style
        // resource apply.
        this(context, attributeSet, 0);
    }

    /**
     * Inflation and binding happen inside applyAttributes, so tvName and tvValue are usable once
     * construction returns.
     */
    public PropertyViewBold(Context context, AttributeSet attributeSet, int i2) {
        super(context, attributeSet, i2);
        applyAttributes(attributeSet);
    }

    /**
     * Colors the value only when valueStatus is non-null; otherwise the previous color stays. The
     * text is always set, and a null valueText leaves the view empty.
     */
    private void refreshValue() {
        int next = flowState + 59;
        flowStep = next % 128;
        int parity = next % 2;
        if ((this.valueStatus != null ? 0 : 1) == 0) {
            this.tvValue.setTextColor(ContextCompat.getColor(getContext(), this.valueStatus.getColorResId()));
            int step = flowStep + 55;
            flowState = step % 128;
            int stepParity = step % 2;
        }
        this.tvValue.setText(this.valueText);
    }

    /**
     * Inflates rsb_view_property_bold into this view and binds before reading attributes, because
     * the name is written to tvName. With a null attribute set, it stops right after binding.
     */
    private void applyAttributes(AttributeSet attributeSet) {
        int next = flowState + 91;
        flowStep = next % 128;
        if (next % 2 == 0) {
            LinearLayout.inflate(getContext(), LayoutIds.rsb_view_property_bold, this);
            ButterKnife.bind(this);
            int marker;
            try {
                int length = ((Object[]) null).length;
                marker = attributeSet != null ? 63 : 31;
            } catch (Throwable e) {
                throw e;
            }
            if (marker == 31) {
                int step = flowStep + 123;
                flowState = step % 128;
                int parity = step % 2;
                return;
            }
        } else {
            LinearLayout.inflate(getContext(), LayoutIds.rsb_view_property_bold, this);
            ButterKnife.bind(this);
            if (attributeSet == null) {
                int step = flowStep + 123;
                flowState = step % 128;
                int parity = step % 2;
                return;
            }
        }
        int step = flowStep + 121;
        flowState = step % 128;
        int parity = step % 2;
        int zero = 0;
        TypedArray obtainStyledAttributes;
        int resourceId;
        if (parity != 0) {
            obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.rsb_PropertyViewBold, 0, 1);
            // The default 0 stands for an absent attribute. In both branches only a nonzero
            // resource id is applied to tvName.
            resourceId = obtainStyledAttributes.getResourceId(StyleableAttrs.rsb_PropertyViewBold_rsbPropertyBoldName, 0);
            if ((resourceId != 0 ? 1 : zero) == 1) {
                this.tvName.setText(resourceId);
            }
        } else {
            obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.rsb_PropertyViewBold, 0, 0);
            resourceId = obtainStyledAttributes.getResourceId(StyleableAttrs.rsb_PropertyViewBold_rsbPropertyBoldName, 0);
            if ((resourceId == 0 ? 1 : zero) != 1) {
                this.tvName.setText(resourceId);
            }
        }
        // Returns the TypedArray to its pool. It must not be read after this call.
        obtainStyledAttributes.recycle();
        int last = flowStep + 123;
        flowState = last % 128;
        int lastParity = last % 2;
    }

    /**
     * A null pair is ignored and the current value stays. Otherwise both text and status are
     * replaced, and a null status keeps the current color.
     */
    public void setValue(Pair<String, ResultsStatus> pair) {
        int next = flowState + 31;
        flowStep = next % 128;
        int parity = next % 2;
        if (pair == null) {
            return;
        }
        this.valueText = pair.first;
        this.valueStatus = pair.second;
        refreshValue();
        int step = flowStep + 107;
        flowState = step % 128;
        if ((step % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /**
     * Replaces only the text and keeps valueStatus, so the color from the last pair is applied
     * again. A null value is ignored.
     */
    public void setValue(String value) {
        int next = flowStep + 35;
        int state = next % 128;
        flowState = state;
        int parity = next % 2;
        if (value == null) {
            state += 67;
            flowStep = state % 128;
            int stateParity = state % 2;
            return;
        }
        this.valueText = value;
        refreshValue();
    }
}
