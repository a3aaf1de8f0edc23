/*
 * Combines an abstract typeface factory with a companion object of stateless helpers. Subclasses
 * build typefaces from parsed font families and FontsContractCompat font lists. The base class
 * copies a stream or resource into a file from com.bumptech.glide.c_2.i, loads it with
 * Typeface.createFromFile, and picks the FontInfo nearest a requested style. The companion
 * converts hidden and downloaded video records into VideoItem objects, taking durations from
 * MediaMetadataRetriever through formatDuration. It also moves, writes and sizes files with
 * Guava's Closer, checks header names, boxes classes, builds Material circular reveals, creates
 * ViewModels reflectively, names camera use cases and shows toasts. The companion has no fields,
 * so call order never matters.
 */
package app.media.util

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.media.MediaMetadataRetriever
import android.view.View
import android.view.ViewAnimationUtils
import android.widget.Toast
import androidx.lifecycle.ViewModel
import androidx.core.content.res.FontResourcesParserCompat
import androidx.core.provider.FontsContractCompat
import com.google.android.material.circularreveal.CircularRevealWidget
import com.elrelin.caculator.lock.data.HideVideo
import com.elrelin.caculator.lock.data.UrlDownload
import com.elrelin.caculator.lock.files.entity.HideFileExt
import com.elrelin.caculator.lock.ui.activity.video.model.VideoItem
import com.google.common.base.Preconditions
import com.google.common.base.Throwables
import com.google.common.collect.ImmutableCollection
import com.google.common.collect.ImmutableSet
import com.google.common.io.Closer
import com.google.common.io.Files
import com.google.common.io.FileWriteMode
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.reflect.KClass

abstract class MediaFileUtils() {
    init {
        ConcurrentHashMap<Any, Any>()
    }

    /**
     * Subclasses must implement this. The base class offers no fallback.
     */
    abstract fun createFromFontFamily(context: Context?, fontFamily: FontResourcesParserCompat.FontFamilyFilesResourceEntry?, resources: Resources?, fontStyle: Int): Typeface?

    open fun createFromFontInfo(context: Context?, font: List<*>?, style: Int): Typeface? {
        // The base version always throws IllegalStateException, so only an overriding subclass
        // returns a Typeface here.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    abstract fun createFromFontInfos(
        context: Context?,
        fonts: Array<FontsContractCompat.FontInfo>?,
        style: Int
    ): Typeface?

    open fun createFromStream(context: Context, stream: InputStream): Typeface? {
        // A null file ends the method with null before the stream is read. Once a file exists, the
        // finally block deletes it on every path, after createFromFile has returned.
        val tmpFile: File? = com.bumptech.glide.c_2.i(context)
        if (tmpFile == null) {
            return null
        }
        try {
            // A false result from c_2.e gives null, and the finally block still deletes the file.
            if (!com.bumptech.glide.c_2.e(tmpFile, stream)) {
                return null
            }
            // A RuntimeException raised while loading is turned into null below.
            val typeface = Typeface.createFromFile(tmpFile.getPath())
            return typeface
        } catch (e: RuntimeException) {
            return null
        } finally {
            tmpFile.delete()
        }
    }

    open fun createFromResource(
        context: Context,
        resources: Resources?,
        id: Int,
        path: String?,
        style: Int
    ): Typeface? {
        // The file is handled the same way: null gives null, and a non-null file is deleted in
        // finally.
        val tmpFile: File? = com.bumptech.glide.c_2.i(context)
        if (tmpFile == null) {
            return null
        }
        try {
            // A null resources fails the !! with NullPointerException. That is a RuntimeException,
            // so the catch below turns it into null.
            if (!com.bumptech.glide.c_2.d(tmpFile, resources!!, id)) {
                return null
            }

            val typeface = Typeface.createFromFile(tmpFile.getPath())
            return typeface
        } catch (e: RuntimeException) {
            return null
        } finally {
            tmpFile.delete()
        }
    }

