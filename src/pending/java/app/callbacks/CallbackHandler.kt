/*
 * Implements several unrelated callback interfaces in one class. Each constructor fixes kind and
 * stores a target, and each callback method casts target to the one type it expects. A handler
 * therefore only works for the callback that matches how it was built; any other target throws
 * ClassCastException. onSuccess and onFailure also branch on kind, treating 2 and 3 separately and
 * every other value through the g_2 branch.
 */
package app.callbacks

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.camera.camera2.internal.m_2
import androidx.datastore.core.CorruptionException
import app.browser.TaskRunnable
import bl.k
import com.lanbenix.adsmodule.MyBannerView
import com.google.android.material.behavior.SwipeDismissBehavior
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.CancellationException
import jc.e_2
import app.accessibility.o_2
import uj.l_2
import x.r0_2
import x.y0_2

/**
 * Callback shared by several listeners; [kind] selects which one it acts as
 * and [target] holds the object it works on.
 */
class CallbackHandler : e_2, k0.c_2, o_2, fc.f_2, y2.a_2 {
    /**
     * Typed constructors fix kind to 0, 4, 7 or 9; any other value comes from the generic
     * constructor.
     */
    val kind: Int
    /**
     * Stored as Any and cast at each use, so the compiler cannot check that it matches the
     * callback in use.
     */
    var target: Any? = null

    constructor() : super() {
        kind = 0
    }

    constructor(`val`: Int, target: Any?) {
        kind = `val`
        this.target = target
    }

    constructor(layout: FrameLayout, textView: TextView) {
        kind = 4
        target = textView
    }

    constructor(produceNewData: l_2<CorruptionException, *>) {
        kind = 9
        target = produceNewData
    }

    constructor(count: Int, time: Long) {
        kind = 7
        target = k(al.e_2.i, count, time)
    }

    /**
     * Forwards the error to the function stored by the kind-9 constructor and returns its result.
     */
    override fun b(e: CorruptionException): Any? {
        return (target as l_2<CorruptionException, *>).invoke(e)
    }

    override fun onAdFailedToLoad(adError: jc.o_2) {
        val thread = Thread.currentThread()
        adError.toString()
        Objects.toString(thread)
        // The banner is not touched here; TaskRunnable with code 28 is posted to the view's queue,
        // so it runs on the thread that owns the view.
        val bannerView = target as MyBannerView
        bannerView.post(TaskRunnable(28, bannerView))
    }

    override fun onAdLoaded(ad: Any?) {
        Objects.toString(Thread.currentThread())
    }

    /**
     * Returns false and leaves the view alone unless s approves the child.
     */
    override fun d(child: View): Boolean {
        val canSwipeDismissView = (target as SwipeDismissBehavior<*>).s(child)
        if (canSwipeDismissView) {
            val isRtl = child.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val direction: Int = (target as SwipeDismissBehavior<*>).d
            // Direction 0 in RTL or 1 in LTR moves the view left. For example, width 300,
            // direction 1, LTR gives offset -300; direction 0 in LTR gives +300.
            val offset = if (direction == 0 && isRtl || direction == 1 && !isRtl) -child.width else child.width
            child.offsetLeftAndRight(offset)
            child.alpha = 0f
            return true
        }
        return false
    }

    override fun onSuccess(result: Any?) {
        // Kinds 2 and 3 ignore success; any other kind calls i with the target's own S value.
        when (kind) {
            2 -> {
                // nothing to do
            }
            3 -> {
                // nothing to do
            }
            else -> {
                e0.c_2.i("Recorder")
                (target as androidx.camera.video.g_2).i((target as androidx.camera.video.g_2).S)
            }
        }
    }

    override fun onFailure(t: Throwable) {
        when (kind) {
            2 -> synchronized((target as m_2).a) {
                (target as m_2).d.q()
                val ordinal = (target as m_2).i.ordinal
                // Cancellation is excluded, so a cancelled opening in ordinal 3, 5 or 6 skips the
                // log and the call to c().
                if ((ordinal == 3 || ordinal == 5 || ordinal == 6) && t !is CancellationException) {
                    e0.c_2.a0(
                        "CaptureSession",
                        "Opening session with fail " + (target as m_2).i,
                        t
                    )
                    (target as m_2).c()
                }
            }
            3 -> {
                synchronized((target as y0_2).a) {
                    val incompleteStates = (target as y0_2).k
                    // Each pending state gets b() once, and the list is then set to null under the
                    // same lock, so a second failure call finds nothing to repeat.
                    if (incompleteStates != null) {
                        for (state in incompleteStates as List<g0.p0_2>) {
                            state.b()
                        }
                        (target as y0_2).k = null
                    }
                }

                (target as y0_2).u.l()
                val registry: r0_2 = (target as y0_2).b
                registry.o(target as y0_2)

                // Removal from e happens under registry.b, the same lock taken around this set.
                synchronized(registry.b) {
                    (registry.e as LinkedHashSet<Any?>).remove(target as y0_2)
                }
            }
            else -> {
                val cause = t
                vk.c_2.i(
                    "In-progress recording shouldn't be null",
                    (target as androidx.camera.video.g_2).p != null
                )
                (target as androidx.camera.video.g_2).p.javaClass
                cause.toString()
                e0.c_2.i("Recorder")
                // B null gives 8, otherwise 6; that number is passed to i.
                val finalState = if ((target as androidx.camera.video.g_2).B == null) 8 else 6

                (target as androidx.camera.video.g_2).i(finalState)
            }
        }
    }

    override fun o(settings: Any?): fc.g_2? {
        if ((settings as fg.a_2?) == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings at app startup. Cannot send cached reports",
                null
            )
            // Null settings skip all controller work; both paths return j0.g_2.o(null).
            return j0.g_2.o(null)
        }

        com.google.firebase.crashlytics.internal.common.a_2.a((target as x.p0_2).c as com.google.firebase.crashlytics.internal.common.a_2)

        val controller = (target as x.p0_2).c as com.google.firebase.crashlytics.internal.common.a_2
        // m.o is called with null and the value of controller.e.a.
        controller.m.o(
            null,
            controller.e.a
        )
        controller.q.d(null)

        return j0.g_2.o(null)
    }
}
