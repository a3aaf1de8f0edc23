package com.elrelin.caculator.lock.extension.view

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.CheckResult
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.callbackFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

/**
 * Sets the [TextView]'s text color state list from color values.
 *
 * @param stateId [Int] - The state ID to check for
 * @param colorOn [Int] - The color for when the [stateId] is in a valid state
 * @param colorOff [Int] - The color for when the [stateId] is not in a valid state
 */
fun TextView.setTextColorStates(stateId: Int, colorOn: Int, colorOff: Int) {
    // Entries are matched in order and the first match wins; a negated ID means "state absent".
    // With stateId = android.R.attr.state_checked, a checked view gets colorOn and any other view
    // gets colorOff.
    val states = arrayOf(
        intArrayOf(stateId),
        intArrayOf(-stateId)
    )
    val colors = intArrayOf(
        colorOn,
        colorOff
    )

    setTextColor(ColorStateList(states, colors))
}

/**
 * Sets the [TextView]'s text color state list.
 *
 * @param stateId [Int] - The state ID to check for
 * @param colorResOn [Int] - The color resource for when the [stateId] is in a valid state
 * @param colorResOff [Int] - The color resource for when the [stateId] is not in a valid state
 */
fun TextView.setTextColorResStates(stateId: Int, @ColorRes colorResOn: Int, @ColorRes colorResOff: Int) {
    // Same state layout as setTextColorStates; the resources are resolved once here, so a later
    // theme change does not update them.
    val states = arrayOf(
        intArrayOf(stateId),
        intArrayOf(-stateId)
    )
    val colors = intArrayOf(
        ContextCompat.getColor(context, colorResOn),
        ContextCompat.getColor(context, colorResOff)
    )

    setTextColor(ColorStateList(states, colors))
}

/**
 * Sets a [TextView]'s compound drawable using a drawable resource: the relative start slot in a
 * right-to-left layout, the relative end slot otherwise.
 *
 * @param start [Int] - The overridden drawable resource to be set
 */
fun TextView.setStartDrawableRes(@DrawableRes start: Int) {
    // The direction comes from the resource configuration, not from this view's own layout
    // direction.
    val isRtl = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    // Relative start in right-to-left and relative end in left-to-right both place the drawable on
    // the right edge. Passing 0 leaves a slot empty.
    if (isRtl) {
        setCompoundDrawablesRelativeWithIntrinsicBounds(start, 0, 0, 0)
    } else {
        setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, start, 0)
    }
}

/**
 * Sets a [TextView]'s compound drawable using a drawable: the left side in a right-to-left
 * layout, the right side otherwise.
 *
 * @param start [Drawable?] - The overridden drawable to be set
 */
fun TextView.setStartDrawable(start: Drawable?) {
    val isRtl = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    // Every call replaces all four compound drawables, so any top or bottom drawable set earlier
    // is cleared.
    if (isRtl) {
        setCompoundDrawablesWithIntrinsicBounds(start, null, null, null)
    } else {
        setCompoundDrawablesWithIntrinsicBounds(null, null, start, null)
    }
}

/**
 * Sets a [TextView]'s compound drawable using a drawable resource: the right side in a
 * right-to-left layout, the left side otherwise.
 *
 * @param end [Int] - The overridden drawable resource to be set
 */
fun TextView.setEndDrawableRes(@DrawableRes end: Int) {
    val isRtl = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    if (isRtl) {
        setCompoundDrawablesWithIntrinsicBounds(0, 0, end, 0)
    } else {
        setCompoundDrawablesWithIntrinsicBounds(end, 0, 0, 0)
    }
}

/**
 * Sets a [TextView]'s compound drawable using a drawable: the right side in a right-to-left
 * layout, the left side otherwise.
 *
 * @param end [Drawable?] - The overridden drawable to be set
 */
fun TextView.setEndDrawable(end: Drawable?) {
    val isRtl = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL

    if (isRtl) {
        setCompoundDrawablesWithIntrinsicBounds(null, null, end, null)
    } else {
        setCompoundDrawablesWithIntrinsicBounds(end, null, null, null)
    }
}

/**
 * Sets a [TextView]'s top-aligned compound drawable using a drawable resource.
 *
 * @param top [Int] - The overridden drawable resource to be set
 */
fun TextView.setTopDrawableRes(@DrawableRes top: Int) {
    // Start, end and bottom are cleared by this call.
    setCompoundDrawablesRelativeWithIntrinsicBounds(0, top, 0, 0)
}

/**
 * Sets a [TextView]'s top-aligned compound drawable using a drawable.
 *
 * @param top [Drawable?] - The overridden drawable to be set
 */
fun TextView.setTopDrawable(top: Drawable?) {
    setCompoundDrawablesWithIntrinsicBounds(null, top, null, null)
}

/**
 * Function for [EditText] that returns a cold flow where you can observe whenever the user updates
 * the text. The current text is emitted first.
 *
 * @return [Flow<CharSequence>] - The flow which reports when the user updates the text
 */
val EditText.textChanges: Flow<CharSequence>
    @CheckResult get() = callbackFlow<CharSequence> {
        val listener = TextChangeWatcher(this)
        // The watcher holds the producer scope, so it must be removed when collection stops.
        addTextChangedListener(listener)

        // This keeps the flow open until the collector cancels, then detaches the watcher.
        awaitClose { removeTextChangedListener(listener) }
    }.onStart { emit(text) }
