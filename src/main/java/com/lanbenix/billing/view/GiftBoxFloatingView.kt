/*
 * A floating gift-box overlay: a looping Lottie animation, a countdown pill overlapping its bottom
 * edge and a close button in the top-end corner. The constructors set the size and flags, then
 * call init, which builds the children, reads the end time and starts countdownRunnable on the
 * main-thread handler. That runnable re-posts itself while time remains and calls dismiss once it
 * runs out. The touch listener tells a tap from movement beyond touchSlop and sends taps to
 * clickListener. dismiss stops all handler work and the animation, clears the children and removes
 * the view from its parent on a later message.
 */
package com.lanbenix.billing.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.lanbenix.billing.ext.toCountdownParts
import com.bumptech.glide.RecycleFileHelper
import com.bumptech.glide.e_2
import com.elrelin.caculator.lock.ui.activity.MainActivity
import com.elrelin.calculator.lock.R
import java.util.Locale
import kotlin.math.abs

class GiftBoxFloatingView : FrameLayout {
    private lateinit var lottieView: com.airbnb.lottie.LottieAnimationView
    private lateinit var countdownView: LinearLayout
    private lateinit var countdownText: TextView
    /**
     * Wall-clock end time in epoch millis; when it is not positive, init and onAttachedToWindow
     * dismiss the view and the countdown stays hidden.
     */
    private var endTimeMillis: Long = 0L
    private var touchStartX = 0f
    private var touchStartY = 0f
    private var dragging = false
    /**
     * Side of the square animation in pixels; the child sizes are fractions of it, e.g. 200 gives
     * 26 px text, a 52 px tall pill and a 66 px close button.
     */
    private var sizePx = 200
    private var initialLocation: InitialLocation = InitialLocation.END
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Each tick re-reads the clock, so no time is lost across delays; with 2 days left it shows
     * "2d hh:mm" and ticks every 1000 ms, under a day it shows seconds and ticks every 500 ms.
     */
    private val countdownRunnable = object : Runnable {
        override fun run() {
            val now = System.currentTimeMillis()
            val timeRemaining = endTimeMillis - now
            if (timeRemaining > 0) {
                // Update countdown text
                val parts = timeRemaining.toCountdownParts()
                countdownText.text = formatCountdown(timeRemaining)
                val delay: Long = if (parts.days > 0) 1000 else 500
                handler.postDelayed(this, delay)
            } else {
                dismiss()
            }
        }
    }
    /**
     * Raw pixels, not scaled by screen density.
     */
    private val touchSlop = 10

    init {
        // The cast selects the platform View overload rather than the lambda overload declared
        // further down.
        setOnClickListener(null as View.OnClickListener?)
    }

    private var countdownEnabled = false

    fun setShowCountdown(show: Boolean) {
        // Skips the relayout when the flag is unchanged; init must already have run, because
        // updateCountdownVisibility touches the lateinit views.
        if (countdownEnabled == show) return
        countdownEnabled = show
        updateCountdownVisibility()
    }

    enum class InitialLocation {
        START, END
    }

    private var parentGroup: ViewGroup? = null

    /**
     * Delegates with defStyleAttr 0.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, defaultFlag)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.GiftBoxFloatingView, defStyleAttr, 0)
            sizePx = a.getDimensionPixelSize(R.styleable.GiftBoxFloatingView_gifSize, sizePx)
            // Read as an enum ordinal: 0 is START, 1 is END, and any out-of-range value falls back
            // to END.
            val loc = a.getInt(R.styleable.GiftBoxFloatingView_gifLocation, 1)
            initialLocation =
                InitialLocation.entries.getOrNull(loc)
                    ?: InitialLocation.END
            countdownEnabled =
                a.getBoolean(R.styleable.GiftBoxFloatingView_gifShowCountdown, countdownEnabled)
            a.recycle()
        }
        // Runs after the attributes are read, so the styled size and countdown flag shape the
        // children.
        init(context)
    }

    /**
     * Programmatic constructor; its body runs after the property initializers, so the
     * clickListener set here is not reset to null.
     */
    constructor(
        activity: MainActivity,
        parentGroup: ViewGroup?,
        size: Int,
        onClick: () -> Unit,
    ) : super(activity) {
        this.parentGroup = parentGroup
        sizePx = size
        this.initialLocation = InitialLocation.END
        countdownEnabled = true
        clickListener = onClick
        init(activity)
    }

