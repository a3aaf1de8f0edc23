/*
 * Handles three UI callbacks and a consent request, each casting the three constructor references
 * to the types its method needs. Window insets set a scroll view's bottom margin and restart a
 * delayed activity runnable. The completable writes downloaded bytes to a file and queues a
 * database record. Navigation reselection toggles three grid views. showConsentForm requests a
 * consent-information update through the UMP SDK and, on success, loads and shows the form only if
 * one is required. The reference order must match each method's casts, or the call fails with
 * ClassCastException.
 */
package app.bridge

import android.os.Handler
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.ScrollView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.j0_2

import com.google.android.ump.ConsentInformation

import com.lanbenix.billing.base.BaseBillingActivity
import com.elrelin.caculator.lock.data.UrlDownload
import com.elrelin.calculator.lock.R
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

import com.google.android.ump.ConsentDebugSettings

import java.io.File
import java.util.Queue

import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.dispatch.UrlInsertTask
import app.executor.TaskExecutors
import app.util.FileUtils
import com.google.android.material.navigation.NavigationBarView
import io.reactivex.rxjava3.core.CompletableEmitter
import io.reactivex.rxjava3.core.CompletableOnSubscribe

import app.browser.listeners.MultiTaskHandler
import ads.preload.ConsentManager

/**
 * Multi-purpose callback; [type] selects which behaviour each entry point runs.
 */
class CallbackTask(
        val type: Int,
        val ref1: Any?,
        val ref2: Any?,
        val ref3: Any?
) : OnApplyWindowInsetsListener, CompletableOnSubscribe, NavigationBarView.OnItemReselectedListener {

    // Java callers read the three references as fields under these names.
    @JvmField val first: Any? = ref1
    @JvmField val second: Any? = ref2
    @JvmField val third: Any? = ref3

    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val activity = ref2 as BaseBillingActivity
        val space = ref3 as View
        val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val scrollView = ref1 as ScrollView?
        scrollView?.let {
            val layoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
            // The bottom margin follows the bar inset bottom, so the scroll view's end stays clear of
            // the bars.
            layoutParams.bottomMargin = systemBars.bottom
            it.layoutParams = layoutParams
        }
        scrollView?.post(j0_2(9, scrollView, space))

        // Debounces inset passes: a runnable still pending in activity.D is removed before the new
        // one is stored and posted, so rapid changes run it once, 100 ms after the last.
        val pending = activity.D
        val handler: Handler = activity.C
        if (pending != null) {
            handler.removeCallbacks(pending)
        }
        val next = androidx.fragment.app.p_2(10, activity)
        activity.D = next
        handler.postDelayed(next, 100L)

        // Returning CONSUMED stops these insets from reaching child views.
        return WindowInsetsCompat.CONSUMED
    }

    override fun subscribe(emitter: CompletableEmitter) {
        val png = ref2 as ByteArray
        val url = ref3 as String
        // Writes to a file named by ref1 in FileUtils.downloadDir, replacing any existing file,
        // then queues the URL and absolute path on the serial executor; any exception goes to
        // onError instead of onComplete.
        val saveFile = File(FileUtils.downloadDir, ref1 as String)
        try {
            saveFile.writeBytes(png)
            val downloadInfo = UrlDownload().apply {
                setUrl(url)
                setPath(saveFile.absolutePath)
            }
            TaskExecutors.getInstance().serialExecutor.execute(UrlInsertTask(downloadInfo, 1))
            emitter.onComplete()
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    fun showConsentForm(consentSyncId: String?) {
        val consentUmpSdkApi = ref1 as ConsentManager
        val activity = ref2 as AppCompatActivity
        val finishing = activity.isFinishing
        val consentForms = ref3 as MultiTaskHandler
        if (!finishing && !activity.isDestroyed) {
            val sdkComponent: ConsentDebugSettings = ConsentDebugSettings.Builder(activity).build()
            val consentRequestParams = ConsentRequestParameters.Builder()
            consentRequestParams.setConsentDebugSettings(sdkComponent)
            if (consentSyncId != null) {
                // A sync ID shorter than 22 or longer than 150 characters, or one with a character
                // outside the set, is logged and skipped, and the request still goes ahead without
                // it.
                val regex = Regex("^[0-9a-zA-Z+.=\\/_,\$\\-{}]{22,150}\$")
                // Validate consent sync ID.
                if (!consentSyncId.matches(regex)) {
                    Log.e("UserMessagingPlatform", "The UMP SDK requires a valid consent sync ID matching the following regex: ^[0-9a-zA-Z+.=\\/_,\$\\-{}]{22,150}\$. See the setConsentSyncId() API documentation for more details.")
                } else {
                    consentRequestParams.setConsentSyncId(consentSyncId)
                }
            }
            val requestParameters = consentRequestParams.build()
            val consentInformation: ConsentInformation = consentUmpSdkApi.consentInformation
            // On success the form is loaded and shown only if required, with consentForms as the
            // dismissal listener. On failure the error goes straight to onConsentFormDismissed,
            // the same handler that a finishing activity calls with null.
            val onSuccess = ConsentInformation.OnConsentInfoUpdateSuccessListener { UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, consentForms) }
            val onFailure = ConsentInformation.OnConsentInfoUpdateFailureListener { consentForms.onConsentFormDismissed(it) }
            consentInformation.requestConsentInfoUpdate(activity, requestParameters, onSuccess, onFailure)
            return
        }
        consentForms.onConsentFormDismissed(null)
    }

    /**
     * page_0 to page_2 each show only their own grid view, page_3 hides all three, and other items
     * change nothing.
     */
    override fun onNavigationItemReselected(item: MenuItem) {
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
