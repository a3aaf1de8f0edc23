/*
 * Data holder for a named album, its group id, photos and size.
 */
package com.elrelin.caculator.lock.ui.activity.photo.model

data class PhotoAlbumItem(val name: String, val idGroup: Int, var lsPhotoShow: ArrayList<PhotoItem> = ArrayList(), var albumSize: Int = 0)
