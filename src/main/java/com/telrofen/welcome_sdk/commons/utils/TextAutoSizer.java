/*
 * Keeps the pixel text size of each registered TextView. On refresh it turns auto-sizing off, puts
 * that size back, and then turns uniform auto-sizing on again with the view's earlier min, max and
 * step, but only when that range was valid. setup (or rememberTextSize) must run first for a view,
 * since a view that is not in the map keeps whatever size it has. The map holds its views weakly,
 * so an entry goes away once its view is collected.
 */
package com.telrofen.welcome_sdk.commons.utils;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

import java.util.WeakHashMap;

public final class TextAutoSizer {
    private static int counterC = 1;
    private static WeakHashMap<TextView, Float> textSizes = new WeakHashMap<>();
    private static int counterB;

    static {
        int seq = counterC + 121;
        counterB = seq % 128;
        if (seq % 2 != 0) {
            int i = 83 / 0;
        }
    }

    /**
     * Stores getTextSize, which is in pixels; a second call for the same view replaces the earlier
     * size.
     */
    public static void rememberTextSize(TextView textView) {
        int seq = counterB + 19;
        counterC = seq % 128;
        if (seq % 2 == 0) {
            textSizes.put(textView, textView.getTextSize());
            ((Object) null).hashCode();
        } else {
            textSizes.put(textView, textView.getTextSize());
        }
    }

    /** {@link #rememberTextSize} under the name the screens call. */
    public static void setup(TextView textView) {
        rememberTextSize(textView);
    }

    /** {@link #autoSizeText} under the name the screens call. */
    public static void refresh(TextView textView) {
        autoSizeText(textView);
    }

    private static void restoreTextSize(TextView textView) {
        counterB = (counterC + 19) % 128;
        Float savedSize = textSizes.get(textView);
        // Does nothing for a view that was never passed to rememberTextSize.
        if (savedSize != null) {
            int seq = counterB + 83;
            counterC = seq % 128;
            int i = seq % 2 == 0 ? 1 : 0;

            float textSize = savedSize;

            if (i != 0) {
                textView.setTextSize(1, textSize);
            } else {
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, the unit the stored getTextSize value is
                // in.
                textView.setTextSize(0, textSize);
            }
        }
    }

    /**
     * A view whose auto-size type is already NONE only gets its remembered size back, and the
     * method returns early.
     */
    public static void autoSizeText(TextView textView) {
        boolean reapplyUniform;
        int seq = counterC + 75;
        counterB = seq % 128;
        if (seq % 2 != 0) {
            int autoSizeType = TextViewCompat.getAutoSizeTextType(textView);
            int length = ((Object[]) null).length;
            if (autoSizeType == TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE) {
                restoreTextSize(textView);
                return;
            }
        } else if (TextViewCompat.getAutoSizeTextType(textView) == TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE) {
            restoreTextSize(textView);
            return;
        }
        // These are read before auto-sizing is switched off below, because they are the values
        // reapplied afterwards.
        int minSize = TextViewCompat.getAutoSizeMinTextSize(textView);
        int maxSize = TextViewCompat.getAutoSizeMaxTextSize(textView);
        int granularity = TextViewCompat.getAutoSizeStepGranularity(textView);
        // Uniform sizing is reapplied only for a positive min with a larger max; for example, min
        // 12 with max 12 leaves the view with auto-sizing off at its remembered size.
        if (minSize > 0) {
            int seq2 = counterB + 45;
            counterC = seq2 % 128;
            if (seq2 % 2 == 0) {
                ((Object) null).hashCode();
                reapplyUniform = maxSize > minSize;
            } else {
                reapplyUniform = maxSize > minSize;
            }
        } else {
            reapplyUniform = false;
        }

        // A negative granularity becomes 1, because the uniform configuration call rejects a step
        // that is not positive.
        if (granularity < 0) {
            counterB = (counterC + 71) % 128;
            granularity = 1;
        }

        // The remembered size is restored only after auto-sizing is turned off. Measuring and
        // requesting layout then happen before the range is given back.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(textView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_NONE);
        restoreTextSize(textView);
        if (reapplyUniform) {
            textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY));
            textView.requestLayout();
            // Sizes are passed in pixels, the unit the getAutoSize getters return.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(textView, minSize, maxSize, granularity, TypedValue.COMPLEX_UNIT_PX);
        }
    }
}
