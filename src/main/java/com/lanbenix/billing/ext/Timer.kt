package com.lanbenix.billing.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Counts [milliseconds] down in this scope: [onTick] gets the time left once a second, then
 * [onFinish] runs. When [onActionNewValue] answers true after a tick the countdown stops there,
 * without finishing. Cancelling the returned job stops it too.
 */
fun CoroutineScope.countDownTimer(
    milliseconds: Long,
    onTick: (Long) -> Unit,
    onFinish: () -> Unit,
    onActionNewValue: () -> Boolean = { false },
): Job = launch {
    var left = milliseconds
    while (left > 0L && isActive) {
        onTick(left)
        if (onActionNewValue()) return@launch
        val step = minOf(1000L, left)
        delay(step)
        left -= step
    }
    if (isActive) onFinish()
}

/** This many milliseconds as days, hours, minutes and seconds. */
fun Long.splitDuration(): CountdownParts = toCountdownParts()
