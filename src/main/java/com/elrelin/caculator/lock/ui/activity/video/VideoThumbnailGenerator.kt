package com.elrelin.caculator.lock.ui.activity.video

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.media.MediaMetadataRetriever
import java.io.File
import java.io.FileOutputStream
import kotlin.math.sqrt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoThumbnailGenerator(private val videoPath: String) {

    companion object {
        const val MAX_FRAMES = 100
        const val DEFAULT_THUMB_WIDTH = 120
        const val DEFAULT_THUMB_HEIGHT = 67
    }

    // Retriever khởi tạo lazy
    private val retriever: MediaMetadataRetriever by lazy { MediaMetadataRetriever() }

    var durationMs: Long = 0L
        private set
    var thumbWidth    = DEFAULT_THUMB_WIDTH
    var thumbHeight   = DEFAULT_THUMB_HEIGHT
    var columnCount   = 0
        private set
    var rowCount      = 0
        private set
    var isPortrait    = false
        private set

    // Interval giữa các frame — phụ thuộc vào độ dài video
    var intervalMs    = 5_000L
        private set

    /**
     * Hàm chính: tự detect orientation, tính interval, grid size.
     * [onComplete] nhận path file ảnh sprite hoặc null nếu lỗi.
     */
    fun generateThumbnails(context: Context, onComplete: (String?) -> Unit) {
        // Toàn bộ xử lý nặng chạy ở background thread
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Kiểm tra cache trước
                val cacheFile = File(context.cacheDir, "video_sprite_${videoPath.hashCode()}.jpg")
                // The cache is keyed only by the path's hashCode. On a hit the video is not
                // opened, so durationMs, columnCount and rowCount keep their defaults.
                if (cacheFile.exists()) {
                    withContext(Dispatchers.Main) { onComplete(cacheFile.absolutePath) }
                    return@launch
                }

                retriever.setDataSource(videoPath)

                durationMs = retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                    ?.toLong() ?: 0L

                intervalMs = calcFrameInterval()

                // Detect orientation từ frame đầu tiên
                val firstFrame = retriever.getFrameAtTime(0)
                isPortrait = firstFrame != null && firstFrame.height > firstFrame.width
                // Portrait thumbs are 67x120, and every later size, the blank bitmaps and the grid
                // use the swapped values.
                if (isPortrait) {
                    thumbWidth  = DEFAULT_THUMB_HEIGHT
                    thumbHeight = DEFAULT_THUMB_WIDTH
                }

                // Zero or very short durations still yield one frame. For example, 600000 ms /
                // 5000 ms gives 120 frames.
                val totalFrames = (durationMs / intervalMs).toInt().coerceAtLeast(1)
                val (cols, rows) = calcGridSize(totalFrames, isPortrait)
                columnCount = cols
                rowCount    = rows

                // Trích frame song song bằng Coroutine
                val bitmaps = withContext(Dispatchers.Default) {
                    (0 until totalFrames).map { i ->
                        async {
                            // Timestamps are spread evenly and kept below a positive duration, then
                            // converted from ms to the microseconds that getFrameAtTime takes.
                            val timeUs = (i * durationMs / totalFrames)
                                .coerceIn(0L, (durationMs - 1).coerceAtLeast(0L)) * 1000

                            val frame = synchronized(retriever) {
                                retriever.getFrameAtTime(
                                    timeUs,
                                    MediaMetadataRetriever.OPTION_CLOSEST_SYNC
                                )
                            }
                            frame
                                ?.let { bm ->
                                    val scaled = Bitmap.createScaledBitmap(bm, thumbWidth, thumbHeight, true)
                                    // createScaledBitmap can return the same instance when the
                                    // size already matches, so the source is recycled only when it
                                    // is a different object.
                                    if (bm != scaled) bm.recycle()
                                    // Xoay nếu portrait bị decode landscape
                                    if (isPortrait && scaled.width > scaled.height) {
                                        val m = Matrix().apply { postRotate(90f) }
                                        val rotated = Bitmap.createBitmap(scaled, 0, 0, scaled.width, scaled.height, m, true)
                                        scaled.recycle()
                                        rotated
                                    } else scaled
                                }
                                ?: createBlankBitmap()
                        }
                    }.awaitAll()
                }

                // Ghép sprite và lưu cache
                val sprite = composeSprite(bitmaps, cols, rows)
                val path   = saveSpriteToCache(context, sprite)
                // The sprite is recycled only after it has been written to disk.
                sprite.recycle()

                withContext(Dispatchers.Main) { onComplete(path) }

            } catch (e: Exception) {
                // Any failure, including setDataSource, reaches the callback as null on the main
                // thread.
                withContext(Dispatchers.Main) { onComplete(null) }
            } finally {
                // Giải phóng retriever sau khi extract xong
                retriever.release()
            }
        }
    }

    /**
     * Trích [count] frame tuần tự, trải đều trên khoảng [duration] (ms).
     */
    fun extractFrames(count: Int, duration: Long): List<Bitmap> {
        // Frames are fetched one after another on the caller's thread. A count of zero returns an
        // empty list, and duration must be at least 1 so the coerceIn range is not empty.
        return (0 until count).map { i ->
            val timeUs = (i * duration / count)
                .coerceIn(0L, duration - 1) * 1000

            val frame = retriever.getFrameAtTime(
                timeUs,
                MediaMetadataRetriever.OPTION_CLOSEST_SYNC
            )
            frame
                ?.let { bm ->
                    val scaled = Bitmap.createScaledBitmap(bm, thumbWidth, thumbHeight, true)
                    if (bm != scaled) bm.recycle()
                    // Xoay nếu portrait bị decode landscape
                    if (isPortrait && scaled.width > scaled.height) {
                        val m = Matrix().apply { postRotate(90f) }
                        val rotated = Bitmap.createBitmap(scaled, 0, 0, scaled.width, scaled.height, m, true)
                        scaled.recycle()
                        rotated
                    } else scaled
                }
                ?: createBlankBitmap()
        }
    }

    /**
     * Interval giữa các frame phụ thuộc vào độ dài video:
     * - ≤ 10 phút  → mỗi 5 giây
     * - ≤ 30 phút  → mỗi 10 giây
     * - ≤ 1 giờ    → mỗi 20 giây
     * - ≤ 2 giờ    → mỗi 30 giây
     * - ≤ 3 giờ    → mỗi 45 giây
     * - > 3 giờ    → mỗi 60 giây
     */
    private fun calcFrameInterval(): Long = when {
        // Bounds are inclusive. For example, a 45-minute video gets a 20 s interval and 135
        // frames.
        durationMs <= 600_000L   -> 5_000L
        durationMs <= 1_800_000L -> 10_000L
        durationMs <= 3_600_000L -> 20_000L
        durationMs <= 7_200_000L -> 30_000L
        durationMs <= 10_800_000L -> 45_000L
        else                      -> 60_000L
    }

    private fun createBlankBitmap(): Bitmap {
        return Bitmap.createBitmap(thumbWidth, thumbHeight, Bitmap.Config.ARGB_8888).also {
            it.eraseColor(Color.TRANSPARENT)
        }
    }

    private fun calcGridSize(total: Int, isPortrait: Boolean): Pair<Int, Int> {
        return if (isPortrait) {
            // Portrait: grid rộng hơn cao, ưu tiên số cột
            val cols = sqrt(total.toFloat()).toInt().coerceAtLeast(1)
            val rows = ((total + cols - 1) / cols)
            // The pair is (columns, rows), so portrait swaps its result to put the larger count in
            // the column slot. For 10 frames, 3 is the square root rounded down and ceil(10 / 3) =
            // 4, giving 4 columns by 3 rows.
            Pair(rows, cols)   // đảo lại
        } else {
            // Landscape: grid vuông hoặc rộng
            val cols = sqrt(total * (thumbWidth.toFloat() / thumbHeight)).toInt().coerceAtLeast(1)
            val rows = ((total + cols - 1) / cols)
            Pair(cols, rows)
        }
    }

    private fun composeSprite(frames: List<Bitmap>, cols: Int, rows: Int): Bitmap {
        val sw = thumbWidth; val sh = thumbHeight
        val spriteW = cols * sw; val spriteH = rows * sh
        // A landscape 14x9 grid gives a 1680x603 sprite.
        val sprite = Bitmap.createBitmap(spriteW, spriteH, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(sprite)

        if (isPortrait) {
            // Ghép theo hàng: frame i ở cột i % cols, hàng i / cols
            frames.forEachIndexed { i, bm ->
                val col = i % cols
                val row = i / cols
                canvas.drawBitmap(bm, (col * sw).toFloat(), (row * sh).toFloat(), null)
                // Each frame is recycled once it is drawn, so the list passed in cannot be reused
                // afterwards.
                bm.recycle()
            }
        } else {
            frames.forEachIndexed { i, bm ->
                val col = i % cols
                val row = i / cols
                canvas.drawBitmap(bm, (col * sw).toFloat(), (row * sh).toFloat(), null)
                bm.recycle()
            }
        }
        return sprite
    }

    private fun saveSpriteToCache(context: Context, sprite: Bitmap): String {
        val file = File(context.cacheDir, "video_sprite_${videoPath.hashCode()}.jpg")
        val out = FileOutputStream(file)
        sprite.compress(Bitmap.CompressFormat.JPEG, 85, out)
        out.close()
        return file.absolutePath
    }
}