    /**
     * Each entry's score is twice the distance between its weight and the target, plus 1 when
     * isItalic differs from the wanted flag, and the lowest score wins. Example for ITALIC (target
     * 400, italic): a 400 upright font scores 1 and a 300 italic font scores 200, so the upright
     * 400 font is returned.
     */
    open fun matchFontWeight(fonts: Array<FontsContractCompat.FontInfo>, style: Int): FontsContractCompat.FontInfo? {
        // BOLD alone decides the weight: 700 with it, 400 without.
        val targetWeight = if ((style and Typeface.BOLD) == 0) 400 else 700
        val targetItalic = (style and Typeface.ITALIC) != 0
        var best: FontsContractCompat.FontInfo? = null
        var bestScore = Integer.MAX_VALUE
        for (font in fonts) {
            val score: Int = (abs((font.weight - targetWeight).toDouble()) * 2).toInt() + (if (font.isItalic == targetItalic) 0 else 1)
            // Because the comparison is strict, the first entry wins a tie. An empty array returns
            // null.
            if (best == null || bestScore > score) {
                best = font
                bestScore = score
            }
        }
        return best
    }
    companion object {
        /**
         * HideFileExt'ı VideoItem'a dönüştürür.
         */
        @JvmStatic
        fun hideFileToVideoItem(file: HideFileExt): VideoItem {
            // Duration and its text come from probing newPathUrl. An unreadable file gives 0 and
            // "00:00", and size is fixed at 0L.
            val pair = getVideoDurationAndText(file.newPathUrl)

            return VideoItem(
                file.id,
                file.name,
                file.newPathUrl,
                file.oldPathUrl,
                file.moveDate,
                1,
                file.beyondGroupId.toLong(),
                "",
                "",
                "",
                "",
                pair.first,
                pair.second,
                0L
            )
        }

        @JvmStatic
        fun urlDownloadToVideoItem(urlDownload: UrlDownload): VideoItem {
            // lastModified() and length() return 0 for a missing path, so conversion still
            // succeeds.
            val file = File(urlDownload.path)
            // Only the text part of the probe is used. The numeric duration argument is 0L.
            val pair = getVideoDurationAndText(urlDownload.path)
            return VideoItem(
                urlDownload.id.toLong(),
                file.name,
                urlDownload.path,
                urlDownload.url,
                file.lastModified(),
                2,
                -2L,
                "",
                "",
                "",
                "",
                0L,
                pair.second,
                file.length()
            )
        }

        /**
         * Danh sách HideVideo sang VideoItem.
         */
        @JvmStatic
        fun hideVideosToItems(videos: List<HideVideo>): ArrayList<VideoItem> {
            // The sort is stable: newest moveDate first, and equal dates keep their input order.
            val sortedVideos = videos.sortedByDescending { it.moveDate }
            val listData = ArrayList<VideoItem>()
            sortedVideos.let {
                // No file is opened here. Duration and size come from the stored record, and only
                // the text is computed.
                it.forEach { video ->
                    listData.add(
                        VideoItem(
                            video.id,
                            video.displayName,
                            video.newPathUrl,
                            video.oldPathUrl,
                            video.moveDate,
                            4,
                            video.beyondGroupId.toLong(),
                            video.title,
                            video.album,
                            video.artist,
                            video.mimeType,
                            video.duration,
                            formatDuration(video.duration),
                            video.size
                        )
                    )
                }
            }

            return listData
        }

        /**
         * Lấy thời lượng và text thời lượng từ file video.
         * @param path Đường dẫn đầy đủ tới file video.
         * @return Pair(duration, durationText) - duration tính ms, durationText dạng mm:ss hoặc hh:mm:ss
         */
        @JvmStatic
        fun getVideoDurationAndText(path: String): Pair<Long, String> {
            // If setDataSource on this retriever throws, the result is Pair(0L, "00:00"). A second
            // retriever reads METADATA_KEY_DURATION in milliseconds. A missing or non-numeric
            // value, or any exception while reading it, gives duration 0, which formats as
            // "00:00".
            val retriever = MediaMetadataRetriever()
            return try {
                retriever.setDataSource(path)

                val duration: Long = try {
                    val retriever = MediaMetadataRetriever()
                    try {
                        retriever.setDataSource(path)
                        val durationStr =
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        // toLongOrNull yields null for text such as "12.5", which then becomes 0.
                        val durationValue: Long = durationStr?.toLongOrNull() ?: 0L
                        durationValue
                    } finally {
                        retriever.release()
                    }
                } catch (e: Exception) {
                    0L
                }

                Pair(duration, formatDuration(duration))

            } catch (e: Exception) {
                Pair(0L, "00:00")
            } finally {
                // Errors from release are swallowed, so they can't replace the returned pair.
                try {
                    retriever.release()
                } catch (e: Exception) {
                }
            }
        }

        /**
         * Format duration in ms thành mm:ss hoặc hh:mm:ss.
         * @param durationMs Thời lượng tính bằng millisecond
         */
        @JvmStatic
        fun formatDuration(durationMs: Long): String {
            // Hours are left unwrapped, while minutes and seconds are taken modulo 60. Example:
            // 7,384,000 ms gives 2, 3 and 4, formatted "2:03:04". 59,999 ms has no hours and
            // formats as "00:59". The digits follow Locale.getDefault().
            val hours = TimeUnit.MILLISECONDS.toHours(durationMs)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs) % 60
            return if (hours > 0) {
                String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
            }
        }

