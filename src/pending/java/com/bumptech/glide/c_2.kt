/*
 * Groups unrelated static helpers in the companion of an abstract class, whose keyed constructor
 * accepts only 32-byte keys. For temp files, i reserves a fresh cache file, d and e fill it from a
 * raw resource or a stream, and c closes streams quietly. m maps a content URI read-only into
 * memory. Tracing helpers k and p delegate to n4.a_2 on API 29 and later; below that they use
 * reflection and cache the Methods and the TRACE_TAG_APP value in shared companion fields on their
 * first call. Other helpers parse JSON and media types, attach a drawable to a view, read flash
 * availability and lazily build the executor held in a.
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
import com.google.gson.JsonIOException
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.google.gson.Strictness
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

    @Throws(InvalidKeyException::class)
    constructor(key: ByteArray) {
        // Any length other than exactly 32, including an empty array, is rejected before the key
        // reaches re.i.a.
        if (key.size != 32) {
            throw InvalidKeyException("The key length in bytes must be 32.")
        }
        re.i.a(key)
    }

    constructor()

    companion object {

        @JvmStatic
        fun b(drawable: wc.a_2, targetView: View, container: FrameLayout?) {
            val bounds = Rect()
            targetView.getDrawingRect(bounds)

            drawable.bounds = bounds

            drawable.g(targetView, container)

            val foreground = drawable.m?.get() as FrameLayout?
            if (foreground != null) {
                (drawable.m?.get() as FrameLayout?)?.foreground = drawable
            } else {
                targetView.overlay.add(drawable)
            }
        }

        @JvmStatic
        fun e(file: File?, inputStream: InputStream): Boolean {
            // Disk writes are allowed on this thread only for the copy, and the previous policy is
            // restored in finally even when the copy fails.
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

        // Cached Trace.isTagEnabled handle, looked up on the first k call below API 29; null means
        // it has not been looked up yet.
        @JvmField
        var c: Method? = null
        @JvmField
        var d: Method? = null
        @JvmField
        var e: Method? = null
        // Cached Trace.traceCounter handle, looked up on the first p call below API 29.
        @JvmField
        var f: Method? = null
        // TRACE_TAG_APP value, written by whichever of k or p first caches its Method and passed
        // to both reflective calls.
        @JvmField
        var b: Long = 0
        @JvmField
        var a: ThreadPoolExecutor? = null

        @JvmStatic
        fun l(characteristicsHolder: uf.d_2): Boolean {
            val flashAvailable: Boolean? = try {
                (characteristicsHolder.b as y.i).a(CameraCharacteristics.FLASH_INFO_AVAILABLE) as Boolean?
            } catch (e: BufferUnderflowException) {
                if (a0.b_2.a.g(FlashAvailabilityBufferUnderflowQuirk::class.java) != null) {
                    String.format(
                        "Device is known to throw an exception while checking flash availability. Flash is not available. [Manufacturer: %s, Model: %s, API Level: %d].",
                        Build.MANUFACTURER,
                        Build.MODEL,
                        Build.VERSION.SDK_INT
                    )
                    e0.c_2.i("FlashAvailability")
                } else {
                    e0.c_2.k(
                        "FlashAvailability",
                        String.format(
                            "Exception thrown while checking for flash availability on device not known to throw exceptions during this check. Please file an issue at https://issuetracker.google.com/issues/new?component=618491&template=1257717 with this error message [Manufacturer: %s, Model: %s, API Level: %d].\nFlash is not available.",
                            Build.MANUFACTURER,
                            Build.MODEL,
                            Build.VERSION.SDK_INT
                        ),
                        e
                    )
                }
                false
            }
            if (flashAvailable == null) {
                e0.c_2.Z(
                    "FlashAvailability",
                    "Characteristics did not contain key FLASH_INFO_AVAILABLE. Flash is not available."
                )
            }
            return flashAvailable ?: false
        }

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
                return n4.a_2.c()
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
                n4.a_2.d(value, r(counterName))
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
        fun n(reader: rh.a_2): kh.j_2 {
            val originalLenientness: Strictness = reader.b_4
            if (originalLenientness == Strictness.LEGACY_STRICT) {
                reader.b_4 = Strictness.LENIENT
            }
            try {
                return p8.a_2.l(reader)
            } catch (e: StackOverflowError) {
                throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
            } catch (e: OutOfMemoryError) {
                throw JsonParseException("Failed parsing JSON source: $reader to Json", e)
            } finally {
                reader.a0(originalLenientness)
            }
        }

        @JvmStatic
        fun o(json: String): kh.j_2 {
            val reader = StringReader(json)
            try {
                val jsonReader = rh.a_2(reader)
                val element: kh.j_2 = n(jsonReader)
                if (element !is kh.k) {
                    if (jsonReader.W() != JsonToken.END_DOCUMENT) {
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
        fun s(): ThreadPoolExecutor? {
            if (a == null) {
                a = ThreadPoolExecutor(
                    /* corePoolSize = */ 1,
                    /* maximumPoolSize = */ 1,
                    /* keepAliveTime = */ 10L,
                    /* unit = */ TimeUnit.SECONDS,
                    /* workQueue = */ LinkedBlockingQueue(),
                    /* threadFactory = */ b7.b_2(3)
                ).apply {
                    allowCoreThreadTimeOut(true)
                }
            }
            return a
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

        @JvmStatic
        fun h(mediaType: String): xk.n_2 {
            val typeSubtype: Matcher = xk.n_2.c.matcher(mediaType)
            if (!typeSubtype.lookingAt()) {
                throw IllegalArgumentException("No subtype found for: \"$mediaType\"")
            }
            val type: String = typeSubtype.group(1).lowercase(Locale.US)
            val subtype: String = typeSubtype.group(2).lowercase(Locale.US)

            val parameter: Matcher = xk.n_2.d.matcher(mediaType)
            var s = typeSubtype.end()
            val parameterNamesAndValues: MutableList<String?> = ArrayList<String?>()
            while (s < mediaType.length) {
                parameter.region(s, mediaType.length)
                if (!parameter.lookingAt()) {
                    throw IllegalArgumentException(
                        "Parameter is not formatted correctly: \"" + mediaType.substring(
                            s
                        ) + "\" for: \"" + mediaType + "\""
                    )
                }

                val name = parameter.group(1)
                if (name == null) {
                    s = parameter.end()
                    continue
                }

                // Group 3 is used when group 2 is absent. Single quotes are stripped only from
                // values longer than two characters, so 'abc' becomes abc while '' is kept.
                var token: String? = parameter.group(2)
                if (token == null) {
                    token = parameter.group(3)
                } else if (token.startsWith("'") && token.endsWith("'") && token.length > 2) {
                    // Value is 'quoted'. Drop the quotes.
                    token = token.substring(1, token.length - 1)
                }

                // Names and values alternate in the list, with names at even and values at odd
                // indexes.
                parameterNamesAndValues.add(name)
                parameterNamesAndValues.add(token)

                s = parameter.end()
            }
            return xk.n_2(mediaType, parameterNamesAndValues.toTypedArray<String?>())
        }
    }
}
