/*
 * Runs several unrelated callbacks from one class. The constructor stores a type code and three
 * untyped references, and each entry point casts those references to the types its branch expects,
 * using the type code to pick a branch where it has more than one. The branches cover CameraX
 * surface and capture-result futures, Firebase task continuations, window insets, Cronet request
 * callbacks, preview transformation updates, RxJava completables, a UMP consent request, and
 * writing and reading transport events in SQLite. The caller must supply a type code and reference
 * order that match the casts of the method it will call, or that method throws ClassCastException.
 * Storing an event goes from l(), which builds a type-7 instance and passes it to store.f, into
 * the type-7 branch of apply.
 */
package app.bridge

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.net.http.UrlResponseInfo
import android.os.Handler
import android.util.Base64
import android.util.Log
import android.util.Size
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ScrollView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.j0_2
import androidx.camera.view.PreviewView
import androidx.concurrent.futures.b_2

import app.tasks.s1_2

import com.lanbenix.billing.base.BaseBillingActivity
import com.elrelin.caculator.lock.data.UrlDownload
import com.elrelin.calculator.lock.R
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.gms.internal.consent_sdk.d0_2
import com.google.android.gms.internal.consent_sdk.p2_2
import com.google.android.material.navigation.j_2
import com.google.firebase.remoteconfig.FirebaseRemoteConfigClientException

import e0.j1
import e0.k1_2

import app.browser.n_2
import app.browser.v_2

import g0.a0_2
import g0.b0_2

import ja.k

import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.MalformedURLException
import java.net.URL
import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.Objects
import java.util.Queue
import java.util.concurrent.atomic.AtomicBoolean

import k0.l_2

import kotlin.math.ceil
import kotlin.math.min

import ma.d_2
import ma.e_2

import mi.c_2

import q1.g_2
import q1.i

import qa.f_2
import qa.h_2

import ql.m0_2
import ql.o_2
import ql.p0_2
import ql.q0_2
import ql.r_2
import ql.v0_2
import ql.x0_2

import s2.p_2

import app.browser.listeners.q_2

/**
 * Multi-purpose callback; [type] selects which behaviour each entry point runs.
 */
