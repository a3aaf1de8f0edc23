/*
 * Builds video album models from three sources: hidden videos in the default album, hidden videos
 * grouped into named albums, and downloaded files recorded in the database. The public getters
 * wrap the loading in an s0_2 created by S and pass the finished VideoAlbumItem or list to the
 * emitter's onSuccess. Album id -1 marks the default album and -2 the download album, and both are
 * labelled from string resources. Hidden-video lists always go through toVideoItems, so every
 * album's items come out newest moveDate first.
 */
package com.elrelin.caculator.lock.ui.activity.video

import android.content.Context
import androidx.core.content.FileProvider
import com.elrelin.caculator.lock.data.AppDatabase
import com.elrelin.caculator.lock.data.HideVideo
import com.elrelin.caculator.lock.data.RecycleFile
import com.elrelin.caculator.lock.data.UrlDownload
import com.elrelin.caculator.lock.data.VideoAlbum
import com.elrelin.caculator.lock.files.entity.HideFileExt
import com.elrelin.caculator.lock.service.GroupAlbumService
import com.elrelin.caculator.lock.service.HideVideoService
import com.elrelin.caculator.lock.ui.activity.video.model.VideoAlbumItem
import com.elrelin.caculator.lock.ui.activity.video.model.VideoItem
import com.elrelin.calculator.lock.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import db.MimeTypeResolver
import kc.s0_2
import java.io.File
import java.util.Date

object VideoHelper {

    /**
     * Wraps buildDefaultAlbum, which already replaces a failed query with an empty default album.
     */
    fun getDefaultAlbum(context: Context, videoService: HideVideoService): s0_2<VideoAlbumItem> {
        return s0_2.S { e ->
            e.onSuccess(buildDefaultAlbum(context, videoService))
        }
    }

    /**
     * Produces one VideoAlbumItem per VideoAlbum, in the service's order, each carrying its
     * group's name and id.
     */
    fun getGroupAlbums(groupService: GroupAlbumService): s0_2<List<VideoAlbumItem>> {
        return s0_2.S { e ->
            val videoAlbums = groupService.getVideoAlbums()
            e.onSuccess(videoAlbums.toAlbumItems())
        }
    }

    /**
     * Loading downloads also deletes database rows whose files no longer exist, so calling this
     * changes the url table.
     */
    fun getDownloadAlbum(context: Context): s0_2<VideoAlbumItem> {
        return s0_2.S { e ->
            val downloads = getVideoDownloads(context)
            e.onSuccess(buildDownloadAlbum(context, downloads))
        }
    }

    fun getAlbumVideos(
        context: Context,
        videoService: HideVideoService,
        groupVideoService: GroupAlbumService,
        groupId: Long
    ): s0_2<VideoAlbumItem> {
        // -1 stands for the default album
        if (groupId == -1L) {
            // The default album has no group row, so it is loaded through the hidden video service
            // instead of getVideoAlbum.
            return getDefaultAlbum(context, videoService)
        }
        return s0_2.S { e ->
            val videoAlbum = groupVideoService.getVideoAlbum(groupId)
            e.onSuccess(
                VideoAlbumItem(
                    videoAlbum.groupVideo.name,
                    groupId,
                    videoAlbum.hideVideos.toVideoItems() as ArrayList<VideoItem>
                )
            )
        }
    }

    private fun buildDefaultAlbum(context: Context, hideVideoService: HideVideoService): VideoAlbumItem {
        return try {
            // Hidden videos stored with group id -1 are the ones in the default album.
            val hideVideos = hideVideoService.getHideVideos(-1L)
            val items = hideVideos.toVideoItems()
            VideoAlbumItem(
                context.getString(R.string.lable_default),
                -1,
                items as ArrayList<VideoItem>
            )
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            VideoAlbumItem(
                context.getString(R.string.lable_default),
                -1,
                ArrayList()
            )
        }
    }

    private fun List<VideoAlbum>.toAlbumItems(): List<VideoAlbumItem> {
        val out = mutableListOf<VideoAlbumItem>()
        for (videoAlbum in this) {
            out.add(
                VideoAlbumItem(
                    videoAlbum.groupVideo.name,
                    videoAlbum.groupVideo.id,
                    videoAlbum.hideVideos.toVideoItems() as ArrayList<VideoItem>
                )
            )
        }
        return out
    }

    /**
     * typeFile is fixed at 4 here, while fileToVideoItem uses 1, downloads use 2 and recycled
     * entries keep their stored value.
     */
    private fun HideVideo.toVideoItem(): VideoItem {
        return VideoItem(
            id = this.id,
            displayName = this.displayName,
            fileNameDefault = this.newPathUrl,
            fileNameDefaultOld = this.oldPathUrl,
            moveDate = this.moveDate,
            typeFile = 4,
            beyondGroupId = this.beyondGroupId,
            title = this.title,
            album = this.album,
            artist = this.artist,
            mimeTypeRoot = this.mimeType,
            duration = this.duration,
            size = this.size
        )
    }

