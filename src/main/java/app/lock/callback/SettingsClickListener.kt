/*
 * Handles taps on the settings screen, where the action code fixed at construction decides the
 * result. The options are a store listing, the about screen, a language picker dialog, the
 * question reset screen, the disguise screen, or a rating fragment. The language branch does the
 * most work. It prepares a dialog builder through AppBinder, fills a RecyclerView with the
 * available languages with the current app locale preselected, and wires the OK button. It then
 * detaches the content view from any old parent and finally creates, sizes and shows the dialog.
 * Any action code outside 0 to 4 shows the rating fragment.
 */
package app.lock.callback

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clicks.LanguageAdapter
import app.views.AppBinder
import helpers.ViewFinder
import handlers.ErrorHandler
import androidx.appcompat.app.AlertDialog
import com.selvenor.ratemodule.RateFragment
import com.elrelin.caculator.lock.ui.activity.AboutUsActivity
import com.elrelin.caculator.lock.ui.activity.DisguiseActivity
import com.elrelin.caculator.lock.ui.activity.QuestionResetActivity
import com.elrelin.caculator.lock.ui.activity.SettingsActivity
import com.elrelin.calculator.lock.R
import languages.LanguageItem
import java.util.Locale

class SettingsClickListener(private val activity: SettingsActivity, private val action: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (this.action) {
            0 -> {
                val packageName = "com.elrelin.filerecovery"
                val uri = Uri.parse("market://details?id=$packageName")
                val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                    // NO_HISTORY keeps the store screen out of the back stack. NEW_DOCUMENT
                    // together with MULTIPLE_TASK opens it in a task of its own instead of on top
                    // of settings.
                    flags = Intent.FLAG_ACTIVITY_NO_HISTORY or 
                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT or 
                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK
                }
                try {
                    this.activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // No store app to handle the market link: open the web listing instead
                    val webUri = Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                    this.activity.startActivity(Intent(Intent.ACTION_VIEW, webUri))
                }
            }
            1 -> {
                this.activity.startActivity(Intent(this.activity, AboutUsActivity::class.java))
            }
            2 -> {
                // The builder holds the dialog builder in secondary, the content view in tertiary
                // and the created dialog in primary. The steps below read those slots in that
                // order.
                val builder = AppBinder(26)
                val dialogBuilder = AlertDialog.Builder(this.activity)
                builder.secondary = dialogBuilder
                builder.showLanguageDialog()
                dialogBuilder.setCancelable(true)

                val activity = this.activity
                val languages = ViewFinder.getLanguages(activity) as ArrayList<LanguageItem>

                val localeListCompat = AppCompatDelegate.getApplicationLocales()
                // The current locale is the first app-specific locale set through
                // AppCompatDelegate. It falls back to the system default when no list is set or
                // the first entry is null.
                val currentLangCode = if (localeListCompat.isEmpty()) {
                    Locale.getDefault()
                } else {
                    localeListCompat.get(0) ?: Locale.getDefault()
                }
                
                // Locales are compared whole, so an item with Locale("en") does not match
                // Locale("en", "US"). When nothing matches, the first row, index 0, is
                // preselected.
                val preselected = languages.indexOfFirst { it.locale == currentLangCode }.takeIf { it != -1 } ?: 0

                // The preselected index sets the adapter's initial checked row, and the same
                // language list also goes to the ErrorHandler.
                val adapter = LanguageAdapter(preselected, ErrorHandler(12, builder, languages))
                adapter.setLanguages(languages)

                val view = builder.tertiary as FrameLayout?
                view?.findViewById<RecyclerView>(R.id.rc_language)?.let { recyclerView ->
                    recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
                    recyclerView.adapter = adapter
                    (recyclerView.layoutManager as LinearLayoutManager).scrollToPosition(preselected)
                }

                val clickHandler = androidx.room.v_2(4, activity)
                (builder.tertiary as FrameLayout?)?.findViewById<TextView>(R.id.btnOk)?.setOnClickListener(
                    ClickHandler(29, clickHandler, builder)
                )

                // A view can have only one parent, so the content view is removed from any earlier
                // parent before the dialog uses it again. If that removal throws
                // NullPointerException, showLanguageDialog still runs.
                try {
                    val tertiaryView = builder.tertiary as FrameLayout?
                    if (tertiaryView?.parent != null) {
                        tertiaryView.parent?.let { parent ->
                            (parent as ViewGroup).removeView(builder.tertiary as FrameLayout?)
                        }
                    }
                    builder.showLanguageDialog()
                } catch (e: NullPointerException) {
                    builder.showLanguageDialog()
                }

                val dialog = (builder.secondary as AlertDialog.Builder?)?.create()
                builder.primary = dialog
                // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before the
                // dialog is shown.
                dialog?.requestWindowFeature(1)

                val statusBarHeight = Rect()
                (builder.primary as AlertDialog?)?.window?.let {
                    it.decorView.getWindowVisibleDisplayFrame(statusBarHeight)
                    // Width -1 is MATCH_PARENT. Height is 85% of the visible display frame; for
                    // example, a 2000px frame gives 1700px.
                    it.setLayout(-1, (statusBarHeight.height() * 0.85f).toInt())
                }

                (builder.primary as AlertDialog?)?.window?.setBackgroundDrawableResource(android.R.color.transparent)
                (builder.primary as AlertDialog?)?.show()
            }
            3 -> {
                val intent = Intent(this.activity, QuestionResetActivity::class.java)
                intent.putExtra("isMainActivity", false)
                this.activity.startActivity(intent)
            }
            4 -> {
                this.activity.startActivity(Intent(this.activity, DisguiseActivity::class.java))
            }
            else -> {
                // The rating fragment is built once, with the app_id argument, and cached on the
                // activity so later taps reuse it.
                if (this.activity.rateFragment == null) {
                    val bundle = Bundle()
                    bundle.putString("app_id", "com.elrelin.calculator.lock")
                    val fragment = RateFragment()
                    fragment.setArguments(bundle)
                    this.activity.rateFragment = fragment
                }

                val rateFragment = this.activity.rateFragment
                // The fragment is shown only while it has no dialog, so a second tap does
                // not show it twice.
                if (rateFragment.dialog == null) {
                    try {
                        rateFragment.show(this.activity.supportFragmentManager, "RateFragment")
                    } catch (e2: IllegalStateException) {
                        e2.printStackTrace()
                    }
                }
            }
        }
    }
}
