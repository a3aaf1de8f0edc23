/*
 * Builds and drives a two-step rating dialog: the first step shows three rating choices, and
 * picking one switches the same layout to a second step with a matching title, subtitle and a
 * single action button. Setters return the instance for chaining and write straight to the bound
 * views. The colour and tint values they also store are reapplied by setupDialog each time show
 * runs. One binding is inflated lazily and reused for every show, while show builds a fresh
 * AlertDialog from the shared builder.
 */
package com.lanbenix.ratemodule

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.lanbenix.ratemodule.databinding.RateDialogBinding

/**
 * context serves inflation, resources and the intents; appId is passed only to
 * RateIntents.openStore.
 */
class RateDialog(
    private val context: Context,
    private val appId: String,
    private val onFeedbackComplete: () -> Unit
) {

    companion object {
        /**
         * Same as calling the constructor.
         */
        fun create(
            context: Context,
            appId: String,
            onFeedbackComplete: () -> Unit
        ): RateDialog {
            return RateDialog(context, appId,onFeedbackComplete)
        }
    }

    /**
     * Inflated on first access with no parent; the same view tree backs every dialog this instance
     * shows, so view settings made by the setters persist across shows.
     */
    val binding: RateDialogBinding by lazy {
        RateDialogBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * Resources for the rating options
     */
    private var textColors: Triple<Int, Int, Int>? = Triple(
        R.drawable.first_bad,
        R.drawable.first_good,
        R.drawable.first_excellent
    )

    /**
     * Single text colour for the first state, applied over the rating option colours
     */
    private var firstTextColor: Int? = null

    /**
     * Resources for the buttons
     */
    private var buttonColors: Triple<Int, Int, Int>? = Triple(
        R.drawable.second_bad,
        R.drawable.second_good,
        R.drawable.second_excellent
    )

    /**
     * Compound drawable color states
     */
    private var firstTint: ColorStateList? = ContextCompat.getColorStateList(
        context,
        R.color.first_tint
    )

    /**
     * Reapplied to the second-step compound drawables by setupDialog; loaded from a colour
     * resource at construction.
     */
    private var secondTint: ColorStateList? = ContextCompat.getColorStateList(
        context,
        R.color.second_tint
    )

    /**
     * Text color state
     */
    private var secondTextColor: ColorStateList? = ContextCompat.getColorStateList(
        context,
        R.color.second_text
    )

    /**
     * Dialog
     */
    var builder: AlertDialog.Builder? = AlertDialog.Builder(context)
    /**
     * Null until show runs; each show replaces it with a newly created dialog, and isShowing and
     * dismiss read it.
     */
    var dialog: AlertDialog? = null

    /**
     * Sends feedback via RateIntents, notifies the caller, then closes; onSendButtonClick runs the
     * same three steps.
     */
    private fun onAskButtonClick(view: View) {
        RateIntents.sendFeedback(context)
        onFeedbackComplete.invoke()
        dismiss()
    }

    private fun onSendButtonClick(view: View) {
        RateIntents.sendFeedback(context)
        onFeedbackComplete.invoke()
        dismiss()
    }

    /**
     * Opens the store page for appId instead of sending feedback; the callback still runs before
     * dismissal.
     */
    private fun onGiveButtonClick(view: View) {

        RateIntents.openStore(context, appId)
        onFeedbackComplete.invoke()
        dismiss()
    }

    /**
     * Each first-step choice hides the first step and fills the second step for that rating.
     */
    private fun onFirstBadClick(view: View) = showBadContent()

    private fun onFirstGoodClick(view: View) = showGoodContent()

    private fun onFirstExcellentClick(view: View) = showExcellentContent()


    /**
     * Second-step choices lead to the same content methods, so tapping another rating there
     * re-renders the second step for the new choice.
     */
    private fun onSecondBadClick(view: View) = showBadContent()

    private fun onSecondGoodClick(view: View) = showGoodContent()

    private fun onSecondExcellentClick(view: View) = showExcellentContent()

    /**
     * Determines whether the button text should be in all caps or not.
     */
    fun setAllCaps(allCaps: Boolean): RateDialog {
        // Applies only to the three second-step buttons and is not stored; it lasts across shows
        // only because the binding is reused.
        binding.contentSecond.btnAsk.isAllCaps = allCaps
        binding.contentSecond.btnSend.isAllCaps = allCaps
        binding.contentSecond.btnGive.isAllCaps = allCaps
        return this
    }

    /**
     * Sets the background of the buttons. Use selector drawables with different colors for
     * pressed state to get the Android 5.0 button effect.
     */
    fun setButtonBackground(resId: Int): RateDialog {
        binding.contentSecond.btnAsk.setBackgroundResource(resId)
        binding.contentSecond.btnSend.setBackgroundResource(resId)
        binding.contentSecond.btnGive.setBackgroundResource(resId)
        return this
    }

    /**
     * Sets the colors of the buttons.
     */
    fun setButtonColors(ask: Int, send: Int, give: Int): RateDialog {
        // Stored so setupDialog can reapply it on every show; TextStyles.setColor then applies
        // each value to its button.
        buttonColors = Triple(
            ask,
            send,
            give
        )

        TextStyles.setColor(
            binding.contentSecond.btnAsk,
            context,
            ask
        )
        TextStyles.setColor(
            binding.contentSecond.btnSend,
            context,
            send
        )
        TextStyles.setColor(
            binding.contentSecond.btnGive,
            context,
            give
        )

        return this
    }

    /**
     * Sets the color of the buttons' text.
     */
    fun setButtonTextColor(color: Int): RateDialog {
        // Not stored; setupDialog runs setButtonColors through TextStyles.setColor on every show,
        // after any call here.
        binding.contentSecond.btnAsk.setTextColor(color)
        binding.contentSecond.btnSend.setTextColor(color)
        binding.contentSecond.btnGive.setTextColor(color)
        return this
    }

    /**
     * Sets the typeface of buttons' text.
     */
    fun setButtonTypeface(typeface: Typeface?, style: Int = Typeface.NORMAL): RateDialog {
        binding.contentSecond.btnAsk.setTypeface(typeface, style)
        binding.contentSecond.btnSend.setTypeface(typeface, style)
        binding.contentSecond.btnGive.setTypeface(typeface, style)
        return this
    }

    /**
     * Sets the tint for first state content
     */
    fun setFirstTint(tint: ColorStateList?): RateDialog {
        // Stored for setupDialog; unlike setSecondTextColor, a null tint is still passed on to the
        // views.
        firstTint = tint
        TextViewCompat.setCompoundDrawableTintList(binding.contentFirst.tvBad, tint)
        TextViewCompat.setCompoundDrawableTintList(binding.contentFirst.tvGood, tint)
        TextViewCompat.setCompoundDrawableTintList(binding.contentFirst.tvExcellent, tint)
        return this
    }

    /**
     * Sets the tint for second state content
     */
    fun setSecondTint(tint: ColorStateList?): RateDialog {
        secondTint = tint
        TextViewCompat.setCompoundDrawableTintList(binding.contentSecond.tvBad, tint)
        TextViewCompat.setCompoundDrawableTintList(binding.contentSecond.tvGood, tint)
        TextViewCompat.setCompoundDrawableTintList(binding.contentSecond.tvExcellent, tint)
        return this
    }

    /**
     * Sets the text color for second content
     */
    fun setSecondTextColor(textColor: ColorStateList?): RateDialog {
        // A null list is stored but leaves the current view colours unchanged, and setupDialog
        // then reapplies nothing for it.
        this.secondTextColor = textColor

        textColor?.let {
            binding.contentSecond.tvBad.setTextColor(it)
            binding.contentSecond.tvGood.setTextColor(it)
            binding.contentSecond.tvExcellent.setTextColor(it)
        }
        return this
    }

    /**
     * Sets text colors for first & second
     */
    fun setTextColors(
        bad: Int,
        good: Int,
        excellent: Int
    ): RateDialog {
        // Applies the triple to both steps and clears firstTextColor, so an earlier single-colour
        // override for the first step is dropped.
        textColors = Triple(
            bad,
            good,
            excellent
        )
        firstTextColor = null

        TextStyles.setColorRes(
            binding.contentFirst.tvBad,
            context,
            bad
        )
        TextStyles.setColorRes(
            binding.contentFirst.tvGood,
            context,
            good
        )
        TextStyles.setColorRes(
            binding.contentFirst.tvExcellent,
            context,
            excellent
        )

        TextStyles.setColorRes(
            binding.contentSecond.tvBad,
            context,
            bad
        )
        TextStyles.setColorRes(
            binding.contentSecond.tvGood,
            context,
            good
        )
        TextStyles.setColorRes(
            binding.contentSecond.tvExcellent,
            context,
            excellent
        )

        return this
    }

    /**
     * Sets the color of the TextViews in the first state.
     */
    fun setTextColors(color: Int): RateDialog {
        // Affects only the first-step text views; stored so setupDialog reapplies it after the
        // triple and it stays on top.
        firstTextColor = color
        binding.contentFirst.tvBad.setTextColor(color)
        binding.contentFirst.tvGood.setTextColor(color)
        binding.contentFirst.tvExcellent.setTextColor(color)
        return this

    }

    /**
     * Sets the typeface of the TextViews in both states.
     */
    fun setTextTypeface(typeface: Typeface?, style: Int = Typeface.NORMAL): RateDialog {
        // Covers the rating text views of both steps, six in all.
        binding.contentFirst.tvBad.setTypeface(typeface, style)
        binding.contentFirst.tvGood.setTypeface(typeface, style)
        binding.contentFirst.tvExcellent.setTypeface(typeface, style)
        binding.contentSecond.tvBad.setTypeface(typeface, style)
        binding.contentSecond.tvGood.setTypeface(typeface, style)
        binding.contentSecond.tvExcellent.setTypeface(typeface, style)
        return this
    }

    /**
     * Sets the title color of first & second state.
     */
    fun setTitleColor(color: Int): RateDialog {
        // Sets both titles, whereas setTitleTypeface touches only binding.title.
        binding.title.setTextColor(color)
        binding.contentSecond.title.setTextColor(color)
        return this
    }

    /**
     * Sets the title typeface.
     */
    fun setTitleTypeface(typeface: Typeface?, style: Int = Typeface.NORMAL): RateDialog {
        binding.title.setTypeface(typeface, style)
        return this
    }

    /**
     * Sets the title color of second state.
     */
    fun setSecondTitleColor(color: Int): RateDialog {
        // Second-step title only; a later setTitleColor call overwrites it.
        binding.contentSecond.title.setTextColor(color)
        return this
    }

    /**
     * Sets the typeface font
     */
    fun setSecondTitleTypeface(typeface: Typeface?, style: Int = Typeface.NORMAL): RateDialog {
        binding.contentSecond.title.setTypeface(typeface, style)
        return this
    }

    /**
     * Sets the subtitle color of second state.
     */
    fun setSecondSubtitleColor(color: Int): RateDialog {
        binding.contentSecond.subtitle.setTextColor(color)
        return this
    }

    /**
     * Sets the subtitle typeface of second state.
     */
    fun setSecondSubtitleTypeface(typeface: Typeface?, style: Int = Typeface.NORMAL): RateDialog {
        binding.contentSecond.subtitle.setTypeface(typeface, style)
        return this
    }

    /**
     * Sets the footer text color of first state.
     */
    fun setFirstFooterTextColor(color: Int): RateDialog {
        // First-step footer only, and not reapplied by setupDialog.
        binding.contentFirst.tvFooter.setTextColor(color)
        return this
    }

    /**
     * Sets the footer typeface of first state.
     */
    fun setFirstFooterTypeface(typeface: Typeface?, style: Int = Typeface.NORMAL): RateDialog {
        binding.contentFirst.tvFooter.setTypeface(typeface, style)
        return this
    }

    /**
     * Set the visibility of first layout to visible
     */
    fun setupDialog() {

        builder?.setView(binding.root)

        // A root still attached to a previous dialog's window must be detached first, because an
        // Android view can have only one parent.
        if (binding.root.parent != null)
            (binding.root.parent as ViewGroup).removeView(binding.root)

        // Every setup restarts at the first step, whatever step the previous show ended on.
        binding.contentFirst.container.visibility = VISIBLE
        binding.contentSecond.container.visibility = GONE

        // Captured first because setTextColors(bad, good, excellent) nulls firstTextColor; the
        // captured value is then applied and stored again. Example: after
        // setTextColors(Color.RED), the triple runs, then red is put back on the three first-step
        // views.
        val first = firstTextColor
        textColors?.let { (bad, good, excellent) -> setTextColors(bad, good, excellent) }
        first?.let { setTextColors(it) }
        buttonColors?.let { (ask, send, give) -> setButtonColors(ask, send, give) }
        // Tints come from the stored fields, which hold the resource lists unless a setter
        // replaced them.
        setFirstTint(firstTint)
        setSecondTint(secondTint)
        setSecondTextColor(secondTextColor)

        // setOnClickListener replaces any earlier listener, so repeated setups do not stack
        // handlers.
        binding.contentFirst.tvBad.setOnClickListener(::onFirstBadClick)
        binding.contentFirst.tvGood.setOnClickListener(::onFirstGoodClick)
        binding.contentFirst.tvExcellent.setOnClickListener(::onFirstExcellentClick)

        binding.contentSecond.tvBad.setOnClickListener(::onSecondBadClick)
        binding.contentSecond.tvGood.setOnClickListener(::onSecondGoodClick)
        binding.contentSecond.tvExcellent.setOnClickListener(::onSecondExcellentClick)

        // Only one of these buttons is visible at a time, chosen by showBadContent,
        // showGoodContent or showExcellentContent.
        binding.contentSecond.btnAsk.setOnClickListener(::onAskButtonClick)
        binding.contentSecond.btnSend.setOnClickListener(::onSendButtonClick)
        binding.contentSecond.btnGive.setOnClickListener(::onGiveButtonClick)

    }

    /**
     * False before the first show and after the dialog is dismissed.
     */
    val isShowing: Boolean
        get() = dialog?.isShowing ?: false

    /**
     * Show the dialog.
     */
    fun show() {
        // setupDialog repeats this detach; if a NullPointerException escapes either step,
        // setupDialog runs once more, and a second one reaches the caller.
        try {
            if (binding.root.parent != null)
                (binding.root.parent as ViewGroup).removeView(binding.root)

            setupDialog()
        } catch (e: NullPointerException) {
            setupDialog()
        }

        // The builder already holds binding.root from setupDialog; any earlier dialog reference is
        // replaced by this new one.
        dialog = builder?.create()
        // Requested after create and before show, then the window is sized to wrap its content.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

        // The window draws no backdrop of its own around the inflated layout.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)

        dialog?.show()
    }

    /**
     * Dismiss the dialog.
     */
    fun dismiss() {
        // Does nothing when show has never run.
        dialog?.dismiss()
    }

    /**
     * Bad rating: only the Ask button is visible and only tvBad is selected, so selector-based
     * tint and text colour lists can mark the choice.
     */
    fun showBadContent() {
        binding.contentFirst.container.visibility = GONE
        binding.contentSecond.container.visibility = VISIBLE

        binding.contentSecond.title.text = context.getString(R.string.bad_title)
        binding.contentSecond.subtitle.text = context.getString(R.string.bad_subtitle)

        binding.contentSecond.btnAsk.visibility = VISIBLE
        binding.contentSecond.btnSend.visibility = GONE
        binding.contentSecond.btnGive.visibility = GONE

        binding.contentSecond.tvBad.isSelected = true
        binding.contentSecond.tvGood.isSelected = false
        binding.contentSecond.tvExcellent.isSelected = false
    }

    /**
     * Good rating: only Send, which like Ask sends feedback, is visible, and only tvGood is
     * selected.
     */
    fun showGoodContent() {
        binding.contentFirst.container.visibility = GONE
        binding.contentSecond.container.visibility = VISIBLE

        binding.contentSecond.title.text = context.getString(R.string.good_title)
        binding.contentSecond.subtitle.text = context.getString(R.string.good_subtitle)

        binding.contentSecond.btnAsk.visibility = GONE
        binding.contentSecond.btnSend.visibility = VISIBLE
        binding.contentSecond.btnGive.visibility = GONE

        binding.contentSecond.tvBad.isSelected = false
        binding.contentSecond.tvGood.isSelected = true
        binding.contentSecond.tvExcellent.isSelected = false
    }

    /**
     * Excellent rating: only Give, the one path that opens the store, is visible, and only
     * tvExcellent is selected.
     */
    fun showExcellentContent() {
        binding.contentFirst.container.visibility = GONE
        binding.contentSecond.container.visibility = VISIBLE

        binding.contentSecond.title.text = context.getString(R.string.excellent_title)
        binding.contentSecond.subtitle.text = context.getString(R.string.excellent_subtitle)

        binding.contentSecond.btnAsk.visibility = GONE
        binding.contentSecond.btnSend.visibility = GONE
        binding.contentSecond.btnGive.visibility = VISIBLE

        binding.contentSecond.tvBad.isSelected = false
        binding.contentSecond.tvGood.isSelected = false
        binding.contentSecond.tvExcellent.isSelected = true
    }

}
