/*
 * Builds photo lists from two sources: hidden images from HideImageService and downloaded files
 * recorded in AppDatabase's urlDao. Each public builder passes a private emit function to s0_2.S,
 * and that function computes its result and hands it to onSuccess. Hidden images are sorted newest
 * move date first. Downloads are pruned of files missing on disk, kept only if their MIME type is
 * JPEG or PNG, and sorted newest modification time first. Both paths map records to PhotoItem, and
 * the list helpers record any exception to Crashlytics and return an empty list.
 */
package com.elrelin.caculator.lock.ui.activity.photo

import android.content.Context
import androidx.core.content.FileProvider
import com.elrelin.caculator.lock.data.AppDatabase
import com.elrelin.caculator.lock.data.GroupImage
import com.elrelin.caculator.lock.data.HideImage
import com.elrelin.caculator.lock.data.UrlDownload
import com.elrelin.caculator.lock.files.entity.PhotoAlbumExt
import com.elrelin.caculator.lock.service.GroupService
import com.elrelin.caculator.lock.service.HideImageService
import com.elrelin.caculator.lock.ui.activity.photo.model.PhotoItem
import com.google.firebase.crashlytics.FirebaseCrashlytics
import db.MimeTypeResolver
import java.io.File
import java.util.Date
import kc.s0_2
import kc.u0_2

object PhotoHelper {
    fun hidePhotoPairs(mImageService: HideImageService):
        s0_2<kotlin.Pair<kotlin.collections.List<PhotoItem>, kotlin.Int>> =
        s0_2.S(
            { e: u0_2<kotlin.Pair<kotlin.collections.List<PhotoItem>, kotlin.Int>> ->
                emitHidePhotoPairs(mImageService, e)
            },
        )

private fun emitHidePhotoPairs(
    mImageService: HideImageService,
    e: u0_2<kotlin.Pair<kotlin.collections.List<PhotoItem>, kotlin.Int>>,
) {
        // With isLimit true, getHideImagesLimit supplies the list, while countHideImages supplies
        // the total, so the pair can hold fewer items than its count; countHideImages sits outside
        // the try block, so an exception from it is not caught here.
        val hide = listHidePhotos(mImageService, -1, true)
        val hiddenImageCount = mImageService.countHideImages(-1)
        e.onSuccess(hide to hiddenImageCount)
    }

    fun downloadPhotos(context: Context): s0_2<kotlin.collections.List<PhotoItem>> =
        s0_2.S({ e -> emitDownloadedPhotos(context, e) })

private fun emitDownloadedPhotos(context: Context, e: u0_2<kotlin.collections.List<PhotoItem>>) {
        // Unlike downloadPhotoPairs, this maps every pruned JPEG or PNG download without
        // truncation.
        val downloadedImages = toDownloadItems(listDownloadedPhotos(context))
        e.onSuccess(downloadedImages)
    }

    fun downloadPhotoPairs(context: Context): s0_2<kotlin.Pair<kotlin.collections.List<PhotoItem>, kotlin.Int>> =
        s0_2.S({ e -> emitDownloadedPhotoPairs(context, e) })

private fun emitDownloadedPhotoPairs(context: Context, e: u0_2<kotlin.Pair<kotlin.collections.List<PhotoItem>, kotlin.Int>>) {
        val downloadedImages = listDownloadedPhotos(context)
        // At most the first five photos, together with the total count
        val limitedDownloadedImages = toDownloadItems(downloadedImages.asSequence().take(5).toList())
        // The count comes from the list before truncation, e.g. 12 matching downloads give 5 items
        // paired with 12.
        val downloadedImageCount = downloadedImages.size
        e.onSuccess(limitedDownloadedImages to downloadedImageCount)
    }

    fun getGroup(groupService: GroupService, groupId: Int): GroupImage? =
        groupService.getGroupById(groupId)

    fun albums(groupService: GroupService): s0_2<kotlin.collections.List<PhotoAlbumExt>> =
        s0_2.S({ e -> emitAlbums(groupService, e) })

private fun emitAlbums(groupService: GroupService, e: u0_2<kotlin.collections.List<PhotoAlbumExt>>) {
        val albums = groupService.getAllGroups()
        // The groups are passed straight to PhotoAlbumExt.transList, with no sorting or filtering
        // here.
        e.onSuccess(PhotoAlbumExt.transList(albums))
    }

