package com.elrelin.caculator.lock.ui.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView whose glyphs get an outline, used for the keypad digits of the number lock screen
 * so that themes can draw outlined numbers. The outline is drawn first and the fill on top.
 */
public class StrokeTextView extends AppCompatTextView {
    private int outlineColor = Color.TRANSPARENT;
    /** Outline width in px; 0 draws no outline. */
    private float outlineWidth;
    private boolean drawingOutline;

    public StrokeTextView(Context context) {
        this(context, null);
    }

    public StrokeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public StrokeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOutlineColor(int color) {
        this.outlineColor = color;
        invalidate();
    }

    public int getOutlineColor() {
        return outlineColor;
    }

    public void setOutlineWidth(float widthPx) {
        this.outlineWidth = widthPx;
        invalidate();
    }

    public float getOutlineWidth() {
        return outlineWidth;
    }

    /** Colour of the glyphs themselves. */
    public void setColor(int color) {
        setTextColor(color);
    }

    @Override
    public void invalidate() {
        // setTextColor during onDraw would request another frame; skip those requests.
        if (!drawingOutline) {
            super.invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (outlineWidth > 0 && Color.alpha(outlineColor) != 0) {
            drawingOutline = true;
            ColorStateList fillColors = getTextColors();
            Paint paint = getPaint();
            Paint.Style style = paint.getStyle();
            float width = paint.getStrokeWidth();
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(outlineWidth);
            setTextColor(outlineColor);
            super.onDraw(canvas);
            paint.setStyle(style);
            paint.setStrokeWidth(width);
            setTextColor(fillColors);
            drawingOutline = false;
        }
        super.onDraw(canvas);
    }
}
