package ui.history;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.lock.callback.GestureHandler;

/**
 * The touch listener of a view that acts on swipes: GestureHandler kind 6 reads a fling and calls
 * the direction's method. The view keeps its own touch handling.
 */
public abstract class GestureActionBase implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public GestureActionBase(Context context) {
        gestureDetector = new GestureDetector(context, new GestureHandler(6, this));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    public void onSwipeLeft() {
    }

    public void onSwipeRight() {
    }

    public void onSwipeUp() {
    }

    public void onSwipeDown() {
    }
}
