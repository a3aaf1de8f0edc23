package app.lock.callback;

import android.view.View;

import com.elrelin.caculator.lock.ui.activity.UnLockSettingActivity;

/**
 * Lớp lắng nghe sự kiện click được dùng trong {@link UnLockSettingActivity}.
 * <p>{@code kind} 0 tắt chế độ nếu đang bật, loại khác bật chế độ nếu đang tắt;
 * nếu không đổi chế độ thì gọi {@link UnLockSettingActivity#confirmMode()}.</p>
 */
public final class UnLockSettingClickListener implements View.OnClickListener {

    public final UnLockSettingActivity activity;
    /**
     * 0 is the button that turns the mode off; any other value is the button that turns it on.
     */
    public final int kind;

    public UnLockSettingClickListener(UnLockSettingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Clicking the button that matches the current state never toggles; it calls confirmMode
        // instead.
        switch (kind) {
            case 0:
                if (activity.enabledMode) {
                    activity.switchMode(false);
                } else {
                    activity.confirmMode();
                }
                break;
            default:
                if (!activity.enabledMode) {
                    activity.switchMode(true);
                } else {
                    activity.confirmMode();
                }
                break;
        }
    }
}
