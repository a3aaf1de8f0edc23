/*
 * Holds a named, id-keyed group of video items with a mutable enabled flag.
 */
package com.elrelin.caculator.lock.ui.activity.video.model

data class VideoAlbumItem(
    val name: String,
    val idGroup: Long,
    var videos: ArrayList<VideoItem> = ArrayList(),
    var isEnable: Boolean = false
)
