/*
 * Shows a language picker inside an AlertDialog and returns the user's choice through a callback.
 * The content view is inflated once and attached to the builder. The setters look up its children
 * to fill the title, the list and the OK action. Each show() builds a fresh dialog from that
 * builder and sizes it to the screen. Setters must run after the view exists, as create() ensures;
 * otherwise their lookups return null and they do nothing.
 */
package com.elrelin.caculator.lock.utils.dialog

import android.content.Context
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanbenix.languagepicker.activity.LanguageAdapter
import com.elrelin.calculator.lock.R
import databinding.DialogLanguageBinding
import language.LanguageItem
import locale.LocaleHelper
import java.util.Locale

class LanguageDialog(context: Context) {
    private var builder: AlertDialog.Builder? = AlertDialog.Builder(context)
    private var rootView: View? = null
    private var dialog: AlertDialog? = null
    var isShowing = false
        private set
    /**
     * Stays null until the user taps a row, so pressing OK without tapping passes null even though
     * the current locale is highlighted.
     */
    private var localeSelected: LanguageItem? = null

    private fun setupView() {
        // Inflates only on the first call; later calls reuse the same view and re-attach the
        // cancel listener.
        if (builder != null && rootView == null) {
            val inflater = LayoutInflater.from(builder!!.context)
            rootView = DialogLanguageBinding.inflate(inflater).root
            builder!!.setView(rootView)
        }
        // Detach the view from a previously created dialog before reusing it
        val parent = rootView?.parent
        if (parent != null) {
            (parent as ViewGroup).removeView(rootView)
        }
        val btnCancel = rootView?.findViewById<TextView?>(R.id.btnCancel)
        btnCancel?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Takes effect only once rootView is inflated; otherwise the lookup yields null and no
     * listener is set.
     */
    fun setOnOkListener(onOk: (LanguageItem?) -> Unit): LanguageDialog {
        val btnOk = rootView?.findViewById<TextView?>(R.id.btnOk)
        btnOk?.setOnClickListener {
            onOk(localeSelected)
            dismiss()
        }
        return this
    }

    fun setTitle(title: String): LanguageDialog {
        val tvTitle = rootView?.findViewById<TextView?>(R.id.tvTitle)
        tvTitle?.setText(title)
        return this
    }

    fun setLanguages(data: List<LanguageItem>): LanguageDialog {
        // Falls back to the first row when the current locale is absent from data; if it matches
        // item 3, row 3 is highlighted and scrolled to.
        var checkedSelectedLocale = 0
        val currentLocale: Locale = LocaleHelper.getCurrentLocale()
        for (i in data.indices) {
            if (data[i].locale == currentLocale) {
                checkedSelectedLocale = i
                break
            }
        }
        val adapter: LanguageAdapter = LanguageAdapter(checkedSelectedLocale) { position ->
            localeSelected = data[position]
        }
        adapter.setData(data)
        val rcLanguage = rootView?.findViewById<RecyclerView?>(R.id.rc_language)
        if (rcLanguage != null) {
            val linearLayoutManager = LinearLayoutManager(rcLanguage.context)
            rcLanguage.setLayoutManager(linearLayoutManager)
            rcLanguage.setAdapter(adapter)
            linearLayoutManager.scrollToPosition(checkedSelectedLocale)
        }
        return this
    }

    private fun dismiss() {
        if (dialog != null) {
            dialog!!.dismiss()
            isShowing = false
        }
    }

    fun show() {
        try {
            // A view can have only one parent, so it is detached from any earlier dialog before
            // the builder reuses it.
            val parent = rootView?.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(rootView)
            }
            setupView()
        } catch (e: NullPointerException) {
            setupView()
        }
        // A new AlertDialog is built on every call, so builder settings made since the last show
        // apply here.
        dialog = builder?.create()
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val displayRectangle = Rect()
        if (dialog?.window != null) {
            dialog!!.window!!.getDecorView().getWindowVisibleDisplayFrame(displayRectangle)
            // Full width and 85% of the visible frame height, so a 2000 px frame gives a 1700 px
            // tall dialog.
            dialog!!.window!!.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                (displayRectangle.height() * 0.85f).toInt()
            )
        }
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        // Keeps isShowing accurate when the dialog closes by back press or outside touch, not only
        // through dismiss().
        dialog?.setOnDismissListener { isShowing = false }
        dialog?.show()
        isShowing = true
    }

    fun setCancelable(isCancelable: Boolean): LanguageDialog {
        builder?.setCancelable(isCancelable)
        return this
    }

    companion object {
        // Creates a dialog whose view is already inflated
        fun create(context: Context): LanguageDialog {
            // The setters depend on setupView having run here first.
            val dialog = LanguageDialog(context)
            dialog.setupView()
            return dialog
        }
    }
}
