/*
 * Builds a SpannableString from a string resource and attaches clickable links to it. For each
 * LinkSpan, the link's own string resource is looked up, and its first occurrence in the full text
 * sets the start and end where its ClickableSpan is attached. resolveRange must run before
 * getStart and getEnd, which stay 0 until then.
 */
package com.telrofen.welcome_sdk.commons.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.annotation.StringRes

object SpanUtils {

    @JvmStatic
    fun buildSpannable(context: Context, textId: Int, spans: Array<LinkSpan>): SpannableString {
        val text = context.getString(textId)
        val spannable = SpannableString(text)

        for (i in spans.indices)
        {
            spans[i].resolveRange(context, text)
            spannable.setSpan(
                spans[i].getSpan(),
                spans[i].getStart(),
                spans[i].getEnd(),
                spans[i].getFlags()
            )
        }
        return spannable
    }

    class LinkSpan(
        @StringRes private val textId: Int,
        private val onClick: (view: View) -> Unit
    )
    {
        private val onPaint: ((ds: TextPaint) -> Unit)? = null
        private var linkText: String = ""
        private var start: Int = 0
        private var end: Int = 0
        private var length: Int = 0
        /**
         * Exclusive at both ends, so text inserted right before or after the link is not made
         * clickable.
         */
        private val flags: Int = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

        private val span: ClickableSpan =
            object : ClickableSpan() {
                override fun onClick(view: View) {
                    onClick.invoke(view)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // Default link styling applies only when no paint callback is set
                    onPaint?.let {
                        it.invoke(ds)
                    } ?: super.updateDrawState(ds)
                }
            }

        fun getStart(): Int { return this.start }

        fun getFlags(): Int { return this.flags }

        fun getSpan(): ClickableSpan { return this.span }

        fun getOnPaint(): ((TextPaint) -> Unit)? { return this.onPaint }

        fun getOnClick(): ((View) -> Unit) { return this.onClick }

        fun getEnd(): Int { return this.end }

        fun resolveRange(context: Context, string: String) {
            linkText  = context.getString(textId)
            length = linkText.length
            // Only the first occurrence counts, and indexOf yields -1 when the link text is
            // absent. For "Read the Terms now" and "Terms", start is 9 and end is 14.
            start = string.indexOf(linkText)
            end = start + length
        }
    }
}
