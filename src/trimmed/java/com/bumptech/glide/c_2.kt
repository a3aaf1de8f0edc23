/*
 * Groups static helpers in the companion of an abstract class that has no instance state. For temp
 * files, i reserves a fresh cache file, d and e fill it from a raw resource or a stream, and c
 * closes streams quietly. m maps a content URI read-only into memory. Tracing helpers k and p use
 * the public Trace API on API 29 and later; below that they use reflection and cache the Methods
 * and the TRACE_TAG_APP value in shared fields on first call. Other helpers attach a
 * BadgeDrawable, parse JSON with Gson and format floats.
 */
package com.bumptech.glide

import android.content.Context
import android.content.res.Resources
import android.graphics.Rect
import android.hardware.camera2.CameraCharacteristics
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.StrictMode
import android.os.Trace
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.camera.camera2.internal.compat.quirk.FlashAvailabilityBufferUnderflowQuirk
import com.google.android.material.badge.BadgeDrawable
import com.google.gson.JsonElement
import com.google.gson.JsonIOException
import com.google.gson.JsonNull
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.Strictness
import com.google.gson.internal.Streams
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.MalformedJsonException
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.StringReader
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.math.RoundingMode
import java.nio.BufferUnderflowException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.security.InvalidKeyException
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Locale
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher

abstract class c_2 {

    constructor()

    companion object {

        @JvmStatic
        fun b(drawable: BadgeDrawable, targetView: View, container: FrameLayout?) {
            val bounds = Rect()
            targetView.getDrawingRect(bounds)

            drawable.bounds = bounds

            drawable.updateBadgeCoordinates(targetView, container)

            val foreground = drawable.customBadgeParent
            if (foreground != null) {
                drawable.customBadgeParent?.foreground = drawable
            } else {
                targetView.overlay.add(drawable)
            }
        }

        @JvmStatic
        fun e(file: File?, inputStream: InputStream): Boolean {
            // Disk writes are permitted for this thread only during the copy, and the old policy
            // is restored even on failure.
            val oldPolicy = StrictMode.allowThreadDiskWrites()
            var outputStream: FileOutputStream? = null
            var needsClose = false
            try {
                outputStream = FileOutputStream(file, false)
                val buffer = ByteArray(1024)
                var readLen: Int
                while (inputStream.read(buffer).also { readLen = it } != -1) {
                    outputStream.write(buffer, 0, readLen)
                }
            } catch (e: IOException) {
                Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.message)
                needsClose = true
            } finally {
                c(outputStream)
                StrictMode.setThreadPolicy(oldPolicy)
            }
            return !needsClose
        }

