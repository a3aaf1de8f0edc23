/*
 * Serves as one callback object for the main screen, and what it does depends on which interface
 * method is called. As an insets listener, it moves the icon view and the upgrade view clear of
 * the system bars. As an RxJava consumer, it reacts to a Boolean purchase event: it closes the
 * billing dialog and hides the ad and upgrade views once a pro purchase exists. As a result
 * callback, it forwards to the activity's result handler. As an ad-close listener, it opens the
 * screen picked by the type passed at construction. Only onAdClosed reads that type.
 */
package app.lock.callback

import android.content.Intent
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import ads.preload.AdCloseListener
import ads.preload.AdUnitIds
import com.lanbenix.adsmodule.MyNativeView
import com.elrelin.caculator.lock.ui.activity.ApplicationLockActivity
import com.elrelin.caculator.lock.ui.activity.GestureCreateActivity
import com.elrelin.caculator.lock.ui.activity.HideAudioActivity
import com.elrelin.caculator.lock.ui.activity.HideFileActivity
import com.elrelin.caculator.lock.ui.activity.MainActivity
import com.elrelin.caculator.lock.ui.activity.NoteActivity
import com.elrelin.caculator.lock.ui.activity.NumberCreateActivity
import com.elrelin.caculator.lock.ui.activity.SettingsActivity
import com.elrelin.caculator.lock.ui.activity.camera.CameraActivity
import com.elrelin.caculator.lock.ui.activity.contacts.ContactsActivity
import com.elrelin.caculator.lock.ui.activity.download.DownloadActivity
import com.elrelin.caculator.lock.ui.activity.photo.album.PhotoAlbumActivity
import com.elrelin.caculator.lock.ui.activity.purchase.BaseBillingActivity
import com.elrelin.caculator.lock.ui.activity.video.album.VideoAlbumActivity
import com.elrelin.caculator.lock.widget.MainIconView
import androidx.core.view.OnApplyWindowInsetsListener as InsetsListener
import androidx.core.view.WindowInsetsCompat
import layout.RateHelper
import io.reactivex.rxjava3.functions.Consumer as ValueConsumer
import result.ResultCallback
import kotlin.math.roundToInt

/**
 * type picks the destination screen in onAdClosed. Any value without its own branch there, for
 * example 1 or 4, opens the contacts screen.
 */
class MainActivityListener(private val activity: MainActivity, private val type: Int) :
    InsetsListener,
    ValueConsumer<Any>,
    AdCloseListener,
    ResultCallback {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val mainActivity = this.activity
        // Insets come in raw pixels, so the 8dp and 16dp paddings are converted with the system
        // display density and rounded. For example, at density 2.75 a 24px left bar inset gives a
        // start of 24 + 22 = 46px, and a 24px top inset gives a top of 24 + 44 = 68px.
        val start = insets.getInsets(WindowInsetsCompat.Type.systemBars()).left + (8 * Resources.getSystem().displayMetrics.density).roundToInt()
        val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top + (16 * Resources.getSystem().displayMetrics.density).roundToInt()
        RateHelper.applyMargin(start, mainActivity.binding.mainIconView as MainIconView)
        val upgradeView = mainActivity.binding.upgradeView
        // Throws "null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams" when unset
        val layoutParams = upgradeView.layoutParams as ViewGroup.MarginLayoutParams
        // Changing the margin alone does not lay the view out again; assigning the params back on
        // the next line makes the view request a new layout.
        layoutParams.topMargin = top
        upgradeView.layoutParams = layoutParams
        // The insets are returned unchanged rather than consumed.
        return insets
    }

    override fun accept(it: Any) {
        // Only a true value does anything; a false event is ignored.
        if (it as Boolean) {
            val billingDialog = this.activity.billingDialog
            if (billingDialog != null) {
                if (billingDialog.showing) {
                    billingDialog.dismiss()
                }
            }
            // idsApplied is rewritten from the purchase state on every true event, so it can also
            // be set to false.
            AdUnitIds.idsApplied = BaseBillingActivity.hasProPurchase()
            if (BaseBillingActivity.hasProPurchase()) {
                (this.activity.binding.nativeAdView as MyNativeView).setVisibility(View.GONE)
                this.activity.binding.upgradeView.setVisibility(View.GONE)
                // The ad and upgrade views are hidden before the activity is told that premium is
                // active.
                this.activity.onPremiumActivated()
            }
        }
    }

    /**
     * The result payload is ignored; only the activity's own handler runs.
     */
    override fun onResult(it: Any) {
        this.activity.handleActivityResult()
    }

    /**
     * Every branch builds an explicit intent for one screen, which is started from the main
     * activity once the ad has closed.
     */
    override fun onAdClosed() {
        val intent: Intent
        when (this.type) {
            2 -> {
                intent = Intent(this.activity, PhotoAlbumActivity::class.java)
            }

            3 -> {
                intent = Intent(this.activity, NumberCreateActivity::class.java)
            }

            5 -> {
                intent = Intent(this.activity, ApplicationLockActivity::class.java)
                // The reset screen opened by SettingsClickListener gets the same isMainActivity
                // extra with the same false value.
                intent.putExtra("isMainActivity", false)
            }

            6 -> {
                intent = Intent(this.activity, GestureCreateActivity::class.java)
            }

            7 -> {
                intent = Intent(this.activity, VideoAlbumActivity::class.java)
            }

            8 -> {
                intent = Intent(this.activity, HideAudioActivity::class.java)
            }

            9 -> {
                intent = Intent(this.activity, DownloadActivity::class.java)
            }

            10 -> {
                intent = Intent(this.activity, HideFileActivity::class.java)
            }

            11 -> {
                intent = Intent(this.activity, CameraActivity::class.java)
                // If the camera screen is already on top of the task, it is reused and gets the
                // intent through onNewIntent instead of a second instance being created.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }

            12 -> {
                intent = Intent(this.activity, SettingsActivity::class.java)
            }

            13 -> {
                intent = Intent(this.activity, NoteActivity::class.java)
            }

            else -> {
                intent = Intent(this.activity, ContactsActivity::class.java)
            }
        }
        this.activity.startActivity(intent)
    }
}