        @JvmStatic
        fun formatDurationMicros(durationMicros: Long): String {
            // Sub-millisecond parts are dropped first, and each field is the remainder after the
            // larger units. Example: 90,061,001,500 µs is 90,061,001 ms, which gives 25 h, 1 min,
            // 1 s and 1 ms and formats as "25:01:01.001". Hours are not capped, and Locale.US
            // keeps the digits ASCII.
            val durationMillis = TimeUnit.MICROSECONDS.toMillis(durationMicros)

            val hours = TimeUnit.MILLISECONDS.toHours(durationMillis)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMillis - TimeUnit.HOURS.toMillis(hours))
            val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes))
            val millis = durationMillis - TimeUnit.HOURS.toMillis(hours) - TimeUnit.MINUTES.toMillis(minutes) - TimeUnit.SECONDS.toMillis(seconds)

            return String.format(Locale.US, "%02d:%02d:%02d.%03d", hours, minutes, seconds, millis)

        }

        /**
         * Moves [source] to [dest]; falls back to copy and delete when renaming fails.
         */
        @JvmStatic
        fun moveFile(source: File, dest: File) {
            Preconditions.checkNotNull(source)
            Preconditions.checkNotNull(dest)
            // File equality compares the paths as written.
            Preconditions.checkArgument(source != dest, "Source %s and destination %s must be different", source, dest)

            // The copy-and-delete path runs only when renameTo returns false.
            if (!source.renameTo(dest)) {
                Preconditions.checkArgument(source != dest, "Source %s and destination %s must be different", source, dest)
                val from = Preconditions.checkNotNull(source)
                val modes = arrayOf<FileWriteMode>()
                // The sink is created from dest and the empty mode array, while the copy below
                // opens its own FileOutputStream on dest.
                val sink = Files.asByteSink(dest, *modes)
                Preconditions.checkNotNull(sink)
                // Closer closes its registered streams in reverse order of registration, both
                // after a successful copy and in the catch below.
                val closer = Closer.create()
                try {
                    val input: InputStream = FileInputStream(from)
                    closer.register(input)
                    // The mode array is empty, so append is false and the copy replaces any
                    // existing content of dest.
                    val append = modes.contains(FileWriteMode.APPEND)
                    val output: OutputStream = FileOutputStream(dest, append)
                    closer.register(output)
                    Preconditions.checkNotNull(input)
                    Preconditions.checkNotNull(output)
                    // The copy uses 8192-byte chunks until read returns -1. An empty source yields
                    // an empty dest.
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) {
                            break
                        }
                        output.write(buffer, 0, read)
                    }
                } catch (e: Throwable) {
                    try {
                        Preconditions.checkNotNull(e)
                        // rethrow records e as the primary failure, so exceptions raised while
                        // closing are added to it as suppressed instead of replacing it, and then
                        // throws it.
                        closer.rethrow(e)
                        Throwables.propagateIfPossible(e, IOException::class.java)
                        throw RuntimeException(e)
                    } finally {
                        closer.close()
                    }
                }
                closer.close()
                // If the source survives deletion, the copy at dest is deleted and IOException
                // names the source. If dest can't be removed either, the exception names dest.
                if (!source.delete()) {
                    if (!dest.delete()) {
                        throw IOException("Unable to delete $dest")
                    }
                    throw IOException("Unable to delete $source")
                }
            }
        }

        @JvmStatic
        fun checkHeaderName(name: String) {
            // Only characters 0x21..0x7e are accepted, so space, tab and non-ASCII fail. For "X
            // Y", the message reports 0x20 at index 1.
            require(name.isNotEmpty()) { "name is empty" }
            for (i in 0 until name.length) {
                val c = name[i]
                val small = c.code in 0x21..0x7e
                require(small) { String.format(Locale.US, "Unexpected char %#04x at %d in header name: %s", c.code, i, name) }
            }
        }

        @JvmStatic
        fun directorySize(dir: File): Long {
            // Recursively sums length() of every entry below dir, excluding dir itself. listFiles
            // returns null for a non-directory or an unreadable one, which counts as 0.
            var size: Long = 0

            val fileList = dir.listFiles()
            if (fileList != null) {
                for (file in fileList) {
                    size += file.length()
                    // A directory entry also adds its own length() before its contents are added.
                    if (file.isDirectory) size += directorySize(file)
                }
            }

            return size
        }

        @JvmStatic
        fun File.createParentDirs() {
            Preconditions.checkNotNull(this)
            // canonicalFile may throw IOException. A path with no parent returns quietly.
            val parent = canonicalFile.parentFile ?: return

            // mkdirs returns false when the directory already exists, so the isDirectory check
            // decides success.
            parent.mkdirs()

            if (!parent.isDirectory) {
                throw IOException("Unable to create parent directories of $this")
            }
        }

        @JvmStatic
        fun <T:Any> KClass<T>.getJavaClass(): Class<T> = (this as KClass<*>).java as Class<T>

        @JvmStatic
        fun <T:Any> KClass<T>.getBoxedJavaClass(): Class<*> {
            // Primitive classes are mapped by name to their wrapper. For example, "int" becomes
            // java.lang.Integer, and non-primitive classes are returned as they are.
            val c = java
            return if (!c.isPrimitive) c else
                when (c.name) {
                    "boolean" -> Boolean::class.javaObjectType
                    "byte" -> Byte::class.javaObjectType
                    "short" -> Short::class.javaObjectType
                    "int" -> Integer::class.javaObjectType
                    "long" -> Long::class.javaObjectType
                    "float" -> Float::class.javaObjectType
                    "double" -> Double::class.javaObjectType
                    "char" -> Character::class.javaObjectType
                    "void" -> Void::class.javaObjectType
                    else -> c
                }
        }

        /**
         * Writes [bytes] to [file], replacing its content.
         */
        @JvmStatic
        fun writeToFile(file: File, bytes: ByteArray) {
            // With no modes, append is false, so the file is truncated and rewritten. It is
            // created if missing and its parent exists.
            val modes = arrayOf<FileWriteMode>()
            val target = Preconditions.checkNotNull(file)
            val modeSet: ImmutableCollection<FileWriteMode> = ImmutableSet.copyOf(modes)
            Preconditions.checkNotNull(bytes)
            val closer = Closer.create()
            try {
                val stream: OutputStream = FileOutputStream(target, modeSet.contains(FileWriteMode.APPEND))
                closer.register(stream)
                // Write and flush happen before close. Any failure goes to the catch, where
                // rethrow records it and closing follows in finally.
                stream.write(bytes)
                stream.flush()
            } catch (e: Throwable) {
                try {
                    Preconditions.checkNotNull(e)
                    closer.rethrow(e)
                    Throwables.propagateIfPossible(e, IOException::class.java)
                    throw RuntimeException(e)
                } finally {
                    closer.close()
                }
            }
            closer.close()
        }

        @JvmStatic
        fun createCircularReveal(view: CircularRevealWidget, centerX: Float, centerY: Float, endRadius: Float): AnimatorSet {
            // The property animator moves the widget's reveal state toward a RevealInfo built from
            // the center and end radius. It is created before the reveal info is checked, so a
            // null reveal info still throws IllegalStateException.
            val revealAnimator: ObjectAnimator =
                ObjectAnimator.ofObject(view, CircularRevealWidget.CircularRevealProperty.CIRCULAR_REVEAL, CircularRevealWidget.CircularRevealEvaluator.CIRCULAR_REVEAL, CircularRevealWidget.RevealInfo(centerX, centerY, endRadius))
            val revealInfo = view.getRevealInfo()
                ?: throw IllegalStateException("Caller must set a non-null RevealInfo before calling this.")
            // The current reveal radius becomes the start radius of the framework animation.
            val startRadius = revealInfo.radius
            // The widget must also be a View, or the cast throws ClassCastException. toInt
            // truncates a center such as 10.7 to 10.
            val circularRevealAnimator: Animator = ViewAnimationUtils.createCircularReveal(
                view as View,
                centerX.toInt(),
                centerY.toInt(),
                startRadius,
                endRadius
            )
            val set = AnimatorSet()
            set.playTogether(revealAnimator, circularRevealAnimator)
            return set
        }

        @JvmStatic
        fun newViewModelInstance(modelClass: Class<*>): ViewModel {
            try {
                // A usable no-argument constructor is required. Reflection failures are wrapped in
                // RuntimeException naming the class, while a failed ViewModel cast or an exception
                // from the constructor is not caught here.
                return modelClass.getDeclaredConstructor().newInstance() as ViewModel
            } catch (e: NoSuchMethodException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: InstantiationException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            } catch (e: IllegalAccessException) {
                throw RuntimeException("Cannot create an instance of $modelClass", e)
            }
        }

        /**
         * Joins the names of the use case flags set in [types] with "|".
         */
        @JvmStatic
        fun useCaseTypesToString(types: Int): String {
            // Names are added in the fixed order IMAGE_CAPTURE (4), PREVIEW (1), VIDEO_CAPTURE
            // (2), and other bits are ignored. Example: 5 gives "IMAGE_CAPTURE|PREVIEW", and 0
            // gives an empty string.
            val names = ArrayList<String>()
            if ((types and 4) != 0) {
                names.add("IMAGE_CAPTURE")
            }
            if ((types and 1) != 0) {
                names.add("PREVIEW")
            }
            if ((types and 2) != 0) {
                names.add("VIDEO_CAPTURE")
            }
            val builder = StringBuilder()
            val iterator = names.iterator()
            if (iterator.hasNext()) {
                while (true) {
                    builder.append(iterator.next())
                    if (!iterator.hasNext()) {
                        break
                    }
                    // The separator is only appended before another name, so no trailing "|"
                    // appears.
                    builder.append("|")
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun showToast(context: Context, resId: Int) {
            // Toast.makeText requires a Looper thread, so callers normally run this on the main
            // thread.
            Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT).show()
        }
    }
}