        @JvmStatic
        fun i(context: Context): File? {
            val cacheDir = context.cacheDir ?: return null
            val prefix = ".font${android.os.Process.myPid()}-${android.os.Process.myTid()}-"
            for (i in 0..99) {
                val file = File(cacheDir, "$prefix$i")
                try {
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (ignored: IOException) {
                }
            }
            return null
        }

        @JvmStatic
        fun c(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    closeable.close()
                } catch (ignored: IOException) {
                }
            }
        }

        @JvmStatic
        fun m(context: Context, uri: Uri): MappedByteBuffer? {
            try {
                return context.contentResolver.openFileDescriptor(uri, "r", null).use { pfd ->
                    if (pfd == null) {
                        return@use null
                    }
                    val fis = FileInputStream(pfd.fileDescriptor)
                    fis.use { stream ->
                        val channel = stream.channel
                        return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size())
                    }
                }
            } catch (e: IOException) {
                return null
            }
        }

        // Reflective isTagEnabled handle cached by k; the TRACE_TAG_APP value it needs is kept in
        // b, which p also writes.
        @JvmField
        var c: Method? = null
        @JvmField
        var d: Method? = null
        @JvmField
        var e: Method? = null
        @JvmField
        var f: Method? = null
        @JvmField
        var b: Long = 0
        @JvmField
        var a: ThreadPoolExecutor? = null

        @JvmStatic
        fun f(): Long {
            return Thread.currentThread().id
        }

        @JvmStatic
        fun j(e: Exception) {
            if (e is InvocationTargetException) {
                val cause = e.cause
                if (cause is RuntimeException) {
                    throw cause
                }
                throw RuntimeException(cause)
            }
        }

        @JvmStatic
        fun k(): Boolean {
            if (Build.VERSION.SDK_INT >= 29) {
                return Trace.isEnabled()
            }
            try {
                if (c == null) {
                    b = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    c = Trace::class.java.getMethod(
                        /* name = */ "isTagEnabled",
                        /* ...parameterTypes = */ java.lang.Long.TYPE
                    )
                }
                return (c!!.invoke(null, b) as Boolean)
            } catch (e: Exception) {
                j(e)
                return false
            }
        }

        @JvmStatic
        fun p(value: Int, counterName: String) {
            if (Build.VERSION.SDK_INT >= 29) {
                // setCounter takes a long, so the int value is widened.
                Trace.setCounter(r(counterName), value.toLong())
                return
            }
            val truncatedName: String = r(counterName)
            try {
                if (f == null) {
                    b = Trace::class.java.getField("TRACE_TAG_APP").getLong(null)
                    f = Trace::class.java.getMethod(
                        /* name = */ "traceCounter",
                        /* ...parameterTypes = */ java.lang.Long.TYPE,
                        String::class.java,
                        Integer.TYPE
                    )
                }
                f!!.invoke(
                    null, b, truncatedName,
                    value
                )
            } catch (e: Exception) {
                j(e)
            }
        }

        @JvmStatic
        fun r(traceName: String): String {
            if (traceName.length <= 127) {
                return traceName
            }
            return traceName.substring(0, 127)
        }

        @JvmStatic
        fun a(count: Int, sb: StringBuilder) {
            for (i in 0..<count) {
                sb.append("?")
                if (i < count - 1) {
                    sb.append(",")
                }
            }
        }

        @JvmStatic
        fun n(reader: JsonReader): JsonElement {
            val originalLenientness: Strictness = reader.strictness
            if (originalLenientness == Strictness.LEGACY_STRICT) {
                reader.strictness = Strictness.LENIENT
            }
            try {
                return Streams.parse(reader)
            } catch (e: StackOverflowError) {
                throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
            } catch (e: OutOfMemoryError) {
                throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
            } finally {
                reader.strictness = originalLenientness
            }
        }

        @JvmStatic
        fun o(json: String): JsonElement {
            val reader = StringReader(json)
            try {
                val jsonReader = JsonReader(reader)
                val element: JsonElement = n(jsonReader)
                // A JsonNull result skips the end-of-document check. Any other value must be
                // followed by END_DOCUMENT, or the leftover input is rejected.
                if (element !is JsonNull) {
                    if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                        throw JsonSyntaxException("Did not consume the entire document.")
                    }
                }
                return element
            } catch (e: MalformedJsonException) {
                throw JsonSyntaxException(e)
            } catch (e: NumberFormatException) {
                throw JsonSyntaxException(e)
            } catch (e: IOException) {
                throw JsonIOException(e)
            }
        }

        @JvmStatic
        fun g(key: String, bundle: Bundle) {
            require(bundle.containsKey(key)) { "Bundle must contain $key" }
        }

        @JvmStatic
        fun q(floatValue: Float): String {
            val formatter = DecimalFormat()
            formatter.setMaximumFractionDigits(2)
            formatter.setGroupingSize(0)
            formatter.setRoundingMode(RoundingMode.FLOOR)
            return formatter.format(floatValue.toDouble())
        }

        @JvmStatic
        fun d(file: File?, res: Resources, id: Int): Boolean {
            var `is`: InputStream? = null
            val result: Boolean
            try {
                `is` = res.openRawResource(id)
                result = e(file, `is`)
            } finally {
                c(`is`)
            }
            return result
        }
    }
}