    fun init(context: Context) {
        elevation = 10f
        // Prefer provided parent, else check current parent as ViewGroup
        if (parentGroup == null && parent is ViewGroup) {
            parentGroup = parent as ViewGroup
        }
        val now = System.currentTimeMillis()
        RecycleFileHelper.saveInstallTime(context, now)

        // endTimeMillis is the second value of the range, or 0 when the range is null; a null gift
        // leaves the animation unset.
        val (gift, range) = e_2.l(context)
        endTimeMillis = range?.second ?: 0L
        lottieView =
            LottieAnimationView(context).apply {
                gift?.let { setAnimation(it.animation) }
                repeatCount = com.airbnb.lottie.LottieDrawable.INFINITE
                playAnimation()
            }
        val largeParams = LayoutParams(sizePx, sizePx).apply { gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL }
        lottieView.layoutParams = largeParams
        addView(lottieView)

        // Countdown background block
        countdownText = TextView(context).apply {
            setTextColor(Color.WHITE)
            setTextSize(TypedValue.COMPLEX_UNIT_PX, sizePx * 0.13f)
            typeface = Typeface.DEFAULT_BOLD
            includeFontPadding = false
            maxLines = 1
            // Clamped so that a past end time formats as zeros rather than as negative parts.
            val timeRemaining = endTimeMillis - System.currentTimeMillis()
            val remainingClamped = if (timeRemaining < 0) 0L else timeRemaining
            text = formatCountdown(remainingClamped)
        }
        // Icon đồng hồ
        val clockIcon = ImageView(context).apply {
            setImageResource(R.drawable.bl_ic_clock_countdown)
            val iconSize = (sizePx * 0.15f).toInt()
            layoutParams = LinearLayout.LayoutParams(iconSize, iconSize).apply {
                marginEnd = (sizePx * 0.03f).toInt()
            }
        }
        countdownView = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.CENTER
            setBackgroundResource(R.drawable.bl_bg_giftbox_countdown)
            val paddingH = (sizePx * 0.06f).toInt()
            val paddingV = 0
            setPadding(paddingH, paddingV, paddingH, paddingV)
            // Must match the height used in updateCountdownVisibility, which computes the overlap
            // from the same 26% factor.
            val heightPx = (sizePx * 0.26f).toInt()
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                heightPx,
            ).apply { gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL }
            addView(clockIcon)
            addView(countdownText)
        }
        addView(countdownView)

        // Thêm nút close (x) ở góc trên bên phải
        val closeBtn = ImageView(context).apply {
            setImageResource(R.drawable.bl_ic_close)
            val size = (sizePx / 3)
            layoutParams = LayoutParams(size, size).apply {
                gravity = Gravity.TOP or Gravity.END
                val m = 8
                setMargins(m, m, m, m)
            }
            setPadding(10, 10, 10, 10)
            // The button handles its own click, so a tap on it dismisses the view instead of
            // reaching clickListener.
            setOnClickListener { dismiss() }
        }
        addView(closeBtn)

        // Set initial visibility for the countdown (based on flag + endTime)
        updateCountdownVisibility()

        // Layout adjustment
        if (parentGroup != null) {
            observeParentLayout()
        } else if (!isAttachedToWindow) {
            addOnAttachStateChangeListener(
                object : OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        observeParentLayout()
                    }

                    override fun onViewDetachedFromWindow(v: View) {}
                },
            )
        }
        // Consuming ACTION_DOWN keeps the later MOVE and UP events coming; a tap fires only on UP
        // with no move past touchSlop, and ACTION_CANCEL falls to the else branch.
        setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStartX = event.rawX
                    touchStartY = event.rawY
                    dragging = false
                    true
                }

                MotionEvent.ACTION_MOVE -> {
                    val dx = event.rawX - touchStartX
                    val dy = event.rawY - touchStartY
                    if (abs(dx) > touchSlop || abs(dy) > touchSlop) dragging = true
                    true
                }

                MotionEvent.ACTION_UP -> {
                    if (!dragging) clickListener?.invoke()
                    dragging = false
                    true
                }

                else -> false
            }
        }

        // Chỉ bắt đầu countdown khi endTimeMillis > 0, nếu không sẽ bị ẩn
        if (endTimeMillis > 0L) {
            // Removing first keeps a tick that is already queued from running twice.
            handler.removeCallbacks(countdownRunnable)
            handler.post(countdownRunnable)
        } else {
            dismiss()
        }
    }

    private fun observeParentLayout() {
        val parentView = parentGroup ?: (parent as? ViewGroup) ?: return

        parentView.viewTreeObserver.addOnGlobalLayoutListener(
            ParentLayoutListener(this, parentView),
        )
    }

    private fun updateCountdownVisibility() {
        // E.g. countdownEnabled true but endTimeMillis 0 still hides the pill.
        val shouldShow = countdownEnabled && endTimeMillis > 0L
        countdownView.visibility = if (shouldShow) View.VISIBLE else View.GONE
        (lottieView.layoutParams as LayoutParams).bottomMargin = if (shouldShow) {
            val h = (sizePx * 0.26f).toInt()
            h - (h * 0.35f).toInt() // overlap 35%
        } else 0
        // Reassigning the params requests a layout; changing the margin field alone does not.
        lottieView.layoutParams = lottieView.layoutParams
    }

    fun dismiss() {
        try {
            // The null token clears every queued message, including the countdown tick.
            handler.removeCallbacksAndMessages(null)
            // The guard lets dismiss run even before init has created the animation view.
            if (::lottieView.isInitialized) lottieView.cancelAnimation()
            visibility = View.GONE
            removeAllViews()
            // remove from parent safely
            (parentGroup ?: parent as? ViewGroup)?.let { pg ->
                pg.post { pg.removeView(this) }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Restarts ticking on reattach, because onDetachedFromWindow cleared the handler.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (endTimeMillis > 0L) {
            handler.removeCallbacks(countdownRunnable)
            handler.post(countdownRunnable)
        } else {
            dismiss()
        }
    }

    override fun onDetachedFromWindow() {
        handler.removeCallbacksAndMessages(null)
        super.onDetachedFromWindow()
    }

    /**
     * Sets the same callback that the programmatic constructor sets and that a tap invokes.
     */
    fun setOnClickListener(onClick: () -> Unit) {
        clickListener = onClick
    }

    private var clickListener: (() -> Unit)? = null

    /** Same as a tap on the gift: reports it to the click listener. */
    fun onGiftClick() {
        clickListener?.invoke()
    }

    companion object {
        /**
         * Passed as defStyleAttr by the two-argument constructor.
         */
        const val defaultFlag = 0

        /** Read by callers before they size the view. */
        const val DEFAULT_SIZE = defaultFlag

        /**
         * Parts days 1, hours 3, minutes 5 give "1d 03:05"; with days 0, parts 1, 2 and 5 give
         * "01:02:05"; Locale.US keeps the digits ASCII.
         */
        private fun formatCountdown(millis: Long): String {
            val countdownParts = millis.toCountdownParts()
            val days = countdownParts.days
            val hours = countdownParts.hours
            val minutes = countdownParts.minutes
            val seconds = countdownParts.seconds
            return if (days > 0) {
                String.format(Locale.US, "%dd %02d:%02d", days, hours, minutes)
            } else {
                String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
            }
        }
    }
}