class CallbackTask(
        val type: Int,
        val ref1: Any?,
        val ref2: Any?,
        val ref3: Any?
) : p_2, c_2, g_2, j1, ra.a_2, f_2, r_2, q0_2, j_2, fc.a_2 {

    /**
     * Fixes the type at 2, so F runs the surface-list branch with the future, executor and surface
     * list held in ref1 to ref3.
     */
    constructor(future: i, executor: androidx.camera.core.impl.utils.executor.b_2, surfaces: List<*>) :
            this(2, future, executor, surfaces)

    override fun F(completer: b_2): Any? {
        when (type) {
            // Registers n_2(4, future) on the completer with the given executor, then passes the
            // future, d9.c_2(19, completer) and the same executor to l_2.a; the returned label
            // embeds the surface list's toString.
            2 -> {
                val future = ref1 as i
                val listener = n_2(4, future)
                val executor = ref2 as androidx.camera.core.impl.utils.executor.b_2
                completer.a(listener, executor)
                l_2.a(future, d9.c_2(19, completer), executor)
                return "surfaceList[" + (ref3 as List<*>) + "]"
            }
            else -> {
                // For any type other than 2, the callback built from the completer and camera is
                // added to the ArrayList in ref3 before it is registered on the camera with the
                // executor from ee.p_2.j().
                val camera = ref2 as a0_2
                val callback = i1.c_2(completer, camera)
                (ref3 as ArrayList<Any?>).add(callback)
                camera.i(ee.p_2.j(), callback)
                return "waitForCaptureResult"
            }
        }
    }

    /**
     * Continuation run on a finished Firebase task: type 18 forwards the task's outcome, type 19
     * compares fetched data with stored data before writing it, and any other type opens the HTTP
     * connection for config-update listening.
     */
    override fun m(task: fc.g_2): Any? {
        when (type) {
            18 -> {
                // Success passes the task result to source.d and a failure carrying an exception
                // passes it to source.c; a failure without an exception calls t(null) only if the
                // AtomicBoolean was already true, because getAndSet sets it either way. The first
                // such failure only sets the flag and the second one calls t(null).
                val succeeded = task.n()
                val source = ref1 as fc.h_2
                if (succeeded) {
                    source.d(task.k())
                } else if (task.j() != null) {
                    source.c(task.j())
                } else if ((ref2 as AtomicBoolean).getAndSet(true)) {
                    (((ref3 as d9.g_2).b as d9.c_2).b as fc.p_2).t(null)
                }
                return j0.g_2.o(null)
            }
            19 -> {
                val fetchHandler = ref1 as yg.a_2
                val lastFetch = ref2 as fc.g_2
                // A failed fetch or a fetch with a null result is never written and yields a task
                // holding false.
                if (lastFetch.n() && lastFetch.k() != null) {
                    val fetchedData = lastFetch.k() as zg.e_2
                    val profile = ref3 as fc.g_2
                    // When the fetched c field equals the stored one, nothing is written and false
                    // is returned; a failed or null stored task goes on to the write below.
                    if (profile.n()) {
                        val storedData = profile.k() as zg.e_2?
                        if (storedData != null && fetchedData.c.equals(storedData.c)) {
                            return j0.g_2.o(false)
                        }
                    }
                    // Writes the fetched data through fetchHandler.e.d and chains the returned
                    // task with fetchHandler.c and w5.h_2(fetchHandler, 2).
                    return fetchHandler.e.d(fetchedData).h(fetchHandler.c, w5.h_2(fetchHandler, 2))
                }
                return j0.g_2.o(false)
            }
            else -> {
                val restClient = ref1 as zg.j_2
                val installationsTokenTask = ref2 as fc.p_2
                // Both Installations tasks must have succeeded before any connection is opened;
                // each failure is returned as a failed task that wraps that task's own exception.
                if (!installationsTokenTask.n()) {
                    return j0.g_2.n(FirebaseRemoteConfigClientException("Firebase Installations failed to get installation auth token for config update listener connection.", installationsTokenTask.j()))
                }
                val installationIdTask = ref3 as fc.p_2
                if (!installationIdTask.n()) {
                    return j0.g_2.n(FirebaseRemoteConfigClientException("Firebase Installations failed to get installation ID for config update listener connection.", installationIdTask.j()))
                }
                val urlConnection: HttpURLConnection
                try {
                    val url = try {
                        URL(restClient.c(restClient.l))
                    } catch (ex: MalformedURLException) {
                        Log.e("FirebaseRemoteConfig", "URL is malformed")
                        null
                    }
                    urlConnection = url!!.openConnection() as HttpURLConnection
                    val accessToken = (installationsTokenTask.k() as rg.a_2).a
                    // restClient.i gets the open connection, the installation ID string and the
                    // token object's a field; an IOException from opening the connection or from i
                    // comes back as a failed task rather than being thrown.
                    restClient.i(urlConnection, installationIdTask.k() as String, accessToken)
                } catch (ex: IOException) {
                    return j0.g_2.n(FirebaseRemoteConfigClientException("Failed to open HTTP stream connection", ex))
                }
                return j0.g_2.o(urlConnection)
            }
        }
    }

    /**
     * Moves the scroll view's bottom margin to the d value of insets.a.f(7) and then restarts the
     * activity's delayed runnable; a null scroll view skips the margin change and the post but not
     * the restart.
     */
    override fun p(view: View, insets: s2.j1): s2.j1 {
        val activity = ref2 as BaseBillingActivity
        val space = ref3 as View
        val systemBars: i2.b_2 = insets.a.f(7)
        val scrollView = ref1 as ScrollView?
        scrollView?.let {
            val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.bottomMargin = systemBars.d
            it.layoutParams = layoutParams
        }
        // Queues j0_2(9, scrollView, space) on the scroll view's message queue, so it runs after
        // the margin change has been applied.
        scrollView?.post(j0_2(9, scrollView, space))

        // Debounces inset passes: a runnable still pending in activity.D is removed before the new
        // one is stored there and posted, so a burst of inset changes runs it only once, 100 ms
        // after the last change.
        val pending = activity.D
        val handler: Handler = activity.C
        if (pending != null) {
            handler.removeCallbacks(pending)
        }
        val next = androidx.fragment.app.p_2(10, activity)
        activity.D = next
        handler.postDelayed(next, 100L)

        return s2.j1.b
    }

    /**
     * Type 12 forwards a redirect to the owner's callback. Other types deliver read-completed only
     * if request.f moves from 5 to 4; if another thread has already moved it away from 5, the
     * buffer is not delivered.
     */
    override fun run() {
        when (type) {
            12 -> {
                val owner = ref1 as m0_2
                val callback: x0_2 = owner.a
                callback.onRedirectReceived(owner.d, ref2 as v0_2, ref3 as String)
            }
            else -> {
                val owner = ref1 as m0_2
                val request: p0_2 = owner.d
                if (request.f.compareAndSet(5, 4)) {
                    owner.a.onReadCompleted(request, ref2 as org.chromium.net.UrlResponseInfo, ref3 as ByteBuffer)
                }
            }
        }
    }

    /**
     * Delivers the same two callbacks as run, but first converts the platform UrlResponseInfo with
     * o_2.b; type 10 delivers read-completed and any other type delivers a redirect with the
     * location string.
     */
    override fun run_2(): Any? {
        when (type) {
            10 -> {
                val info = ref2 as UrlResponseInfo
                val callback = ref1 as ql.k
                val response = o_2.b(info)
                callback.a.onReadCompleted(callback.b, response, ref3 as ByteBuffer)
                return null
            }
            else -> {
                val info = ref2 as UrlResponseInfo
                val callback = ref1 as ql.k
                val response = o_2.b(info)
                callback.a.onRedirectReceived(callback.b, response, ref3 as String)
                return null
            }
        }
    }

    fun releaseStream() {
        val streamStateHolder = (ref1 as androidx.camera.view.c_2).a.g
        val previewSurfaceProvider = ref2 as androidx.camera.view.a_2
        // Clear the state only while this provider is still the current one.
        do {
            // The loop ends after clearing the holder and reporting IDLE, or as soon as the holder
            // refers to another provider, and in that case no IDLE is reported.
            if (streamStateHolder.compareAndSet(previewSurfaceProvider, null)) {
                previewSurfaceProvider.b(PreviewView.StreamState.IDLE)
                break
            }
        } while (streamStateHolder.get() === previewSurfaceProvider)

        // A pending future in e is cancelled without interrupting a running task and then dropped,
        // before the provider is handed to the q call on ref3's l().
        previewSurfaceProvider.e?.let {
            it.cancel(false)
            previewSurfaceProvider.e = null
        }

        (ref3 as b0_2).l().q(previewSurfaceProvider)
    }

    /**
     * Copies every field of the new transformation into the preview's transform object along with
     * the source resolution and camera flag, then calls preview.a(), which reads the updated
     * values.
     */
    override fun b(transformationInfo: e0.j_2) {
        val owner = ref1 as androidx.camera.view.c_2
        Objects.toString(transformationInfo)
        e0.c_2.i("PreviewView")
        // transform.f is true exactly when the camera from ref2 reports 0 from i().c().
        val isFrontCamera = (ref2 as b0_2).i().c() == 0
        val preview = owner.a
        val sourceResolution: Size = (ref3 as k1_2).b
        val transform = preview.d
        Objects.toString(transformationInfo)
        Objects.toString(sourceResolution)
        e0.c_2.i("PreviewTransform")
        transform.b = transformationInfo.a
        transform.c = transformationInfo.b
        transform.e = transformationInfo.c
        val targetRotation = transformationInfo.c
        transform.a = sourceResolution
        transform.f = isFrontCamera
        transform.g = transformationInfo.d
        transform.d = transformationInfo.e
        // A target rotation of -1 sets preview.e to true; any other value sets it true only when
        // preview.b is non-null and an i1.k. For example, rotation 90 with a null preview.b gives
        // false.
        if (targetRotation != -1) {
            val implementation: bd.i? = preview.b
            preview.e = implementation != null && implementation is i1.k
        } else {
            preview.e = true
        }
        preview.a()
    }

    /**
     * Type 1 merges two event queries into an RxJava pipeline; any other type writes bytes to a
     * file and queues a download record, then completes.
     */
    override fun c(emitter: mi.a_2) {
        if (type == 1) {
            val owner = ref1 as c6.j_2
            val events = ref2 as List<*>
            val otherEvents = ref3 as List<*>
            val screenEvents = ArrayList<Any?>()
            // An empty event list becomes vi.b_2(1, emptyList) instead of a query through c6.f_2,
            // so each list yields one source even when it has no events.
            val first = if (events.isEmpty()) {
                val empty = emptyList<Any?>()
                Objects.requireNonNull(empty, "item is null")
                vi.b_2(1, empty)
            } else {
                io.reactivex.rxjava3.internal.operators.single.a_2(c6.f_2(owner, events, 0))
            }
            val firstObservable = first.e()
            val second = if (otherEvents.isEmpty()) {
                val empty = emptyList<Any?>()
                Objects.requireNonNull(empty, "item is null")
                vi.b_2(1, empty)
            } else {
                io.reactivex.rxjava3.internal.operators.single.a_2(c6.f_2(owner, otherEvents, 1))
            }
            // Both sources go through ui.h_2, are flattened with buffer size mi.d_2.a, mapped by
            // r5.b_2(17, owner) and sent through d_2 with li.b_2.a(); a1.b_2 gathers the results
            // into screenEvents and reports to the emitter.
            val sources = arrayOf(firstObservable, second.e())
            val merged = ui.h_2(0, sources)
            val bufferSize = mi.d_2.a
            ri.b_2.a(2, "maxConcurrency")
            ri.b_2.a(bufferSize, "bufferSize")
            val flattened = io.reactivex.rxjava3.internal.operators.observable.b_2(merged, bufferSize)
            val mapper = r5.b_2(17, owner)
            val subscribed: io.reactivex.rxjava3.internal.operators.observable.g_2 =
                ui.d_2(flattened, mapper, 0).f(bj.e_2.b)
            val scheduler = li.b_2.a()
            ri.b_2.a(bufferSize, "bufferSize")
            io.reactivex.rxjava3.internal.operators.observable.d_2(subscribed, scheduler, true, bufferSize)
                .d(a1.b_2(19, screenEvents, owner, emitter))
        } else {
            val png = ref2 as ByteArray
            val url = ref3 as String
            // The file name comes from ref1 inside the directory returned by sl.b_2.q(), and
            // writeBytes replaces any existing file of that name.
            val saveFile = File(sl.b_2.q(), ref1 as String)
            try {
                saveFile.writeBytes(png)
                val downloadInfo = UrlDownload().apply {
                    setUrl(url)
                    setPath(saveFile.absolutePath)
                }
                // The queued record pairs the source URL with the saved file's absolute path; any
                // exception from writing or queuing is passed to onError instead of completing.
                r8.a_2.a().a.execute(j9.p_2(downloadInfo, 1))
                emitter.b()
            } catch (e: Exception) {
                emitter.onError(e)
            }
        }
    }

    /**
     * Does nothing but call consentForms.b(null) when the activity is finishing or destroyed;
     * otherwise it builds request parameters and runs a load task on loader.d with success and
     * failure handlers bound to the activity and consentForms.
     */
    fun showConsentForm(consentSyncId: String?) {
        val consentUmpSdkApi = ref1 as w5.n_2
        val activity = ref2 as AppCompatActivity
        val finishing = activity.isFinishing
        val consentForms = ref3 as q_2
        if (!finishing && !activity.isDestroyed) {
            val sdkComponent: ie.a_2 = androidx.appcompat.widget.a0_2(activity).d()
            val consentRequestParams = v_2(10, false)
            consentRequestParams.b_4 = sdkComponent
            if (consentSyncId != null) {
                // An ID must be 22 to 150 characters drawn from the listed set. A 21-character
                // alphanumeric ID fails the match, so it is logged and left out, but the request
                // still runs without it.
                val regex = Regex("^[0-9a-zA-Z+.=\\/_,\$\\-{}]{22,150}\$")
                // Validate consent sync ID.
                if (!consentSyncId.matches(regex)) {
                    Log.e("UserMessagingPlatform", "The UMP SDK requires a valid consent sync ID matching the following regex: ^[0-9a-zA-Z+.=\\/_,\$\\-{}]{22,150}\$. See the setConsentSyncId() API documentation for more details.")
                } else {
                    consentRequestParams.c = consentSyncId
                }
            }
            val requestParameters = gg.a_2(consentRequestParams)
            val consentInformation: p2_2 = consentUmpSdkApi.a
            val onSuccess = q_2(5, activity, consentForms)
            val onFailure = uf.d_2(2, consentForms)
            // consentInformation.f is set while holding the lock on d, before the current time is
            // added to the queue and the load task is executed.
            synchronized(consentInformation.d) {
                consentInformation.f = true
            }
            (consentInformation.e.f.get() as Queue<Any?>).add(System.currentTimeMillis())
            val loader = consentInformation.b
            val loadTask = s1_2(loader, activity, requestParameters, onSuccess, onFailure)
            (loader.d as d0_2).execute(loadTask)
            return
        }
        consentForms.b(null)
    }

    /**
     * Stores one event through store.f with a type-7 instance, discarding its Long result, and
     * then calls scheduler.a.a with the transport context, 1 and false.
     */
    override fun l(): Any? {
        val scheduler = ref1 as oa.a_2
        val store = scheduler.d as h_2
        val transportContext = ref2 as ja.i
        val event = ref3 as ja.h_2
        if (Log.isLoggable(re.k.m("SQLiteEventStore"), 3)) {
            StringBuilder("Storing event with priority=").append(transportContext.c)
        }
        store.f(CallbackTask(7, store, event, transportContext)) as Long
        scheduler.a.a(transportContext, 1, false)
        return null
    }

    /**
     * Database callbacks chosen by type: 7 inserts one event and returns its row ID or -1, 8 turns
     * cursor rows into events added to a list, and any other type gathers dropped-event counts and
     * storage figures into a result.
     */
    override fun apply(input: Any?): Any? {
        return when (type) {
            7 -> {
                val db = input as SQLiteDatabase
                val h = ref1 as h_2
                // Database size is page_size times page_count. With 4096-byte pages and 2560 pages
                // the size is 10,485,760 bytes, so if config.a is that value or lower, the event
                // is counted under CACHE_FULL and -1 is returned without any insert.
                val pageCount = h.a().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val pageSize = h.a().compileStatement("PRAGMA page_size").simpleQueryForLong()
                val config = h.d
                val event = ref2 as ja.h_2
                val transportName = event.a
                if (pageSize * pageCount >= config.a) {
                    h.h(1L, LogEventDropped.Reason.CACHE_FULL, transportName)
                    -1L
                } else {
                    val transportContext = ref3 as ja.i
                    // Reuses the transport_contexts row found by h_2.d, or inserts one with
                    // next_request_ms 0 and Base64-encoded extras when present; the row ID becomes
                    // the event's context_id.
                    val contextId =
                        h_2.d(db, transportContext) ?: run {
                            val values = ContentValues()
                            values.put("backend_name", transportContext.a)
                            values.put("priority", ta.a_2.a(transportContext.c))
                            values.put("next_request_ms", 0)
                            transportContext.b?.let {
                                values.put("extras", Base64.encodeToString(it, Base64.DEFAULT))
                            }
                            db.insert("transport_contexts", null, values)
                        }

                    val encodedPayload = event.c
                    val payloadBytes = encodedPayload.b
                    val max = config.e
                    // Payloads of up to config.e bytes go in the event row itself; larger ones
                    // leave an empty payload column and are split into event_payloads rows.
                    val inline = payloadBytes.size <= max

                    val contentValues = ContentValues()
                    contentValues.put("context_id", contextId)
                    contentValues.put("transport_name", transportName)
                    contentValues.put("timestamp_ms", event.d)
                    contentValues.put("uptime_ms", event.e)
                    contentValues.put("payload_encoding", encodedPayload.a.a)
                    contentValues.put("code", event.b)
                    contentValues.put("num_attempts", 0)
                    contentValues.put("inline", inline)
                    contentValues.put("payload", if (inline) payloadBytes else ByteArray(0))
                    contentValues.put("product_id", event.g)
                    contentValues.put("pseudonymous_id", event.h)
                    contentValues.put("experiment_ids_clear_blob", event.i)
                    contentValues.put("experiment_ids_encrypted_blob", event.j)

                    val eventId = db.insert("events", null, contentValues)

                    if (!inline) {
                        // With 250 bytes and a max of 100, ceil(2.5) gives 3 pages covering bytes
                        // 0-99, 100-199 and 200-249, numbered 1 to 3; type 8 reads them back
                        // ordered by sequence_num.
                        val pageCount0 = ceil(payloadBytes.size.toDouble() / max).toInt()
                        for (i in 1..pageCount0) {
                            val start = (i - 1) * max
                            val end = min(i * max, payloadBytes.size)
                            val page = Arrays.copyOfRange(payloadBytes, start, end)
                            val payload = ContentValues()
                            payload.put("event_id", eventId)
                            payload.put("sequence_num", i)
                            payload.put("bytes", page)
                            db.insert("event_payloads", null, payload)
                        }
                    }

                    // Each metadata entry becomes its own event_metadata row; a key or value that
                    // is not a String makes the cast throw partway through the inserts.
                    for ((key, value) in Collections.unmodifiableMap(event.f)) {
                        val metadata = ContentValues()
                        metadata.put("event_id", eventId)
                        metadata.put("name", key as String)
                        metadata.put("value", value as String)
                        db.insert("event_metadata", null, metadata)
                    }
                    eventId
                }
            }
            8 -> {
                // Column indexes 0 to 11 must match the query that produced the cursor. Each row
                // becomes an event with its ID and the transport context from ref3, and is
                // appended to the list in ref2.
                val cursor = input as Cursor
                val h = ref1 as h_2
                while (cursor.moveToNext()) {
                    val id = cursor.getLong(0)
                    val shouldInlinePayload = cursor.getInt(7) != 0
                    val builder = com.bumptech.glide.i()
                    builder.f = HashMap()

                    // A row with a null transport name stops the whole read with
                    // NullPointerException.
                    val transportName = cursor.getString(1) ?: throw NullPointerException("Null transportName")
                    builder.a_4 = transportName

                    builder.d = cursor.getLong(2)
                    builder.e = cursor.getLong(3)

                    if (shouldInlinePayload) {
                        val string = cursor.getString(4)
                        // A null encoding column falls back to h_2.f.
                        val encoding = if (string == null) h_2.f else ga.b_2(string)
                        builder.c = k(encoding, cursor.getBlob(5))
                    } else {
                        val string1 = cursor.getString(4)
                        val encoding = if (string1 == null) h_2.f else ga.b_2(string1)
                        // Reassembles a split payload by summing the chunk sizes and then copying
                        // each chunk at the running offset. Chunks of 100, 100 and 50 bytes give a
                        // 250-byte array with copies at 0, 100 and 200, and the chunk cursor is
                        // closed even if reading fails.
                        val block = h.a().query(
                            "event_payloads", arrayOf("bytes"), "event_id = ?",
                            arrayOf(id.toString()), null, null, "sequence_num"
                        )
                        try {
                            val blobs = ArrayList<ByteArray>()
                            var totalLength = 0
                            while (block.moveToNext()) {
                                val bytes = block.getBlob(0)
                                blobs.add(bytes)
                                totalLength += bytes.size
                            }
                            val complete = ByteArray(totalLength)
                            var offset = 0
                            for (i in 0 until blobs.size) {
                                val chunk = blobs[i]
                                System.arraycopy(chunk, 0, complete, offset, chunk.size)
                                offset += chunk.size
                            }
                            builder.c = k(encoding, complete)
                        } finally {
                            block.close()
                        }
                    }

                    // Optional columns are set only when not null, so the builder keeps its
                    // defaults for missing values.
                    if (!cursor.isNull(6)) builder.b = Integer.valueOf(cursor.getInt(6))
                    if (!cursor.isNull(8)) builder.g = Integer.valueOf(cursor.getInt(8))
                    if (!cursor.isNull(9)) builder.h = cursor.getString(9)
                    if (!cursor.isNull(10)) builder.i_2 = cursor.getBlob(10)
                    if (!cursor.isNull(11)) builder.j = cursor.getBlob(11)
                    val build = builder.f()
                    val result = qa.b_2(id, (ref3 as ja.i), build)

                    (ref2 as ArrayList<Any?>).add(result)
                }
                null
            }
            else -> {
                val cursor = input as Cursor
                val h = ref1 as h_2
                val hashMap = ref2 as HashMap<String, MutableList<ma.c_2>>
                while (cursor.moveToNext()) {
                    val logSource = cursor.getString(0)
                    val reasonInt = cursor.getInt(1)
                    // Reason codes 0 to 6 map to the matching enum values; any other code, such as
                    // 9, is logged and counted as REASON_UNKNOWN.
                    val droppedReason = when (reasonInt) {
                        0 -> LogEventDropped.Reason.REASON_UNKNOWN
                        1 -> LogEventDropped.Reason.MESSAGE_TOO_OLD
                        2 -> LogEventDropped.Reason.CACHE_FULL
                        3 -> LogEventDropped.Reason.PAYLOAD_TOO_BIG
                        4 -> LogEventDropped.Reason.MAX_RETRIES_REACHED
                        5 -> LogEventDropped.Reason.INVALID_PAYLOD
                        6 -> LogEventDropped.Reason.SERVER_ERROR
                        else -> {
                            re.k.g("SQLiteEventStore", "%d is not valid. No matched LogEventDropped-Reason found. Treated it as REASON_UNKNOWN", reasonInt)
                            LogEventDropped.Reason.REASON_UNKNOWN
                        }
                    }
                    val count = cursor.getLong(2)
                    // The first row for a log source creates its list, so later rows for the same
                    // source add to that list.
                    if (!hashMap.containsKey(logSource)) {
                        hashMap[logSource] = ArrayList()
                    }
                    (hashMap[logSource] as MutableList<ma.c_2>).add(ma.c_2(count, droppedReason))
                }

                val result = ref3 as z5.a_2

                // Adds one d_2 per source to result.b, each holding an unmodifiable view of that
                // source's counts.
                for (entry in hashMap.entries) {
                    val logSourceAsString = entry.key
                    val logEventsDroppedForLogSource = Collections.unmodifiableList(entry.value)
                    (result.b as ArrayList<d_2>).add(d_2(logSourceAsString, logEventsDroppedForLogSource))
                }

                // The metrics window runs from last_metrics_upload_ms in the first row of
                // global_log_event_state to the current time from h.b.d(), read inside a
                // transaction that is always ended.
                val nowMs = h.b.d()
                val db = h.a()
                var globalMetrics: ma.f_2? = null
                db.beginTransaction()
                try {
                    val metricsCursor = db.rawQuery("SELECT last_metrics_upload_ms FROM global_log_event_state LIMIT 1", arrayOf())
                    try {
                        metricsCursor.moveToNext()
                        val lastUploadMs = metricsCursor.getLong(0)
                        globalMetrics = ma.f_2(lastUploadMs, nowMs)
                    } finally {
                        metricsCursor.close()
                    }
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }

                result.c = globalMetrics
                // Current storage use is recomputed as page_size times page_count and paired with
                // qa.a_2.f.a.
                val pageCount = h.a().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val pageSize = h.a().compileStatement("PRAGMA page_size").simpleQueryForLong()
                result.d = ma.b_2(
                    e_2(
                        pageSize * pageCount,
                        qa.a_2.f.a
                    )
                )
                result.e = h.e.get() as String

                // Combines the metrics window, an unmodifiable view of the per-source lists, the
                // storage figures and the string from h.e into the returned value.
                ma.a_2(
                    result.c as ma.f_2,
                    Collections.unmodifiableList(result.b as ArrayList<d_2>),
                    result.d as ma.b_2,
                    result.e as String
                )
            }
        }
    }

    /**
     * page_0, page_1 and page_2 each show only their own grid view, page_3 hides all three, and
     * any other item leaves them unchanged.
     */
    override fun a(item: MenuItem) {
        val id = item.itemId
        val arg0: View = ref1 as GridView
        val arg1: View = ref2 as GridView
        val arg3: View = ref3 as GridView
        if (id == R.id.page_0) {
            arg0.visibility = View.VISIBLE
            arg1.visibility = View.GONE
            arg3.visibility = View.GONE
        } else if (item.itemId == R.id.page_1) {
            arg0.visibility = View.GONE
            arg1.visibility = View.VISIBLE
            arg3.visibility = View.GONE
        } else if (item.itemId == R.id.page_2) {
            arg0.visibility = View.GONE
            arg1.visibility = View.GONE
            arg3.visibility = View.VISIBLE
        } else if (item.itemId == R.id.page_3) {
            arg0.visibility = View.GONE
            arg1.visibility = View.GONE
            arg3.visibility = View.GONE
        }
    }
}
