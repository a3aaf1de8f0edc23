/*
 * Shows a countdown as pairs of digit views for days, hours, minutes and seconds, inside a layout
 * inflated into this ConstraintLayout. On construction, bindViews inflates the layout, keeps its
 * binding and reads styled XML attributes to set cell backgrounds, text sizes, colors and title
 * visibility. startTimer then runs a countdown in the caller's coroutine scope. On each tick it
 * breaks the remaining milliseconds into day, hour, minute and second values with splitDuration
 * and writes two digits per unit. When the countdown ends it sets every digit to zero, and
 * timerJob keeps a single running countdown by cancelling the previous one on each start.
 */
package com.lanbenix.billing.view

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.lanbenix.billing.ext.countDownTimer
import com.lanbenix.billing.ext.splitDuration
import com.elrelin.calculator.lock.R
import databinding.BlTimerViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class TimerView : ConstraintLayout {

    /**
     * Set inside bindViews, and every other method reads it, so nothing may touch the views before
     * a constructor has called bindViews.
     */
    private lateinit var binding: BlTimerViewBinding
    /**
     * Assigned in setOutlineUI just before it is read there, so the non-null assertion in that
     * method holds.
     */
    private var cornerRadius: Int? = null

    /**
     * Both constructors take attrs, so all styling comes from the XML attributes that bindViews
     * reads.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        bindViews(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        bindViews(attrs)
    }

    /**
     * The layout is inflated without attaching and then passed to addView, so its root becomes a
     * child of this view; binding is stored in also before run hands the root to addView.
     */
    fun bindViews(attrs: AttributeSet?) {
        addView(
            BlTimerViewBinding
                .inflate(
                    LayoutInflater.from(context),
                    this@TimerView,
                    false
                )
                .also {
                    binding = it
                }
                .run {
                    root
                }
        )

        // Every attribute read happens between obtainStyledAttributes and recycle; the helpers
        // share this TypedArray and must be called before it is recycled.
        binding.apply {
            val typedArray = context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.Bl_TimerView, 0, 0
            )
            setOutlineUI(typedArray)
            setCellTextSize(typedArray)
            setCellTextColor(typedArray)
            // Attributes are read by positional index into the Bl_TimerView styleable, so
            // reordering that declaration changes which value each index returns.
            val isShowTitle = typedArray.getBoolean(9, false)
            // One flag controls all four titles, and they are hidden when the attribute is absent.
            tvDayTitle.isVisible = isShowTitle
            tvHourTitle.isVisible = isShowTitle
            tvMinTitle.isVisible = isShowTitle
            tvSecTitle.isVisible = isShowTitle
            typedArray.recycle()
        }
    }

    private fun setCellTextColor(typedArray: TypedArray) {
        // Separators take the digit color and titles take their own color; both fall back to
        // white.
        val textColor = typedArray.getColor(10, Color.WHITE)
        val titleColor = typedArray.getColor(6, Color.WHITE)
        setTextColors(textColor, titleColor)
    }

    private fun setCellTextSize(typedArray: TypedArray) {
        // The defaults of 14 are raw pixels rather than scaled units, because the sizes are
        // applied with COMPLEX_UNIT_PX.
        val textSize =
            typedArray.getDimensionPixelSize(11, 14).toFloat()
        val titleSize =
            typedArray.getDimensionPixelSize(7, 14).toFloat()
        val separatorSize =
            typedArray.getDimensionPixelSize(8, 14).toFloat()
        binding.apply {
            tvDay1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            tvDay2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            tvDayTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
            tvSeparatorDay.setTextSize(TypedValue.COMPLEX_UNIT_PX, separatorSize)

            tvHr1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            tvHr2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            tvHourTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
            tvSeparatorHr.setTextSize(TypedValue.COMPLEX_UNIT_PX, separatorSize)

            tvMin1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            tvMin2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            tvMinTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
            tvSeparatorMin.setTextSize(TypedValue.COMPLEX_UNIT_PX, separatorSize)

            // The seconds group has no separator, so only three separators are sized.
            tvSec1.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            tvSec2.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
            tvSecTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
        }
    }

    private fun setOutlineUI(typedArray: TypedArray) {
        // A background color of 0 means no custom cell background, so the check below skips the
        // drawable and the border size, border color and radius go unused.
        val cellBackgroundColor = typedArray.getColor(0, 0)
        val cellBorderColor = typedArray.getColor(1, 0)
        val cellBorderSize = typedArray.getDimensionPixelSize(
            3,
            1
        )
        cornerRadius = typedArray.getDimensionPixelSize(
            2,
            4
        )

        if (cellBackgroundColor != 0) {
            // One GradientDrawable is shared by all four cells, so changing its state later
            // changes every cell at once.
            val cellBackground = GradientDrawable().also {
                it.setStroke(cellBorderSize, cellBorderColor)
                it.setColor(cellBackgroundColor)
                it.cornerRadius = cornerRadius!!.toFloat()
            }
            binding.apply {
                lnDay.background = cellBackground
                lnHr.background = cellBackground
                lnMin.background = cellBackground
                lnSec.background = cellBackground
            }
        }
    }

    /**
     * Holds the running countdown so startTimer can cancel it before starting another; it stays
     * null until the first start.
     */
    private var timerJob: Job? = null


    /**
     * Public so callers can recolor after inflation; setCellTextColor also sends the XML colors
     * through this method.
     */
    fun setTextColors(textColor: Int, titleColor: Int) {
        binding.apply {
            tvDay1.setTextColor(textColor)
            tvDay2.setTextColor(textColor)
            tvSeparatorDay.setTextColor(textColor)
            tvDayTitle.setTextColor(titleColor)


            tvHr1.setTextColor(textColor)
            tvHr2.setTextColor(textColor)
            tvSeparatorHr.setTextColor(textColor)
            tvHourTitle.setTextColor(titleColor)


            tvMin1.setTextColor(textColor)
            tvMin2.setTextColor(textColor)
            tvSeparatorMin.setTextColor(textColor)
            tvMinTitle.setTextColor(titleColor)


            tvSec1.setTextColor(textColor)
            tvSec2.setTextColor(textColor)
            tvSecTitle.setTextColor(titleColor)
        }
    }

    fun startTimer(
        timeMillis: Long,
        uiScope: CoroutineScope,
        onFinished: () -> Unit,
        onTimerInterval: () -> Unit = {},
    ) {
        // Cancelling first keeps two countdowns from writing to the same digit views.
        timerJob?.cancel()

        timerJob = uiScope.countDownTimer(
            milliseconds = timeMillis,
            onTick = { millisUntilFinished ->
                val (day, hour, minute, second) = millisUntilFinished.splitDuration()
                binding.apply {
                    // The tens digit is the first character only above 9, and the ones digit is
                    // the last character only above 0. For example, 25 gives "2","5", 7 gives
                    // "0","7", 0 gives "0","0", and 123 gives "1","3".
                    tvDay1.text = if (day > 9) day.toString().first().toString() else "0"
                    tvDay2.text = if (day > 0) day.toString().last().toString() else "0"

                    tvHr1.text = if (hour > 9) hour.toString().first().toString() else "0"
                    tvHr2.text = if (hour > 0) hour.toString().last().toString() else "0"

                    tvMin1.text = if (minute > 9) minute.toString().first().toString() else "0"
                    tvMin2.text = if (minute > 0) minute.toString().last().toString() else "0"

                    tvSec1.text = if (second > 9) second.toString().first().toString() else "0"
                    tvSec2.text = if (second > 0) second.toString().last().toString() else "0"

                    // Runs after the digits for this tick are written.
                    onTimerInterval()
                }
            },
            onFinish = {
                binding.apply {
                    // Sets every digit to zero, whatever the last tick showed, before calling
                    // onFinished.
                    tvDay1.text = "0"
                    tvDay2.text = "0"
                    tvHr1.text = "0"
                    tvHr2.text = "0"
                    tvMin1.text = "0"
                    tvMin2.text = "0"
                    tvSec1.text = "0"
                    tvSec2.text = "0"
                    onFinished.invoke()
                }
            },
            onActionNewValue = {
                false
            }
        )
    }

    /**
     * Applies only to the eight digit views, not to the group containers that setOutlineUI styles
     * or to the titles and separators.
     */
    fun setCellBackground(resId: Int) {
        binding.apply {
            tvDay1.setBackgroundResource(resId)
            tvDay2.setBackgroundResource(resId)
            tvHr1.setBackgroundResource(resId)
            tvHr2.setBackgroundResource(resId)
            tvMin1.setBackgroundResource(resId)
            tvMin2.setBackgroundResource(resId)
            tvSec1.setBackgroundResource(resId)
            tvSec2.setBackgroundResource(resId)
        }
    }

    companion object {
        const val DEFAULT_VISIBILITY = 0
    }

}
