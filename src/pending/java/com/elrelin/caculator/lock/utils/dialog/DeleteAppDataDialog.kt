/*
 * Wraps an AlertDialog around a custom layout for confirming deletion of app data, with chainable
 * setters for its texts, the OK action and cancelability. create() inflates the layout up front so
 * the setters have views to write to before show(). Each show() builds a fresh AlertDialog from
 * the same builder and reused root view. isShowing is set by show() and cleared by dismissDialog()
 * or by the current dialog's dismiss listener.
 */
package com.elrelin.caculator.lock.utils.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.elrelin.calculator.lock.R

/**
 * Setters act through safe calls on rootView, so on an instance built directly, without create(),
 * they do nothing until show() has inflated the layout.
 */
class DeleteAppDataDialog(context: Context) {
    var rootView: View? = null
    var builder: AlertDialog.Builder? = AlertDialog.Builder(context)
    var dialog: AlertDialog? = null
    var isShowing: Boolean = false
        private set

    interface OnClickOkListener {
        fun onClick()
    }

    fun setTitle(title: String): DeleteAppDataDialog {
        rootView?.findViewById<TextView>(R.id.tv_title)?.text = title
        return this
    }

    fun setMessage(message: String): DeleteAppDataDialog {
        rootView?.findViewById<TextView>(R.id.tv_message)?.text = message
        return this
    }

    fun setPositiveButtonText(label: String): DeleteAppDataDialog {
        rootView?.findViewById<TextView>(R.id.tvOke)?.text = label
        return this
    }

    /**
     * Each call replaces the previous OK listener, and a tap runs the callback before dismissing
     * the dialog.
     */
    fun setPositiveButtonClick(onOk: () -> Unit): DeleteAppDataDialog {
        rootView?.findViewById<TextView>(R.id.tvOke)?.setOnClickListener { view: View? ->
            onOk.invoke()
            this.dismissDialog()
        }
        return this
    }

    fun setOnClickOkListener(onClickOkListener: OnClickOkListener): DeleteAppDataDialog {
        return setPositiveButtonClick { onClickOkListener.onClick() }
    }

    fun setCancelable(cancelable: Boolean): DeleteAppDataDialog {
        // Takes effect only at the next show(), because the setting is applied when
        // builder.create() runs there.
        builder?.setCancelable(cancelable)

        return this
    }

    fun show() {
        try {
            if (rootView?.parent != null) (rootView!!.parent as ViewGroup).removeView(rootView)
            inflateView()
        } catch (s: NullPointerException) {
            inflateView()
        }
        val created = builder?.create()
        dialog = created
        // The identity check keeps a late dismissal of an older dialog from clearing the flag
        // while a newer one is showing.
        created?.setOnDismissListener { if (dialog === created) isShowing = false }
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.show()
        isShowing = true
    }

    private fun inflateView() {
        // Inflates only once, so texts set earlier survive later shows.
        if (builder != null && this.rootView == null) {
            this.rootView =
                LayoutInflater.from(builder!!.context).inflate(R.layout.dialog_delete_app_data, null)
            builder!!.setView(this.rootView)
        }
        // The root view is reused across shows, so detach it from any previous parent
        if (rootView != null && rootView!!.parent != null) (rootView!!.parent as ViewGroup).removeView(
            rootView
        )
        rootView?.findViewById<TextView>(R.id.tvCancel)
            ?.setOnClickListener { view: View? -> this.dismissDialog() }
    }

    fun dismissDialog() {
        // Does nothing before the first show(), when no dialog exists yet.
        if (dialog != null) {
            dialog!!.dismiss()
            isShowing = false
        }
    }

    companion object {
        fun create(context: Context): DeleteAppDataDialog {
            val dialog = DeleteAppDataDialog(context)
            dialog.inflateView()
            return dialog
        }
    }
}
