/*
 * Builds each row as a bare CheckBox and keeps the checked state per position in an array, because
 * row views are reused while scrolling. Every toggle writes the array, then reports the item text
 * and its index.
 */
package com.telrofen.welcome_sdk.commons.ui.checks

import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView

/**
 * The intro screen's checklist: one check box per item; a tap toggles it and calls
 * onCheckedChange(item, position).
 */
class IntroChecksAdapter(
    private val items: Array<String>,
    private val onCheckedChange: (Any?, Int) -> Unit
) : RecyclerView.Adapter<IntroChecksAdapter.CheckViewHolder>() {

    private val checked = BooleanArray(items.size)

    class CheckViewHolder(val checkBox: CheckBox) : RecyclerView.ViewHolder(checkBox)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckViewHolder {
        val checkBox = CheckBox(parent.context)
        checkBox.layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return CheckViewHolder(checkBox)
    }

    override fun onBindViewHolder(holder: CheckViewHolder, position: Int) {
        // Removed first so that setting isChecked here does not fire the listener left over from
        // the position this view showed before.
        holder.checkBox.setOnCheckedChangeListener(null)
        holder.checkBox.text = items[position]
        holder.checkBox.isChecked = checked[position]
        holder.checkBox.setOnCheckedChangeListener { _, isChecked ->
            val index = holder.bindingAdapterPosition
            if (index != RecyclerView.NO_POSITION) {
                checked[index] = isChecked
                onCheckedChange(items[index], index)
            }
        }
    }

    override fun getItemCount(): Int = items.size
}
