/*
 * Builds a chainable message dialog from an AlertDialog.Builder and a custom layout holding title,
 * message and OK views. create() inflates that layout once and attaches it to the builder; the
 * setters look up views in it and do nothing while it is absent. show() detaches the layout from
 * any earlier parent, builds a fresh AlertDialog and records visibility in isShowing, which
 * dismiss() and the dismiss listener reset.
 */
package com.elrelin.caculator.lock.utils.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.elrelin.calculator.lock.R

class MessageDialog(context: Context) {
    var builder: AlertDialog.Builder? = null
    var dialog: AlertDialog? = null
    var rootView: View? = null
    /**
     * Set true by show() and false by dismiss() or by any other dismissal through the listener.
     */
    var isShowing = false
        private set

    init {
        builder = AlertDialog.Builder(context)
    }

    fun dismiss() {
        dialog?.let {
            it.dismiss()
            isShowing = false
        }
    }

    /**
     * Inflates only on the first call, so earlier text and listeners survive; then detaches the
     * view so the builder can place it in a new window.
     */
    private fun inflateView() {

        builder?.let {
            it.context.let { context ->
                if (rootView == null) {
                    rootView = LayoutInflater.from(context).inflate(R.layout.dialog_mesage, null)
                    it.setView(rootView)
                }
            }
        }
        rootView?.let {
            val parent = it.parent
            parent?.let { viewParent -> (viewParent as ViewGroup).removeView(it) }
        }
    }

    fun setCancelable(cancelable: Boolean): MessageDialog {
        builder?.setCancelable(cancelable)
        return this
    }

    fun setMessage(message: String): MessageDialog {
        val tvMessage = rootView?.findViewById<TextView?>(R.id.tv_message)
        tvMessage?.text = message
        return this
    }

    fun setPositiveButtonClick(onClickOkListener: OnClickOkListener): MessageDialog {
        return setPositiveAction { onClickOkListener.onClick() }
    }

    fun setPositiveAction(onOk: () -> Unit): MessageDialog {
        val tvOke = rootView?.findViewById<TextView?>(R.id.tv_oke)
        // The caller's action runs before dismiss(), so it still sees isShowing as true.
        tvOke?.setOnClickListener {
            onOk()
            dismiss()
        }
        return this
    }

    fun setPositiveText(label: String): MessageDialog {
        val tvOke = rootView?.findViewById<TextView?>(R.id.tv_oke)
        tvOke?.text = label
        return this
    }

    fun setTitle(title: String): MessageDialog {
        val tvTitle = rootView?.findViewById<TextView?>(R.id.tv_title)
        tvTitle?.text = title
        return this
    }

    fun show() {
        try {
            // A view kept by an earlier dialog must leave that parent before the new dialog can
            // add it.
            rootView?.let {
                it.parent?.let { viewParent ->
                    (viewParent as ViewGroup).removeView(it)
                }
            }
            inflateView()
        } catch (e: NullPointerException) {
            inflateView()
        }
        // Every show() creates a new AlertDialog from the same builder and view, replacing the
        // previous reference.
        dialog = builder?.create()
        dialog?.run {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setOnDismissListener { this@MessageDialog.isShowing = false }
            // Wrap-content size with a transparent window background leaves only the inflated
            // layout's own drawing visible.
            window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            show()
        }
        isShowing = true
    }

    companion object {

        /**
         * Inflating here lets setters chained right after create() find their views.
         */
        fun create(context: Context): MessageDialog {
            return MessageDialog(context).also {
                it.inflateView()
            }
        }
    }

    fun interface OnClickOkListener {
        fun onClick()
    }
}
