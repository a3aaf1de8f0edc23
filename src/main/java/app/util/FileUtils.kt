/*
 * Holds static helpers for four jobs: focus-search geometry on Rects, viewing and sharing files
 * through a FileProvider content URI, cursor column lookup, and finding a ZIP
 * end-of-central-directory record. It also provides folder getters under external storage. The
 * Rect helpers build on each other: isBetterCandidate calls overlapsInDirection and
 * getGapInDirection. Every Rect helper throws IllegalArgumentException when the direction is not
 * one of the four FOCUS constants. getColumnIndexOrThrow wraps findColumnIndex, and the folder
 * getters create missing folders on every read, so reading them changes the file system.
 */
package app.util

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import app.callbacks.FileCopier
import com.elrelin.calculator.lock.R
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.text.DecimalFormat
import java.util.Objects
import java.util.Optional
import java.util.concurrent.Executor
import kotlin.math.abs
import kotlin.math.max

/**
 * The abstract members are left to subclasses, while every helper sits in the companion and needs
 * no instance.
 */
abstract class FileUtils {
    abstract fun isReady(): Boolean

    abstract fun resolveValues(key: String?, values: MutableList<*>): MutableList<*>?

    abstract fun decodeString(lower: Int, upper: Int, allocation: ByteArray?): String?

    abstract fun encodeBytes(lower: Int, upper: Int, allocation: ByteArray?): Int

    abstract fun getItemView(index: Int): View?

