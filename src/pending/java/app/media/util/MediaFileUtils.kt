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
import com.elrelin.caculator.lock.data.HideVideo
import com.elrelin.caculator.lock.data.UrlDownload
import com.elrelin.caculator.lock.files.entity.HideFileExt
import com.elrelin.caculator.lock.ui.activity.video.model.VideoItem
import com.google.common.base.Preconditions
import com.google.common.base.Throwables
import com.google.common.collect.ImmutableCollection
import com.google.common.collect.ImmutableSet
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
     * Subclasses must implement this. The base class gives no fallback for a family and style.
     */
    abstract fun createFromFontFamily(context: Context?, fontFamily: h2.e_2?, resources: Resources?, fontStyle: Int): Typeface?

    open fun createFromFontInfo(context: Context?, font: List<*>?, style: Int): Typeface? {
        // The base version always throws IllegalStateException. Only a subclass that overrides it
        // can return a Typeface here.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    abstract fun createFromFontInfos(
        context: Context?,
        fonts: Array<p2.g_2>?,
        style: Int
    ): Typeface?

    open fun createFromStream(context: Context, stream: InputStream): Typeface? {
        // If this returns null, the method returns null without reading the stream. Any non-null
        // file is deleted in the finally block on every later path, after Typeface.createFromFile
        // has returned.
        val tmpFile: File? = com.bumptech.glide.c_2.i(context)
        if (tmpFile == null) {
            return null
        }
        try {
            // A false result from c_2.e ends the method with null. The finally block still deletes
            // the file.
            if (!com.bumptech.glide.c_2.e(tmpFile, stream)) {
                return null
            }
            // A RuntimeException from loading, for example when the file can't be read as a font,
            // is turned into null below. Callers therefore only need a null check.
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
        // The file is handled as in createFromStream. A null result ends with null, and a non-null
        // file is deleted in finally whatever happens next.
        val tmpFile: File? = com.bumptech.glide.c_2.i(context)
        if (tmpFile == null) {
            return null
        }
        try {
            // c_2.d receives the resources and the id. A false result ends the method with null.
            if (!com.bumptech.glide.c_2.d(tmpFile, resources, id)) {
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
     * Each entry's score is twice the absolute distance between its field c and the target weight,
     * plus 1 when its field d differs from the wanted italic flag. The lowest score wins. Example
     * for style BOLD (target 700): entries with c=400,d=false and c=700,d=true score 600 and 1, so
     * the second entry is returned.
     */
    open fun matchFontWeight(fonts: Array<p2.g_2>, style: Int): p2.g_2? {
        f3.c_2(10)
        // Only the BOLD bit sets the weight. Styles without it target 400 and styles with it
        // target 700, so BOLD_ITALIC targets 700 with italic wanted.
        val targetWeight = if ((style and Typeface.BOLD) == 0) 400 else 700
        val targetItalic = (style and Typeface.ITALIC) != 0
        var best: p2.g_2? = null
        var bestScore = Integer.MAX_VALUE
        for (font in fonts) {
            val score: Int = (abs((font.c - targetWeight).toDouble()) * 2).toInt() + (if (font.d == targetItalic) 0 else 1)
            // Because the comparison is strict, an earlier entry wins a tie. An empty array
            // returns null.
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
            // Both the numeric duration and its text come from probing the file at newPathUrl. A
            // missing or unreadable file gives 0 and "00:00". The last argument, size, is fixed at
            // 0L.
            val pair = getVideoDurationAndText(file.newPathUrl)

            return VideoItem(
                file.id,
                file.name,
                file.newPathUrl,
                file.oldPathUrl,
                file.moveDate,
                1,
                file.beyondGroupId,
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
            // File.lastModified() and length() return 0 when the path doesn't exist, so a download
            // whose file has vanished still converts.
            val file = File(urlDownload.path)
            // Only the text half of the probe is kept. The numeric duration argument below is 0L
            // and the group argument is -2L.
            val pair = getVideoDurationAndText(urlDownload.path)
            return VideoItem(
                urlDownload.id,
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
            // sortedByDescending is stable, so the newest moveDate comes first and videos with
            // equal moveDate keep their input order.
            val sortedVideos = videos.sortedByDescending { it.moveDate }
            val listData = ArrayList<VideoItem>()
            sortedVideos.let {
                // No file is probed here. Duration and size come from the stored HideVideo, and
                // only the text is derived through formatDuration.
                it.forEach { video ->
                    listData.add(
                        VideoItem(
                            video.id,
                            video.displayName,
                            video.newPathUrl,
                            video.oldPathUrl,
                            video.moveDate,
                            4,
                            video.beyondGroupId,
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
            // If setDataSource on this outer retriever throws, the result is Pair(0L, "00:00"). A
            // second retriever then reads METADATA_KEY_DURATION in milliseconds. A missing or
            // non-numeric value, or any exception inside that block, makes the duration 0, which
            // formats as "00:00". Each retriever is released in its own finally block.
            val retriever = MediaMetadataRetriever()
            return try {
                retriever.setDataSource(path)

                val duration: Long = try {
                    val retriever = MediaMetadataRetriever()
                    try {
                        retriever.setDataSource(path)
                        val durationStr =
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        // toLongOrNull returns null for text such as "12.5", so such values also
                        // become 0.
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
                retriever.release()
            }
        }

        /**
         * Format duration in ms thành mm:ss hoặc hh:mm:ss.
         * @param durationMs Thời lượng tính bằng millisecond
         */
        @JvmStatic
        fun formatDuration(durationMs: Long): String {
            // Hours are not wrapped, so 25 hours shows as 25:00:00, while minutes and seconds are
            // taken modulo 60. Example: 3,725,000 ms gives 1, 2 and 5, formatted "1:02:05". 65,000
            // ms has 0 hours and becomes "01:05".
            val hours = TimeUnit.MILLISECONDS.toHours(durationMs)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(durationMs) % 60
            val seconds = TimeUnit.MILLISECONDS.toSeconds(durationMs) % 60
            return if (hours > 0) {
                // Locale.getDefault() is used, so the digits follow the device locale.
                String.format(Locale.getDefault(), "%d:%02d:%02d", hours, minutes, seconds)
            } else {
                String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
            }
        }

        @JvmStatic
        fun formatDurationMicros(durationMicros: Long): String {
            // Converting to milliseconds first drops sub-millisecond parts. Each field is what
            // remains after subtracting the larger units. Example: 3,723,456,789 µs is 3,723,456
            // ms, which splits into 1 h, 2 min, 3 s and 456 ms and formats as "01:02:03.456".
            // Locale.US keeps the digits ASCII.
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
            // File equality compares the paths as given. The check rejects an identical path, not
            // two different paths that lead to the same file.
            Preconditions.checkArgument(source != dest, "Source %s and destination %s must be different", source, dest)

            // renameTo is tried first. Only when it returns false are the bytes copied and the
            // source deleted.
            if (!source.renameTo(dest)) {
                Preconditions.checkArgument(source != dest, "Source %s and destination %s must be different", source, dest)
                val from = Preconditions.checkNotNull(source)
                // No write modes are passed to gg.a_2 here.
                val modes = arrayOf<FileWriteMode>()
                val sink = gg.a_2(dest, modes)
                Preconditions.checkNotNull(sink)
                // Streams are pushed onto closer.b with addFirst, so they sit in reverse order of
                // opening. closer.close() is reached on both the success and the failure path.
                val closer = ke.k(ke.k.d)
                try {
                    val input: InputStream = FileInputStream(from)
                    closer.b.addFirst(input)
                    // Append is true only if sink.c, cast to ImmutableSet, contains APPEND. The
                    // output stream opens sink.b_4 cast to File.
                    val append = (sink.c as ImmutableSet<*>).contains(FileWriteMode.APPEND)
                    val output: OutputStream = FileOutputStream(sink.b_4 as File, append)
                    closer.b.addFirst(output)
                    ke.f_2.a
                    Preconditions.checkNotNull(input)
                    Preconditions.checkNotNull(output)
                    // The copy runs in 8192-byte chunks until read returns -1. An empty source
                    // gives an empty destination.
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) {
                            break
                        }
                        output.write(buffer, 0, read)
                    }
                } catch (e: Throwable) {
                    // The throwable is stored in closer.c before closing. propagateIfPossible
                    // rethrows an IOException, RuntimeException or Error unchanged, and anything
                    // else is wrapped in RuntimeException.
                    try {
                        Preconditions.checkNotNull(e)
                        closer.c = e
                        Throwables.propagateIfPossible(e, IOException::class.java)
                        throw RuntimeException(e)
                    } finally {
                        closer.close()
                    }
                }
                closer.close()
                // If the source can't be deleted after the copy, the copy at dest is deleted and
                // an IOException names the source. If dest can't be deleted either, the exception
                // names dest instead.
                if (!source.delete()) {
                    if (!dest.delete()) {
                        throw IOException("Unable to delete $dest")
                    }
                    throw IOException("Unable to delete $source")
                }
            }
        }

        @JvmStatic
        fun buildHeaders(vararg namesAndValues: String): xk.i {
            // Names and values are read as pairs at i and i+1, so an odd count fails with
            // IllegalArgumentException.
            require(namesAndValues.size % 2 == 0) { "Expected alternating header names and values" }

            @Suppress("UNCHECKED_CAST")
            val namesAndValues = namesAndValues.clone() as Array<String>
            for (i in namesAndValues.indices) {
                val name = namesAndValues[i]
                // Java callers can pass null entries in the vararg array. This require turns them
                // into IllegalArgumentException.
                @Suppress("SENSELESS_COMPARISON")
                require(name != null) { "Headers cannot be null" }
                namesAndValues[i] = name.trim()
            }

            // Validation runs after trimming, so leading and trailing whitespace never fails, but
            // inner characters are checked.
            for (i in 0 until namesAndValues.size step 2) {
                val name = namesAndValues[i]
                val value = namesAndValues[i + 1]
                checkHeaderName(name)
                checkHeaderValue(value, name)
            }

            return xk.i(namesAndValues)
        }

        @JvmStatic
        fun checkHeaderName(name: String) {
            // Every character must be in 0x21..0x7e, which is printable ASCII without space.
            // "Content Type" fails at index 7 on 0x20, and tabs and non-ASCII characters fail too.
            require(name.isNotEmpty()) { "name is empty" }
            for (i in 0 until name.length) {
                val c = name[i]
                val small = c.code in 0x21..0x7e
                require(small) { yk.b_2.g("Unexpected char %#04x at %d in header name: %s", c.code, i, name) }
            }
        }

        @JvmStatic
        fun checkHeaderValue(value: String, name: String) {
            for (i in 0 until value.length) {
                val c = value[i]
                // An empty value passes. Tab and space are allowed, but other control characters
                // and non-ASCII characters are not. The message starts with the value and a colon
                // unless yk.b_2.o(name) is true.
                val small = c == '\t' || c.code in 0x20..0x7e
                require(small) {
                    (if (yk.b_2.o(name)) "" else "$value: ") +
                        yk.b_2.g("Unexpected char %#04x at %d in %s value", c.code, i, name)
                }
            }
        }

        @JvmStatic
        fun directorySize(dir: File): Long {
            // Sums length() over every entry under dir, recursing into subdirectories. The length
            // of dir itself is not counted.
            var size: Long = 0

            // listFiles returns null when dir isn't a directory or can't be listed, and that
            // counts as 0.
            val fileList = dir.listFiles()
            if (fileList != null) {
                for (file in fileList) {
                    size += file.length()
                    // A directory entry adds its own length() before recursing, so the total
                    // includes whatever File.length reports for directories.
                    if (file.isDirectory) size += directorySize(file)
                }
            }

            return size
        }

        @JvmStatic
        suspend fun runRoomQuery(database: androidx.room.u_2, query: String) {
            database.d(query, androidx.room.o0_2(0))
        }

        @JvmStatic
        fun readForeignKeyRows(c: h4.c_2): List<f4.a_2> {
            // Column positions are looked up by name once, before the loop. Rows are read while
            // c.s0() returns true.
            val idIdx = a.a_2.b(c, "id")
            val seqIdx = a.a_2.b(c, "seq")
            val fromIdx = a.a_2.b(c, "from")
            val toIdx = a.a_2.b(c, "to")
            val result = buildList {
                while (c.s0()) {
                    // id and seq are read as Long and narrowed with toInt, which keeps only the
                    // low 32 bits.
                    val id = c.getLong(idIdx).toInt()
                    val seq = c.getLong(seqIdx).toInt()
                    val from = c.u(fromIdx)
                    val to = c.u(toIdx)
                    add(f4.a_2(id, seq, from, to))
                }
            }
            // sorted() uses the natural order of f4.a_2, so that type must be Comparable.
            return result.sorted()
        }

        @JvmStatic
        fun readIndexInfo(connection: h4.a_2, indexName: String, unique: Boolean): f4.d_2? {
            // use closes the cursor on every exit, including the early return null, which leaves
            // readIndexInfo itself.
            val columns = connection
                .C0("PRAGMA index_xinfo(`$indexName`)")
                .use { c ->
                    val seqnoIdx = a.a_2.b(c, "seqno")
                    val cidIdx = a.a_2.b(c, "cid")
                    val nameIdx = a.a_2.b(c, "name")
                    val descIdx = a.a_2.b(c, "desc")
                    // If any looked-up position equals -1, the method returns null rather than a
                    // partial description.
                    if (seqnoIdx == -1 || cidIdx == -1 || nameIdx == -1 || descIdx == -1) {
                        return null
                    }
                    // Sort columns based on their order in the index
                    val results = mutableMapOf<Int, String>()
                    val orders = mutableMapOf<Int, String>()
                    while (c.s0()) {
                        if (c.getLong(cidIdx).toInt() < 0) {
                            // Skip rows with a negative cid.
                            continue
                        }
                        // Results are keyed by seqno, so a repeated seqno keeps its last row.
                        // Sorting the keys later gives a fixed order whatever order the rows
                        // arrive in.
                        val seqno = c.getLong(seqnoIdx).toInt()
                        val columnName = c.u(nameIdx)
                        // Any desc value above 0 gives "DESC", and 0 or less gives "ASC". orders
                        // lines up with columns because both are keyed and sorted by seqno.
                        val order = if (c.getLong(descIdx) > 0) "DESC" else "ASC"
                        results[seqno] = columnName
                        orders[seqno] = order
                    }
                    val columns = results.entries.sortedBy { it.key }.map { it.value }.toList()
                    val orderSequence = orders.entries.sortedBy { it.key }.map { it.value }.toList()
                    f4.d_2(indexName, unique, columns, orderSequence)
                }
            return columns
        }

        @JvmStatic
        fun File.createParentDirs() {
            Preconditions.checkNotNull(this)
            // canonicalFile resolves the path first and can throw IOException. A path with no
            // parent, such as a root, returns without doing anything.
            val parent = canonicalFile.parentFile ?: return

            // mkdirs also returns false when the directory already exists, so its result is not
            // used. The isDirectory check below decides success.
            parent.mkdirs()

            if (!parent.isDirectory) {
                throw IOException("Unable to create parent directories of $this")
            }
        }

        @JvmStatic
        fun <T:Any> KClass<T>.getJavaClass(): Class<T> = (this as KClass<*>).java as Class<T>

        @JvmStatic
        fun <T:Any> KClass<T>.getBoxedJavaClass(): Class<*> {
            // Primitive classes map by name to their wrapper. Example: Int::class.java is
            // primitive "int" and becomes java.lang.Integer. Non-primitive classes such as String
            // come back unchanged.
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
            // With no modes, the stream opens without append, so existing content is truncated and
            // replaced. A missing file is created if its parent directory exists.
            val modes = arrayOf<FileWriteMode>()
            val target = Preconditions.checkNotNull(file)
            val modeSet: ImmutableCollection<FileWriteMode> = ImmutableSet.copyOf(modes)
            Preconditions.checkNotNull(bytes)
            val closer = ke.k(ke.k.d)
            try {
                val stream: OutputStream = FileOutputStream(target, modeSet.contains(FileWriteMode.APPEND))
                closer.b.addFirst(stream)
                // flush runs before closer.close(). A failure in write or flush goes to the catch,
                // which stores it in closer.c and rethrows IOException, RuntimeException or Error
                // unchanged, wrapping anything else.
                stream.write(bytes)
                stream.flush()
            } catch (e: Throwable) {
                try {
                    Preconditions.checkNotNull(e)
                    closer.c = e
                    Throwables.propagateIfPossible(e, IOException::class.java)
                    throw RuntimeException(e)
                } finally {
                    closer.close()
                }
            }
            closer.close()
        }

        @JvmStatic
        fun createCircularReveal(view: dd.f_2, centerX: Float, centerY: Float, endRadius: Float): AnimatorSet {
            // The ObjectAnimator is built before the null check. A view without reveal info still
            // ends in IllegalStateException, and the field c of its reveal info becomes the start
            // radius of the framework reveal.
            val revealAnimator: ObjectAnimator =
                ObjectAnimator.ofObject(view, dd.c_2.a, dd.b_2.b, dd.e_2(centerX, centerY, endRadius))
            val revealInfo = view.getRevealInfo()
                ?: throw IllegalStateException("Caller must set a non-null RevealInfo before calling this.")
            val startRadius = revealInfo.c
            // The view must be an android.view.View, or the cast throws ClassCastException. toInt
            // truncates, so a center of 10.7 becomes 10 here, while dd.e_2 receives the float
            // values.
            val circularRevealAnimator: Animator = ViewAnimationUtils.createCircularReveal(
                view as View,
                centerX.toInt(),
                centerY.toInt(),
                startRadius,
                endRadius
            )
            val set = AnimatorSet()
            // Both animators start together when the returned set is started.
            set.playTogether(revealAnimator, circularRevealAnimator)
            return set
        }

        @JvmStatic
        fun newViewModelInstance(modelClass: Class<*>): ViewModel {
            try {
                // The class needs a no-argument constructor that can be invoked. A missing
                // constructor, an abstract class or an access failure is rethrown as
                // RuntimeException naming the class. A non-ViewModel class fails the cast with
                // ClassCastException, and exceptions from the constructor itself are not caught
                // here.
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
            // (2), not by bit value, and other bits are ignored. Example: 7 gives
            // "IMAGE_CAPTURE|PREVIEW|VIDEO_CAPTURE", 3 gives "PREVIEW|VIDEO_CAPTURE", and 0 gives
            // an empty string.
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
                    // A "|" is appended only when another name follows, so there is never a
                    // trailing separator.
                    builder.append("|")
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun showToast(context: Context, resId: Int) {
            // Toast.makeText needs a thread with a Looper, so callers normally run this on the
            // main thread.
            Toast.makeText(context, context.getString(resId), Toast.LENGTH_SHORT).show()
        }

        /**
         * Collects the surfaces of [surfaces] with a 5 second timeout.
         */
        @JvmStatic
        fun getSurfacesWithTimeout(
            surfaces: List<*>,
            executor: androidx.camera.core.impl.utils.executor.b_2,
            scheduledExecutor: j0.d_2
        ): q1.i {
            val futures = ArrayList<Any?>()
            val iterator = surfaces.iterator()
            while (iterator.hasNext()) {
                // Each element is cast to g0.p0_2, and any other type throws ClassCastException.
                // The result of its c() goes through k0.l_2.f into futures in list order.
                futures.add(k0.l_2.f((iterator.next() as g0.p0_2).c()))
            }
            val combined: k0.o_2 = k0.l_2.i(futures)
            // The combined value goes to k0.e_2 together with scheduledExecutor and 5000L. The
            // timed result is then passed with executor and the original surfaces list to b6.a_2.
            val timed: q1.i = j0.g_2.q(k0.e_2(combined, scheduledExecutor, 5000L, 0))
            return j0.g_2.q(b6.a_2(timed, executor, surfaces))
        }
    }
}
