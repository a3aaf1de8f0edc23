package com.elrelin.caculator.lock.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3 x 3 grid of points on which the user draws an unlock pattern. Touching a point starts the
 * pattern, moving over further points adds them (a point skipped over in a straight line is added
 * too), and lifting the finger completes it; the {@link PatternCallback} hears each step. A
 * pattern never visits a point twice.
 *
 * After completion the lock screens call {@link #setDisplayMode} to show the result
 * (Correct or Wrong) and {@link #clearPattern} to start over. Themes can replace the plain dots
 * with images (default, drawn-over and wrong) and set the line colour and the point size.
 */
public class LockPatternView extends View {

    /** How the current pattern is drawn. */
    public enum DisplayMode {
        /** The pattern was accepted. */
        Correct,
        /** The pattern is replayed point by point. */
        Animate,
        /** The pattern was refused: drawn in red. */
        Wrong
    }

    /** One point of the grid. The 9 instances are shared, so cells compare by identity. */
    public static final class Cell {
        private static final Cell[][] CELLS = new Cell[3][3];

        static {
            for (int row = 0; row < 3; row++) {
                for (int column = 0; column < 3; column++) {
                    CELLS[row][column] = new Cell(row, column);
                }
            }
        }

        public final int row;
        public final int column;

        private Cell(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public static Cell of(int row, int column) {
            if (row < 0 || row > 2 || column < 0 || column > 2) {
                throw new IllegalArgumentException("row and column must be in 0..2");
            }
            return CELLS[row][column];
        }

        public int getRow() {
            return row;
        }

        public int getColumn() {
            return column;
        }

        /** Position of the cell, 0..8, row by row. */
        public int getIndex() {
            return row * 3 + column;
        }

        @Override
        public String toString() {
            return "(row=" + row + ",clmn=" + column + ")";
        }
    }

    private static final int WRONG_COLOR = 0xFFFF3B30;
    private static final long ANIMATE_STEP_MS = 700L;

    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Path linePath = new Path();
    private final RectF bitmapRect = new RectF();

    private final ArrayList<Cell> pattern = new ArrayList<>(9);
    private final boolean[][] drawn = new boolean[3][3];

    private PatternCallback listener;
    private DisplayMode displayMode = DisplayMode.Correct;
    private boolean inProgress;
    private boolean inStealthMode;
    private boolean tactileFeedbackEnabled = true;
    private float touchX = -1f;
    private float touchY = -1f;
    private long animatingStart;

    private int color = Color.WHITE;
    /** Diameter of a point in px. */
    private float pointSize;
    private Bitmap bitmapDefault;
    private Bitmap bitmapGreen;
    private Bitmap bitmapRed;

    public LockPatternView(Context context) {
        this(context, null);
    }

    public LockPatternView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        pointSize = 16f * density;
        dotPaint.setStyle(Paint.Style.FILL);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(2f * density);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(4f * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        setClickable(true);
    }

    public void setOnPatternListener(PatternCallback listener) {
        this.listener = listener;
    }

    public void setTactileFeedbackEnabled(boolean enabled) {
        this.tactileFeedbackEnabled = enabled;
    }

    public boolean isTactileFeedbackEnabled() {
        return tactileFeedbackEnabled;
    }

    /** In stealth mode the drawn path is not shown. */
    public void setInStealthMode(boolean inStealthMode) {
        this.inStealthMode = inStealthMode;
        invalidate();
    }

    /** Colour of the points and of the line of a pattern that is not wrong. */
    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    /** Point diameter in dp; 0 or less keeps the current size. */
    public void setSize(float sizeDp) {
        if (sizeDp > 0) {
            pointSize = sizeDp * getResources().getDisplayMetrics().density;
            invalidate();
        }
    }

    /** Image drawn for a point that is not part of the pattern (a theme file path). */
    public void setBitmapDefault(String path) {
        bitmapDefault = decode(path);
        invalidate();
    }

    /** Image drawn for a point of the pattern while it is drawn or right. */
    public void setBitmapGreen(String path) {
        bitmapGreen = decode(path);
        invalidate();
    }

    /** Image drawn for a point of a wrong pattern. */
    public void setBitmapRed(String path) {
        bitmapRed = decode(path);
        invalidate();
    }

    private static Bitmap decode(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    public DisplayMode getDisplayMode() {
        return displayMode;
    }

    /** Shows the current pattern as right, wrong or replayed. */
    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;
        if (displayMode == DisplayMode.Animate) {
            if (pattern.isEmpty()) {
                throw new IllegalStateException("you must have a pattern to animate if you want to set the display mode to animate");
            }
            animatingStart = SystemClock.elapsedRealtime();
            clearDrawn();
            Cell first = pattern.get(0);
            touchX = centerX(first.column);
            touchY = centerY(first.row);
        }
        invalidate();
    }

    /** Shows the given pattern in the given mode. */
    public void setPattern(DisplayMode displayMode, List<Cell> cells) {
        pattern.clear();
        pattern.addAll(cells);
        clearDrawn();
        for (Cell cell : cells) {
            drawn[cell.row][cell.column] = true;
        }
        setDisplayMode(displayMode);
    }

    /** The pattern drawn so far, in order. */
    public ArrayList<Cell> getPattern() {
        return new ArrayList<>(pattern);
    }

    public void clearPattern() {
        pattern.clear();
        clearDrawn();
        displayMode = DisplayMode.Correct;
        inProgress = false;
        invalidate();
    }

    private void clearDrawn() {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                drawn[row][column] = false;
            }
        }
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 3f;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int column) {
        return getPaddingLeft() + column * cellWidth() + cellWidth() / 2f;
    }

    private float centerY(int row) {
        return getPaddingTop() + row * cellHeight() + cellHeight() / 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) (pointSize * 12);
        }
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            height = width;
        }
        // The grid stays square: the smaller side wins unless a side is fixed.
        int side = Math.min(width, height);
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            width = side;
        }
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            height = side;
        }
        setMeasuredDimension(width, height);
    }

    /** The cell under the point, or null when the point is not close enough to one. */
    private Cell hitCell(float x, float y) {
        float hitRadius = Math.min(cellWidth(), cellHeight()) * 0.35f;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                float dx = x - centerX(column);
                float dy = y - centerY(row);
                if (dx * dx + dy * dy <= hitRadius * hitRadius && !drawn[row][column]) {
                    return Cell.of(row, column);
                }
            }
        }
        return null;
    }

    private void addCell(Cell cell) {
        if (!pattern.isEmpty()) {
            // A point lying exactly between the last one and this one is passed over: add it.
            Cell last = pattern.get(pattern.size() - 1);
            int dRow = cell.row - last.row;
            int dColumn = cell.column - last.column;
            if ((Math.abs(dRow) == 2 || dRow == 0) && (Math.abs(dColumn) == 2 || dColumn == 0)) {
                int middleRow = last.row + dRow / 2;
                int middleColumn = last.column + dColumn / 2;
                if (!drawn[middleRow][middleColumn]) {
                    drawn[middleRow][middleColumn] = true;
                    pattern.add(Cell.of(middleRow, middleColumn));
                }
            }
        }
        drawn[cell.row][cell.column] = true;
        pattern.add(cell);
        if (tactileFeedbackEnabled) {
            performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY,
                    HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING);
        }
        if (listener != null) {
            listener.onPatternCellAdded(new ArrayList<>(pattern));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                clearPattern();
                Cell cell = hitCell(x, y);
                if (cell != null) {
                    inProgress = true;
                    displayMode = DisplayMode.Correct;
                    notifyStarted();
                    addCell(cell);
                }
                touchX = x;
                touchY = y;
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                for (int i = 0; i < event.getHistorySize() + 1; i++) {
                    float px = i < event.getHistorySize() ? event.getHistoricalX(i) : x;
                    float py = i < event.getHistorySize() ? event.getHistoricalY(i) : y;
                    Cell cell = hitCell(px, py);
                    if (cell != null) {
                        if (!inProgress) {
                            inProgress = true;
                            notifyStarted();
                        }
                        addCell(cell);
                    }
                }
                touchX = x;
                touchY = y;
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (!pattern.isEmpty()) {
                    inProgress = false;
                    ArrayList<Cell> result = new ArrayList<>(pattern);
                    if (listener != null) {
                        listener.onPatternComplete(result);
                        listener.onPatternCompleted(result);
                    }
                    invalidate();
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL: {
                if (inProgress) {
                    inProgress = false;
                    clearPattern();
                    if (listener != null) {
                        listener.onPatternCleared();
                        listener.onPatternCancelled();
                    }
                }
                return true;
            }
            default:
                return false;
        }
    }

    private void notifyStarted() {
        if (listener != null) {
            listener.onPatternStart();
            listener.onPatternStarted();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pattern.size();
        if (displayMode == DisplayMode.Animate) {
            // Replays the pattern one point per step, then starts over.
            int shown = (int) ((SystemClock.elapsedRealtime() - animatingStart) / ANIMATE_STEP_MS) % (count + 1);
            clearDrawn();
            for (int i = 0; i < shown; i++) {
                Cell cell = pattern.get(i);
                drawn[cell.row][cell.column] = true;
            }
            count = shown;
            postInvalidateDelayed(ANIMATE_STEP_MS / 4);
        }
        boolean wrong = displayMode == DisplayMode.Wrong;
        int activeColor = wrong ? WRONG_COLOR : color;

        if (!inStealthMode && count > 0) {
            linePaint.setColor(activeColor);
            linePaint.setAlpha(160);
            linePath.rewind();
            for (int i = 0; i < count; i++) {
                Cell cell = pattern.get(i);
                float cx = centerX(cell.column);
                float cy = centerY(cell.row);
                if (i == 0) {
                    linePath.moveTo(cx, cy);
                } else {
                    linePath.lineTo(cx, cy);
                }
            }
            if (inProgress && touchX >= 0) {
                linePath.lineTo(touchX, touchY);
            }
            canvas.drawPath(linePath, linePaint);
        }

        float radius = pointSize / 2f;
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 3; column++) {
                float cx = centerX(column);
                float cy = centerY(row);
                boolean on = drawn[row][column] && !inStealthMode;
                Bitmap bitmap = on ? (wrong ? bitmapRed : bitmapGreen) : bitmapDefault;
                if (bitmap != null) {
                    float half = radius * 2.5f;
                    bitmapRect.set(cx - half, cy - half, cx + half, cy + half);
                    canvas.drawBitmap(bitmap, null, bitmapRect, bitmapPaint);
                    continue;
                }
                dotPaint.setColor(on ? activeColor : color);
                canvas.drawCircle(cx, cy, on ? radius * 1.2f : radius * 0.7f, dotPaint);
                if (on) {
                    ringPaint.setColor(activeColor);
                    canvas.drawCircle(cx, cy, radius * 2.5f, ringPaint);
                }
            }
        }
    }
}