    /**
     * Only identity, paths, group and date come from the HideFileExt; the media metadata is left
     * blank or zero.
     */
    fun fileToVideoItem(videoFile: HideFileExt): VideoItem {
        return VideoItem(
            id = videoFile.id,
            displayName = videoFile.name,
            fileNameDefault = videoFile.newPathUrl,
            fileNameDefaultOld = videoFile.oldPathUrl,
            beyondGroupId = videoFile.beyondGroupId,
            moveDate = videoFile.moveDate,
            typeFile = 1,
            title = "",
            album = "",
            artist = "",
            mimeTypeRoot = "",
            duration = 0L,
            size = 0L
        )
    }

    /**
     * The local path becomes fileNameDefault and the source url becomes fileNameDefaultOld. The
     * date and size are read from the file on disk, and File returns 0 for both when the file is
     * missing. Group -2 matches the download album id.
     */
    fun toCaculatorDownload(urlDownload: UrlDownload): VideoItem {
        val file = File(urlDownload.path)
        return VideoItem(
            id = urlDownload.id,
            displayName = file.name,
            fileNameDefault = urlDownload.path,
            fileNameDefaultOld = urlDownload.url,
            moveDate = file.lastModified(),
            typeFile = 2,
            beyondGroupId = -2L,
            title = "",
            album = "",
            artist = "",
            mimeTypeRoot = "",
            duration = 0L,
            size = file.length()
        )
    }

    /**
     * Keeps the recycled entry's own typeFile and uses its removal date as moveDate, so sorting by
     * moveDate orders these items by deletion time.
     */
    fun recycleFileToVideoItem(recycleFile: RecycleFile): VideoItem {
        return VideoItem(
            id = recycleFile.id,
            displayName = recycleFile.name,
            fileNameDefault = recycleFile.newPathUrl,
            fileNameDefaultOld = recycleFile.oldPathUrl,
            moveDate = recycleFile.removeDate,
            typeFile = recycleFile.typeFile,
            beyondGroupId = recycleFile.beyondGroupId,
            title = recycleFile.title,
            album = recycleFile.album,
            artist = recycleFile.artist,
            mimeTypeRoot = recycleFile.mimeType,
            duration = recycleFile.duration,
            size = recycleFile.size
        )
    }

    private fun getVideoDownloads(context: Context): List<UrlDownload> {
        return try {
            // toMutableList gives a list that removeMissingDownloads can shrink.
            val videoDownloads = AppDatabase.getInstance(context).urlDao.listUrl.toMutableList()
            removeMissingDownloads(videoDownloads, context)
            // Keeps only entries whose resolved MIME type is exactly video/mp4.
            // FileProvider.getUriForFile throws if a path lies outside the provider's configured
            // roots. That exception falls into the catch and empties the whole result.
            val sortedList = videoDownloads.filter { download ->
                MimeTypeResolver.getMimeType(
                    context,
                    FileProvider.getUriForFile(context, "com.elrelin.calculator.lock.provider", File(download.path))
                ) == "video/mp4"
            }
            // Sorts the newest file first: modification times 100 and 300 come out as 300, 100.
            sortedList.sortedByDescending { Date(File(it.path).lastModified()) }
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            emptyList()
        }
    }

    /**
     * Removes each missing file from both the database and the list in one pass. Removing through
     * the iterator avoids the ConcurrentModificationException that removing from the list directly
     * would raise mid-loop.
     */
    private fun removeMissingDownloads(downloads: MutableList<UrlDownload>, context: Context) {
        val iterator = downloads.iterator()
        while (iterator.hasNext()) {
            val download = iterator.next()
            if (!File(download.path).exists()) {
                AppDatabase.getInstance(context).urlDao.delete(download)
                iterator.remove()
            }
        }
    }

    private fun buildDownloadAlbum(context: Context, downloads: List<UrlDownload>): VideoAlbumItem {
        val items = ArrayList<VideoItem>()
        for (download in downloads) {
            items.add(toCaculatorDownload(download))
        }

        // -2 identifies the download album, the same group id that toCaculatorDownload puts on
        // each item.
        return VideoAlbumItem(
            context.getString(R.string.download),
            -2L,
            items
        )
    }

    private fun List<HideVideo>.toVideoItems(): List<VideoItem> {
        // Sorts the newest move first: moveDates 500, 900 and 200 come out as 900, 500, 200.
        val sortedList = this.sortedByDescending { Date(it.moveDate) }
        val out = mutableListOf<VideoItem>()
        for (item in sortedList) {
            out.add(item.toVideoItem())
        }
        return out
    }
}
