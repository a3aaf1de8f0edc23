/*
 * Extension helpers for TextView text colours and compound drawables, plus an EditText text-change
 * flow. The start and end drawable helpers choose a side from the resources' layout direction, and
 * textChanges wraps a ChannelTextWatcher in a callbackFlow.
 */
package com.lanbenix.billing.ext

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

fun TextView.setTextColorStates(defaultColor: Int, checkedColor: Int, unCheckedColor: Int) {
    // defaultColor is used as a state attribute id: the first row matches that state and the
    // negated row its absence, and ColorStateList takes the first matching row. Example:
    // android.R.attr.state_checked gives checkedColor when checked and unCheckedColor otherwise.
    val states =
        arrayOf(intArrayOf(defaultColor), intArrayOf(-defaultColor))
    val colors = intArrayOf(checkedColor, unCheckedColor)
    setTextColor(ColorStateList(states, colors))
}

fun TextView.setTextColorResources(
    defaultColor: Int,
    @ColorRes checkedColorRes: Int,
    @ColorRes unCheckedColorRes: Int,
) {
    val states =
        arrayOf(intArrayOf(defaultColor), intArrayOf(-defaultColor))
    // Same state pair as setTextColorStates, with both colours resolved from resources through
    // ContextCompat against the view's context.
    val colors = intArrayOf(
        ContextCompat.getColor(context, checkedColorRes),
        ContextCompat.getColor(context, unCheckedColorRes)
    )
    setTextColor(ColorStateList(states, colors))
}

fun TextView.setEndDrawableRes(v: Int) {
    when (resources.configuration.layoutDirection) {
        // The relative setter already puts v at the end edge in either direction; 0 leaves a slot
        // without a drawable.
        View.LAYOUT_DIRECTION_RTL -> setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, v, 0)
        else -> setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, v, 0)
    }
}

fun TextView.setEndDrawable(v: Drawable?) {
    // Absolute setters need the side chosen by hand: in RTL the end is the left slot.
    when (resources.configuration.layoutDirection) {
        View.LAYOUT_DIRECTION_RTL -> setCompoundDrawablesWithIntrinsicBounds(v, null, null, null)
        else -> setCompoundDrawablesWithIntrinsicBounds(null, null, v, null)
    }
}

fun TextView.setStartDrawableRes(v: Int) {
    when (resources.configuration.layoutDirection) {
        View.LAYOUT_DIRECTION_RTL -> setCompoundDrawablesWithIntrinsicBounds(0, 0, v, 0)
        else -> setCompoundDrawablesWithIntrinsicBounds(v, 0, 0, 0)
    }
}

fun TextView.setStartDrawable(v: Drawable?) {
    when (resources.configuration.layoutDirection) {
        View.LAYOUT_DIRECTION_RTL -> setCompoundDrawablesWithIntrinsicBounds(null, null, v, null)
        else -> setCompoundDrawablesWithIntrinsicBounds(v, null, null, null)
    }
}


fun TextView.setTopDrawableRes(v: Int) {
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, v, 0, 0)
}

fun TextView.setTopDrawable(v: Drawable?) {
    setCompoundDrawablesWithIntrinsicBounds(null, v, null, null)
}

fun EditText.textChanges(): Flow<CharSequence?> {
    // Each collector registers its own watcher, and awaitClose keeps the flow open until
    // collection stops, then removes it. onStart emits the current text first, so a collector gets
    // a value before any edit.
    return callbackFlow<CharSequence?> {
        val listener = ChannelTextWatcher(channel)
        addTextChangedListener(listener)
        awaitClose { removeTextChangedListener(listener) }
    }.onStart { emit(text) }
}