    fun hidePhotosInGroup(mImageService: HideImageService, groupId: Int): s0_2<kotlin.collections.List<PhotoItem>> =
        s0_2.S({ e -> emitGroupHidePhotos(mImageService, groupId, e) })

private fun emitGroupHidePhotos(mImageService: HideImageService, groupId: Int, e: u0_2<kotlin.collections.List<PhotoItem>>) {
        e.onSuccess(listHidePhotos(mImageService, groupId))
    }

private fun listHidePhotos(mImageService: HideImageService, groupId: Int, isLimit: Boolean = false): kotlin.collections.List<PhotoItem> =
        try {
            // The copy is needed because sortWith sorts in place and requires a MutableList.
            val images = (if (isLimit) mImageService.getHideImagesLimit(groupId) else mImageService.getHideImages(groupId)).toMutableList()
            // The arguments are swapped to sort in descending order: moveDate 300 comes before
            // 100.
            images.sortWith { i1, i2 -> Date(i2.moveDate).compareTo(Date(i1.moveDate)) }
            toHideItems(images)
        } catch (e: Exception) {
            e.printStackTrace()
            // Failure and an empty store both yield an empty list, so callers cannot tell them
            // apart.
            FirebaseCrashlytics.getInstance().recordException(e)
            listOf()
        }

private fun listDownloadedPhotos(context: Context): kotlin.collections.List<UrlDownload> =
        try {
            val images =
                AppDatabase
                    .getInstance(context)
                    .urlDao
                    .listUrl
                    .toMutableList()
            // Pruning first means the URI and MIME lookups below run only on files that exist, and
            // it deletes stale rows from the database as a side effect.
            removeMissingDownloads(images, context)
            val photoOnly = mutableListOf<UrlDownload>()
            for (image in images) {
                val mimeType =
                    MimeTypeResolver.getMimeType(
                        context,
                        FileProvider.getUriForFile(
                            context,
                            "com.elrelin.calculator.lock.provider",
                            File(image.path),
                        ),
                    )
                // This is an exact string match, so any other type, such as GIF or WebP, is
                // dropped.
                if (mimeType == "image/jpg" || mimeType == "image/jpeg" || mimeType == "image/png") {
                    photoOnly += image
                }
            }
            // This sorts newest file modification time first, reading each time from disk during
            // the sort.
            photoOnly.sortWith { i1, i2 ->
                Date(File(i2.path).lastModified()).compareTo(Date(File(i1.path).lastModified()))
            }
            photoOnly
        } catch (e: Exception) {
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
            listOf()
        }

/**
 * Explicit iterator removal lets entries be dropped during the loop without a
 * ConcurrentModificationException; each missing file's row is deleted from the database before its
 * list entry.
 */
private fun removeMissingDownloads(images: kotlin.collections.MutableList<UrlDownload>, context: Context) {
        val iterator = images.iterator()
        while (iterator.hasNext()) {
            val image = iterator.next()
            if (!File(image.path).exists()) {
                AppDatabase.getInstance(context).urlDao.delete(image)
                iterator.remove()
            }
        }
    }

private fun toHideItems(images: kotlin.collections.List<HideImage>): kotlin.collections.List<PhotoItem> =
        images.map(::toHideItem)

private fun toDownloadItems(downloadedImages: kotlin.collections.List<UrlDownload>): kotlin.collections.List<PhotoItem> =
        downloadedImages.map(::toDownloadItem)

/**
 * Name, date and size come from the file on disk rather than the record, while title and mimeType
 * stay empty.
 */
private fun toDownloadItem(download: UrlDownload): PhotoItem {
    val file = File(download.path)
    return PhotoItem(
        id = download.id,
        displayName = file.name,
        newPathUrl = download.path,
        oldPathUrl = download.url,
        moveDate = file.lastModified(),
        type = 2,
        beyondGroupId = -2L,
        title = "",
        mimeType = "",
        size = file.length(),
    )
}

/**
 * Every field is copied from the record; only type is set to a fixed value.
 */
private fun toHideItem(image: HideImage): PhotoItem =
    PhotoItem(
        id = image.id,
        displayName = image.displayName,
        newPathUrl = image.newPathUrl,
        oldPathUrl = image.oldPathUrl,
        moveDate = image.moveDate,
        type = 3,
        beyondGroupId = image.beyondGroupId,
        title = image.title,
        mimeType = image.mimeType,
        size = image.size,
    )
}
