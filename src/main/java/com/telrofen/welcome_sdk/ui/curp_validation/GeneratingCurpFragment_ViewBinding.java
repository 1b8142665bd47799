/*
 * Fills GeneratingCurpFragment's icon, title and subtitle fields from a given root view, and
 * clears them again on unbind.
 */
package com.telrofen.welcome_sdk.ui.curp_validation;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telrofen.welcome_sdk.ResourceIds;

/**
 * Binds the @BindView fields of GeneratingCurpFragment; ButterKnife.bind finds this class by its
 * name.
 */
public class GeneratingCurpFragment_ViewBinding implements Unbinder {
    private GeneratingCurpFragment target;

    /**
     * There is no one-argument form, so the caller passes the fragment's inflated view. A missing
     * id throws an IllegalStateException that names the field.
     */
    public GeneratingCurpFragment_ViewBinding(GeneratingCurpFragment target, View source) {
        this.target = target;
        target.ivIcon = Utils.findRequiredViewAsType(source, ResourceIds.ivIcon, "field 'ivIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, ResourceIds.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvSubtitle = Utils.findRequiredViewAsType(source, ResourceIds.tvSubtitle, "field 'tvSubtitle'", TextView.class);
    }

    @Override
    public void unbind() {
        GeneratingCurpFragment target = this.target;
        // A second unbind throws before touching the fragment, because the first one nulls the
        // target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvSubtitle = null;
    }
}
