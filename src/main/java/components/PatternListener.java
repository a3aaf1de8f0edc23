package components;

import app.lock.tasks.GesturePatternListener;

import com.elrelin.caculator.lock.service.GestureUnlockService;
import com.elrelin.caculator.lock.ui.widget.LockPatternView;
import com.elrelin.caculator.lock.ui.widget.PatternCallback;

import java.util.ArrayList;

/**
 * The pattern listener of the pattern lock screen. The checking is
 * app.lock.tasks.GesturePatternListener's.
 */
public final class PatternListener implements PatternCallback {
    public final GestureUnlockService service;
    private final GesturePatternListener listener;

    public PatternListener(GestureUnlockService service) {
        this.service = service;
        this.listener = new GesturePatternListener(service);
    }

    @Override
    public void onPatternStarted() {
        listener.onPatternStarted();
    }

    @Override
    public void onPatternCancelled() {
        listener.onPatternCancelled();
    }

    @Override
    public void onPatternCompleted(ArrayList<LockPatternView.Cell> pattern) {
        listener.onPatternCompleted(pattern);
    }
}
