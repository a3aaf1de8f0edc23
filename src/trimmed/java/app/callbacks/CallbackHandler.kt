package app.callbacks

import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.datastore.core.CorruptionException
import app.browser.TaskRunnable
import com.lanbenix.adsmodule.MyBannerView
import com.google.android.material.behavior.SwipeDismissBehavior
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.CancellationException
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback
import kotlin.jvm.functions.Function1 as l_2

/**
 * Callback shared by several listeners; [kind] selects which one it acts as
 * and [target] holds the object it works on.
 */
class CallbackHandler : AdLoadCallback<Any?> {
    /**
     * Fixed kinds from the typed constructors are 0 (default), 4 (TextView)
     * and 9 (corruption handler). Others come from the generic constructor.
     */
    val kind: Int
    var target: Any? = null

    constructor() : super() {
        kind = 0
    }

    constructor(`val`: Int, target: Any?) {
        kind = `val`
        this.target = target
    }

    /**
     * The layout is not kept; only the TextView is stored.
     */
    constructor(layout: FrameLayout, textView: TextView) {
        kind = 4
        target = textView
    }

    constructor(produceNewData: l_2<CorruptionException, *>) {
        kind = 9
        target = produceNewData
    }

    /**
     * Valid only when target is the function from the kind 9 constructor. Any other target throws
     * ClassCastException.
     */
    fun b(e: CorruptionException): Any? {
        return (target as l_2<CorruptionException, *>).invoke(e)
    }

    override fun onAdFailedToLoad(adError: com.google.android.libraries.ads.mobile.sdk.common.LoadAdError) {
        val thread = Thread.currentThread()
        adError.toString()
        Objects.toString(thread)
        val bannerView = target as MyBannerView
        // The follow-up work is posted to the banner view's queue rather than run on the calling
        // thread.
        bannerView.post(TaskRunnable(28, bannerView))
    }

    override fun onAdLoaded(ad: Any?) {
        Objects.toString(Thread.currentThread())
    }
}