    companion object {
        // JvmField exposes this to Java as a plain mutable static field, and it starts out null.
        @JvmField
        var executor: Executor? = null

        // Fixed size of the end record when its comment is empty, and offset 20 inside the record
        // holds its 16-bit comment length.
        private const val ZIP_ENDRECORD_MIN_SIZE = 22
        private const val ZIP_ENDRECORD_SIGNATURE = 0x06054b50
        private const val ZIP_ENDRECORD_OFFSET__COMMENT_LENGTH = 20

        @JvmStatic
        fun getGapInDirection(direction: Int, rect: Rect?, destRect: Rect): Int {
            // Measures from the source's leading edge to the facing edge of destRect. Overlap
            // would give a negative value, so it is clamped to zero. Example: FOCUS_UP with
            // rect.top 100 and destRect.bottom 80 gives 20, and destRect.bottom 120 gives 0.
            return max(
                0,
                when (direction) {
                    View.FOCUS_UP -> rect!!.top - destRect.bottom
                    View.FOCUS_DOWN -> destRect.top - rect!!.bottom
                    View.FOCUS_LEFT -> rect!!.left - destRect.right
                    View.FOCUS_RIGHT -> destRect.left - rect!!.right
                    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
            )
        }

        @JvmStatic
        fun getCenterDistanceInDirection(direction: Int, source: Rect?, destRect: Rect): Int {
            // Measures misalignment on the axis across the move: left and right compare vertical
            // centers, up and down compare horizontal ones. Integer division halves the sizes, so
            // source top 0, height 10 against dest top 20, height 5 gives |5 - 22| = 17.
            return when (direction) {
                View.FOCUS_LEFT, View.FOCUS_RIGHT -> abs(
                    source!!.top + source.height() / 2 - (destRect.top + destRect.height() / 2)
                )

                View.FOCUS_UP, View.FOCUS_DOWN -> abs(
                    source!!.left + source.width() / 2 - (destRect.left + destRect.width() / 2)
                )

                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        @JvmStatic
        fun openFile(context: Context, pdfPath: String, type: String) {
            // The second setDataAndType replaces the file URI with a content URI from the provider
            // authority, and the read-grant flag lets the receiving app open it.
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                setDataAndType(Uri.fromFile(File(pdfPath)), type)
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                setDataAndType(FileProvider.getUriForFile(context, "com.elrelin.calculator.lock.provider", File(pdfPath)), type)
            }

            val pm = context.packageManager
            // The activity starts only when some app can handle the intent, so with no viewer
            // installed the call does nothing instead of throwing ActivityNotFoundException.
            if (intent.resolveActivity(pm) != null) {
                context.startActivity(intent)
            }
        }

        @JvmStatic
        fun shareImage(context: Context, path: String, type: String) {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            // getUriForFile throws IllegalArgumentException when the path lies outside the
            // provider's configured roots.
            intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, "com.elrelin.calculator.lock.provider", File(path)))
            intent.type = type
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_image)))
        }

        @JvmStatic
        fun shareImageViaCache(path: String, context: Activity) {
            val sourceLocation = File(path)
            // The cache copy is shared instead of the source path, and it is named by the current
            // time in milliseconds with a .jpg suffix. Two calls in the same millisecond target
            // the same name.
            val destination = File(context.cacheDir, System.currentTimeMillis().toString() + ".jpg")
            try {
                FileCopier.copy(sourceLocation, destination)
                shareImage(context, destination.absolutePath, "image/*")
            } catch (e: IOException) {
                // When the copy fails, the error is only printed and nothing is shared.
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun rethrowIfFatal(t: Throwable) {
            // Rethrows VM errors, thread death and linkage errors, and returns normally for
            // anything else, so a catch-all block can call this first and then handle the rest.
            if (t is VirtualMachineError) {
                throw t
            } else if (t is ThreadDeath) {
                throw t
            } else if (t is LinkageError) {
                throw t
            }
        }

        @JvmStatic
        fun getColumnIndexOrThrow(cursor: Cursor, name: String?): Int {
            // The error message listing the cursor's columns is built only after the lenient
            // lookup has failed.
            val index = findColumnIndex(cursor, name)
            if (index >= 0) {
                return index
            }
            var availableColumns: String = "unknown"
            // Reading columnNames may fail too; the message then falls back to "unknown" so the
            // column error is still the one thrown.
            try {
                val columnNames = cursor.columnNames
                availableColumns = columnNames.joinToString()
            } catch (e: Exception) {
            }
            throw IllegalArgumentException("column '$name' does not exist. Available columns: $availableColumns")
        }

        @JvmStatic
        @Throws(IOException::class)
        fun findEndOfCentralDirectory(source: RandomAccessFile, maxSize: Int): android.util.Pair<ByteBuffer?, Long?>? {
            // Returns the record as a little-endian slice plus its absolute file offset. It
            // returns null when the file is shorter than 22 bytes or no valid record exists in the
            // scanned tail.
            val fileSize = source.length()
            if (fileSize < ZIP_ENDRECORD_MIN_SIZE) {
                return null
            }

            // Set position to the beginning of the range of possible record positions.
            val bufSize = ZIP_ENDRECORD_MIN_SIZE + Math.min(fileSize - ZIP_ENDRECORD_MIN_SIZE, maxSize.toLong()).toInt()
            // The buffer holds 22 bytes plus the smaller of maxSize and the bytes before a minimal
            // record. Example: a 1000-byte file with maxSize 65535 reads all 1000 bytes, while
            // maxSize 100 reads only the last 122.
            val buf = ByteBuffer.allocate(bufSize)
            buf.order(ByteOrder.LITTLE_ENDIAN)
            // The buffer always ends at the file's last byte, which the comment-length match below
            // relies on.
            val bufOffsetInFile = fileSize - buf.capacity()
            source.seek(bufOffsetInFile)
            source.readFully(buf.array(), buf.arrayOffset(), buf.capacity())

            // Now scan the block backwards for the "end" record signature from the end to the beginning.
            var recordOffsetInBuf = -1

            checkLittleEndian(buf)

            if (buf.capacity() >= ZIP_ENDRECORD_MIN_SIZE) {
                // Last index where a record can start, where the record would have an empty
                // comment.
                val ixInventoryEntry = buf.capacity() - ZIP_ENDRECORD_MIN_SIZE

                // The comment length is a 16-bit field, so at most 65535 bytes can follow the
                // record.
                val maxSearchDepth = Math.min(ixInventoryEntry, 0xFFFF)
                for (searchDepth in 0..maxSearchDepth) {
                    // searchDepth equals the number of bytes after the candidate's fixed part, so
                    // scanning upward finds the match nearest the file end first. The 0xFFFF mask
                    // reads the length as unsigned. Example: a record with a 5-byte comment starts
                    // at ixInventoryEntry - 5 and is accepted only if its length field reads 5.
                    val candidateStartPtr = ixInventoryEntry - searchDepth

                    // The comment length must equal the number of bytes after the record.
                    if (buf.getInt(candidateStartPtr) == ZIP_ENDRECORD_SIGNATURE
                        && (buf.getShort(candidateStartPtr + ZIP_ENDRECORD_OFFSET__COMMENT_LENGTH).toInt() and 0xFFFF) == searchDepth
                    ) {
                        recordOffsetInBuf = candidateStartPtr
                        break
                    }
                }
            }

            if (recordOffsetInBuf == -1) {
                return null
            }

            (buf as Buffer).position(recordOffsetInBuf)
            // The slice shares the buffer's content from the record onward, but a new slice starts
            // out big-endian, so its order is set again.
            val endOfCentralDirectory = buf.slice()
            endOfCentralDirectory.order(ByteOrder.LITTLE_ENDIAN)
            // Example: a tail starting at file offset 878 with the record at buffer index 100
            // gives 978.
            val recordOffsetInZip = bufOffsetInFile + recordOffsetInBuf

            return android.util.Pair.create<ByteBuffer?, Long?>(endOfCentralDirectory, recordOffsetInZip)
        }

        @JvmStatic
        fun checkLittleEndian(buffer: ByteBuffer) {
            // Throws IllegalArgumentException through require when the buffer's order is
            // big-endian.
            require(buffer.order() === ByteOrder.LITTLE_ENDIAN) { "ByteBuffer byte order must be little endian" }
        }

        @JvmStatic
        fun isBetterCandidate(
            direction: Int, source: Rect?, rect: Rect?,
            current: Rect?,
        ): Boolean {
            // Returns true only when rect is inside the source's beam and current is not, and then
            // only if current's position beyond the source allows it.
            val rectInBeam = overlapsInDirection(direction, source, rect)

            // Only a rect inside the source's beam can beat a current that lies outside of it.
            if (overlapsInDirection(direction, source, current) || !rectInBeam) {
                return false
            }

            // A current that is not fully past the source edge loses to the in-beam rect.
            val currentNotPastEdge = when (direction) {
                View.FOCUS_LEFT -> source!!.left < current!!.right
                View.FOCUS_UP -> source!!.top < current!!.bottom
                View.FOCUS_RIGHT -> source!!.right > current!!.left
                View.FOCUS_DOWN -> source!!.bottom > current!!.top
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
            if (currentNotPastEdge) {
                return true
            }

            // For vertical moves, the rect must also be closer than the far edge of current.
            if (direction != View.FOCUS_LEFT && direction != View.FOCUS_RIGHT) {
                // Example for FOCUS_DOWN: source.bottom 100, rect.top 130 and current.bottom 160
                // give a gap of 30 and a far edge of 60, so rect wins. With current.bottom 120 the
                // far edge is 20 and rect loses.
                val distance = getGapInDirection(direction, source, rect!!)
                val farEdgeDistance = when (direction) {
                    View.FOCUS_LEFT -> source!!.left - current!!.left
                    View.FOCUS_UP -> source!!.top - current!!.top
                    View.FOCUS_RIGHT -> current!!.right - source!!.right
                    View.FOCUS_DOWN -> current!!.bottom - source!!.bottom
                    else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
                }
                // max keeps the threshold at least 1, so a zero gap still wins when current's far
                // edge is level with or behind the source edge.
                if (distance >= max(1, farEdgeDistance)) {
                    return false
                }
            }
            return true
        }

        @JvmStatic
        fun overlapsInDirection(
            direction: Int,
            source: Rect?,
            dest: Rect?,
        ): Boolean {
            // Vertical moves compare horizontal spans and horizontal moves compare vertical spans.
            // The comparisons are inclusive, so rects that only share an edge count as
            // overlapping.
            return when (direction) {
                View.FOCUS_UP, View.FOCUS_DOWN -> source!!.right >= dest!!.left && source.left <= dest.right
                View.FOCUS_LEFT, View.FOCUS_RIGHT -> source!!.bottom >= dest!!.top && source.top <= dest.bottom
                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        @JvmStatic
        fun isBeyondInDirection(direction: Int, src: Rect, dest: Rect): Boolean {
            // For FOCUS_UP, dest qualifies when both its top and bottom lie above src's, or when
            // src starts at or below dest's bottom and src.top is lower than dest.top; the other
            // directions mirror this. Example: src spanning 100 to 200 and dest spanning 50 to 150
            // gives true for FOCUS_UP.
            return when (direction) {
                View.FOCUS_UP -> (src.bottom > dest.bottom || src.top >= dest.bottom) && src.top > dest.top

                View.FOCUS_DOWN -> (src.top < dest.top || src.bottom <= dest.top) && src.bottom < dest.bottom

                View.FOCUS_LEFT -> (src.right > dest.right || src.left >= dest.right) && src.left > dest.left

                View.FOCUS_RIGHT -> (src.left < dest.left || src.right <= dest.left) && src.right < dest.right

                else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
            }
        }

        @JvmStatic
        fun createProxy(interfaceClass: Class<*>?, handler: InvocationHandler?): Any? {
            // A null handler yields null. Otherwise the proxy implements only interfaceClass
            // through this class's loader, and cast checks the result. A null interfaceClass
            // throws NullPointerException, and a class that is not an interface throws
            // IllegalArgumentException.
            return if (handler == null) {
                null
            } else {
                interfaceClass!!.cast(
                    Proxy.newProxyInstance(
                        FileUtils::class.java.classLoader,
                        arrayOf(interfaceClass),
                        handler
                    )
                )
            }
        }

        @JvmStatic
        fun createExternalDirs(externalDir: String) {
            // Strips the primary storage prefix, drops the last segment and creates the remaining
            // folders under the external storage root. Example: Pics/a.jpg creates Pics, and a
            // path with no slash left after stripping creates nothing.
            val path = externalDir.replace("/storage/emulated/0/", "")
            val lastIndex = path.lastIndexOf("/")
            if (lastIndex != -1) {
                val newPath = path.substring(0, lastIndex)
                val currentFile =
                    File(Environment.getExternalStorageDirectory(), newPath)
                if (!currentFile.exists()) {
                    currentFile.mkdirs()
                }
            }
        }

        /**
         * Given a file path, will delete the file
         *
         * @param filePath String of path of file
         */
        @JvmStatic
        fun deleteFile(filePath: String?) {
            // File(null) throws NullPointerException before exists is reached, and a failed delete
            // is ignored.
            val f = File(filePath)
            if (f.exists()) {
                f.delete()
            }
        }

        /**
         * Returns the application context, adjusted to match the given base context.
         *
         * @param context the base context
         */
        @JvmStatic
        fun getConfiguredAppContext(context: Context): Context {
            var applicationContext = context.applicationContext

            // On API 34 and above, carry the base context's id over when it differs.
            if (Build.VERSION.SDK_INT >= 34) {
                val baseLocales = context.deviceId
                val applicationContextLocales = applicationContext.deviceId
                if (baseLocales != applicationContextLocales) {
                    // Reassigning here lets the attribution step below build on the
                    // device-adjusted context, so both adjustments can apply.
                    applicationContext = applicationContext.createDeviceContext(baseLocales)
                }
            }

            // On API 30 and above, carry the base context's tag over when it differs.
            if (Build.VERSION.SDK_INT >= 30) {
                val baseUserId = context.attributionTag
                val applicationUserId = applicationContext.attributionTag
                // Objects.equals treats two null tags as equal, so no attribution context is made
                // when neither context has a tag.
                if (!Objects.equals(baseUserId, applicationUserId)) {
                    applicationContext = applicationContext.createAttributionContext(baseUserId)
                }
            }

            return applicationContext
        }

        @JvmStatic
        fun findColumnIndex(cursor: Cursor, name: String?): Int {
            // Tries the exact name first, then the backtick-quoted form. On API 25 and below it
            // also scans for a table-qualified column.
            var index = cursor.getColumnIndex(name)
            if (index >= 0) {
                return index
            }
            index = cursor.getColumnIndex("`$name`")
            if (index >= 0) {
                return index
            }
            // Example: name id matches t.id or `t.id`. The length check needs at least one
            // character before the dot, so .id alone is skipped.
            if (Build.VERSION.SDK_INT <= 25 && name!!.isNotEmpty()) {
                for ((stringIndex, columnName) in cursor.columnNames.withIndex()) {
                    if (columnName.length >= (name.length + 2) &&
                        (columnName.endsWith(".$name") || (columnName[0] == '`' && columnName.endsWith(".$name`")))) {
                        return stringIndex
                    }
                }
            }
            return -1
        }

        @JvmStatic
        fun isHiddenName(name: String?): Boolean {
            // Null and empty names count as not hidden; only a leading dot matters.
            return name != null && name.isNotEmpty() && name[0] == '.'
        }

        @JvmStatic
        fun orElseValue(self: Optional<Any?>, value: Any?): Any? {
            return if (self.isPresent) self.get() else value
        }

        @JvmStatic
        fun orElseNull(self: Optional<Any?>): Any? {
            return self.orElse(null)
        }

        @JvmStatic
        val appRootDir: File
            get() {
                // Every read rebuilds this path under the external storage root and creates the
                // folder if it is missing. A failed mkdirs is not reported, and the File is still
                // returned.
                val rootDir: File =
                    File(
                        Environment.getExternalStorageDirectory(),
                        ".calculator_lock_dont_delete_me"
                    )

                if (!rootDir.exists()) {
                    rootDir.mkdirs()
                }
                return rootDir
            }

        // Older callers name the root folder rootDir.
        @JvmStatic
        val rootDir: File
            get() = appRootDir

        /** Creates the app's root folder (the permission screen calls it once access is granted). */
        @JvmStatic
        fun init() {
            // The property is read only for its side effect of creating the folder.
            appRootDir
        }

        @JvmStatic
        val downloadDir: File
            get() {
                // Reading appRootDir here also creates the root folder before this subfolder.
                val dir = File(appRootDir, "Download")
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                return dir
            }

        @JvmStatic
        val photoDir: File
            get() {
                // Follows the same create-on-read pattern as downloadDir.
                val dir = File(appRootDir, "Photo")
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                return dir
            }

        @JvmStatic
        val unlockDir: File
            get() {
                // Lives directly under external storage rather than under appRootDir, and both
                // levels are created as needed.
                val externalDir = Environment.getExternalStorageDirectory()
                var folderLock = File(externalDir, "CalculatorLock")
                if (!folderLock.exists()) {
                    folderLock.mkdirs()
                }
                folderLock = File(folderLock, "unlock")
                if (!folderLock.exists()) {
                    folderLock.mkdirs()
                }
                return folderLock
            }

        @JvmStatic
        fun formatFileSize(size: Long): String {
            // Thresholds are powers of 1024 held as Float. Below 1 MB the size shows as whole kB,
            // then with one decimal as MB or GB, and 1 TB or more yields an empty string. Example:
            // 1536000 bytes is about 1.46 MB and prints 1.5 MB, while 500 bytes prints 0 kB. The
            // decimal separator follows the default locale.
            val df: DecimalFormat = DecimalFormat("0.0")
            val dfInt: DecimalFormat = DecimalFormat("0")
            val kb = 1024f

            val mb = kb * kb

            val gb = mb * kb

            val tb = gb * kb

            val fSize = size.toFloat()

            if (fSize < mb) {
                return dfInt.format((fSize / kb).toDouble()) + " kB"
            } else if (fSize < gb) {
                return df.format((fSize / mb).toDouble()) + " MB"
            } else if (fSize < tb) {
                return df.format((fSize / gb).toDouble()) + " GB"
            }
            return ""
        }

        @JvmStatic
        fun formatSize(size: Long): String = formatFileSize(size)

        @JvmStatic
        fun shareFile(path: String, context: Activity) = shareImageViaCache(path, context)

        /** Opens the file at path in another app that views the given type. */
        @JvmStatic
        fun openWith(context: Context, path: String, type: String) = openFile(context, path, type)

        @JvmStatic
        fun getMimeType(context: Context, uri: Uri): String {
            val type: String?
            if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
                type = context.contentResolver.getType(uri)
            } else {
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension)
            }

            // Both null and empty results become "unknown", so callers never receive null.
            return if (type.isNullOrEmpty()) "unknown" else type
        }
    }
}
