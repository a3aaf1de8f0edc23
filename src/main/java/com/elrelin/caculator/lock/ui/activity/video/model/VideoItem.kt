/*
 * Describes one video's current and previous paths, media metadata, duration and size, with a
 * mutable enabled flag.
 */
package com.elrelin.caculator.lock.ui.activity.video.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes the Parcel code, and because isEnable is a constructor property, toggling it
 * changes equals and hashCode.
 */
@Parcelize
data class VideoItem(
    val id: Long,
    val displayName: String,
    val pathVideo: String,
    val oldPathVideo: String? = null,
    val moveDate: Long,
    val typeFile: Int,
    val beyondGroupId: Long = -1,
    val title: String?,
    val album: String?,
    val artist: String?,
    val mimeType: String?,
    val duration: Long = 0,
    val durationString: String,
    val size: Long = 0,
    var isEnable: Boolean = false
) : Parcelable
