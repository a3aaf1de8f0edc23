package com.lanbenix.billing.ext

/** A duration split into whole days, hours, minutes and seconds. */
data class CountdownParts(val days: Long, val hours: Long, val minutes: Long, val seconds: Long)

/** This many milliseconds as days, hours, minutes and seconds; a negative value counts as 0. */
fun Long.toCountdownParts(): CountdownParts {
    val totalSeconds = coerceAtLeast(0L) / 1000L
    return CountdownParts(
        days = totalSeconds / 86_400L,
        hours = totalSeconds % 86_400L / 3_600L,
        minutes = totalSeconds % 3_600L / 60L,
        seconds = totalSeconds % 60L,
    )
}
