package com.elrelin.caculator.lock.ui.widget.actionview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * A toolbar button that draws an {@link Action} icon (back arrow, cross, ...) and morphs from one
 * icon to the next. The screens use it as their navigation button and switch it between
 * {@link BackAction} and {@link CloseAction} when a list enters or leaves selection mode; its
 * click listener is set by the screen.
 */
public class ActionView extends View {
    /** No animation: the new icon shows at once. */
    public static final int ROTATE_NONE = 0;
    /** Morph the current icon into the new one. */
    public static final int ROTATE_CLOCKWISE = 1;
    public static final int ROTATE_COUNTER_CLOCKWISE = 2;

    private static final long DURATION = 300L;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] drawnLines = new float[Action.STROKES * 4];
    private float[] fromLines;
    private Action action;
    private float progress = 1f;
    private ValueAnimator animator;

    public ActionView(Context context) {
        this(context, null);
    }

    public ActionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        setClickable(true);
    }

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        setAction(action, ROTATE_NONE);
    }

    /**
     * Shows the action. With an animation other than {@link #ROTATE_NONE} the current icon morphs
     * into the new one.
     */
    public void setAction(Action action, int animation) {
        if (animator != null) {
            animator.cancel();
        }
        Action previous = this.action;
        this.action = action;
        if (action == null) {
            invalidate();
            return;
        }
        if (previous == null || animation == ROTATE_NONE) {
            fromLines = null;
            progress = 1f;
            invalidate();
            return;
        }
        fromLines = oriented(previous);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        progress = 0f;
        animator.start();
    }

    /** The same as {@link #setAction(Action, int)}. */
    public void a(Action action, int animation) {
        setAction(action, animation);
    }

    /** The same as {@link #setAction(Action, int)}. */
    public void c(Action action, int animation) {
        setAction(action, animation);
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public int getColor() {
        return paint.getColor();
    }

    private float[] oriented(Action source) {
        float[] lines = source.getLines().clone();
        if (source.isMirroredInRtl()) {
            for (int i = 0; i < lines.length; i += 2) {
                lines[i] = 1f - lines[i];
            }
        }
        return lines;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (action == null) {
            return;
        }
        float[] to = oriented(action);
        for (int i = 0; i < to.length; i++) {
            drawnLines[i] = fromLines == null ? to[i] : fromLines[i] + (to[i] - fromLines[i]) * progress;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The icon is drawn in a centred square.
        float side = Math.min(width, height);
        left += (width - side) / 2f;
        top += (height - side) / 2f;
        for (int i = 0; i < drawnLines.length; i += 4) {
            canvas.drawLine(left + drawnLines[i] * side, top + drawnLines[i + 1] * side,
                    left + drawnLines[i + 2] * side, top + drawnLines[i + 3] * side, paint);
        }
    }
}
