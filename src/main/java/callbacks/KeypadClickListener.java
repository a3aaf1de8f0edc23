package callbacks;

import android.view.View;

import com.elrelin.caculator.lock.service.NumberUnlockService;

/**
 * A key of the number lock screen. The key handling is app.lock.tasks.KeypadClickListener's (same
 * key numbers).
 */
public final class KeypadClickListener implements View.OnClickListener {
    public final NumberUnlockService service;
    public final int key;
    private final app.lock.tasks.KeypadClickListener keypad;

    public KeypadClickListener(NumberUnlockService service, int key) {
        this.service = service;
        this.key = key;
        this.keypad = new app.lock.tasks.KeypadClickListener(service, key);
    }

    @Override
    public void onClick(View view) {
        keypad.onClick(view);
    }
}
