package adapters;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.elrelin.caculator.lock.AppLockApplication;
import com.elrelin.caculator.lock.model.SettingItem;
import com.elrelin.calculator.lock.R;

import java.util.List;

import util.AppSettings;

/**
 * The advanced settings of the app lock. A row's tap flips its setting (or, for the leave time,
 * offers the times); the lock service is told of the settings it keeps in memory.
 * Ids: 21 intruder photo, 22 warning sound, 23 offer to lock new apps, 24 allow leaving a
 * locked app for a while, 25 how long.
 */
public class SettingAdapter extends BaseAdapter {
    public static final String KEY_ALLOW_LEAVE = "allowedLeaveAment_1";
    public static final String KEY_LEAVE_TIME = "allowdLeaveTime";
    /** Stored values of the leave time, and the lengths in ms the lock service reads from them. */
    static final String[] LEAVE_TIMES = {"10", "30", "1", "2", "5"};
    static final long[] LEAVE_MILLIS = {10_000L, 30_000L, 60_000L, 120_000L, 300_000L};
    static final int[] LEAVE_LABELS = {
            R.string.pwdsetting_advance_allowleavetime_detail_10second,
            R.string.pwdsetting_advance_allowleavetime_detail_30second,
            R.string.pwdsetting_advance_allowleavetime_detail_1minute,
            R.string.pwdsetting_advance_allowleavetime_detail_2minute,
            R.string.pwdsetting_advance_allowleavetime_detail_5minute};

    private final Context context;
    private final List<SettingItem> items;
    private final LayoutInflater inflater;

    public SettingAdapter(Context context, List<SettingItem> items) {
        this.context = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public SettingItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).getId();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_setting, parent, false);
        }
        SettingItem item = getItem(position);
        ImageView icon = view.findViewById(R.id.iv_setting_icon);
        TextView title = view.findViewById(R.id.tv_setting_title);
        TextView detail = view.findViewById(R.id.tv_setting_detail);
        CheckBox check = view.findViewById(R.id.cb_setting);
        if (item.getIconRes() == -1) {
            icon.setVisibility(View.INVISIBLE);
        } else {
            icon.setVisibility(View.VISIBLE);
            icon.setImageResource(item.getIconRes());
        }
        title.setText(item.getTitleRes());
        if (item.getType() == SettingItem.TYPE_CHOICE) {
            check.setVisibility(View.GONE);
            detail.setText(LEAVE_LABELS[leaveTimeIndex()]);
        } else {
            boolean on = isOn(item.getId());
            check.setVisibility(View.VISIBLE);
            check.setChecked(on);
            detail.setText(on ? item.getDetailOnRes() : item.getDetailOffRes());
        }
        view.setOnClickListener(v -> onItemClick(item));
        check.setOnClickListener(v -> onItemClick(item));
        return view;
    }

    private void onItemClick(SettingItem item) {
        if (item.getType() == SettingItem.TYPE_CHOICE) {
            String[] labels = new String[LEAVE_LABELS.length];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = context.getString(LEAVE_LABELS[i]);
            }
            new AlertDialog.Builder(context)
                    .setTitle(item.getTitleRes())
                    .setSingleChoiceItems(labels, leaveTimeIndex(), (dialog, which) -> {
                        prefs().edit().putString(KEY_LEAVE_TIME, LEAVE_TIMES[which]).apply();
                        context.sendBroadcast(new Intent("LOCK_SERVICE_LEAVERTIME")
                                .setPackage(context.getPackageName())
                                .putExtra("LOCK_SERVICE_LEAVERTIME", LEAVE_MILLIS[which]));
                        dialog.dismiss();
                        notifyDataSetChanged();
                    })
                    .show();
            return;
        }
        boolean on = !isOn(item.getId());
        switch (item.getId()) {
            case 21:
                prefs().edit().putBoolean(AppLockApplication.KEY_INTRUDER_CAPTURE, on).apply();
                break;
            case 22:
                prefs().edit().putBoolean(AppLockApplication.KEY_WARNING_SOUND, on).apply();
                break;
            case 23:
                AppSettings.setTipLockEnabled(on);
                break;
            case 24:
                prefs().edit().putBoolean(KEY_ALLOW_LEAVE, on).apply();
                context.sendBroadcast(new Intent("LOCK_SERVICE_LEAVEAMENT")
                        .setPackage(context.getPackageName())
                        .putExtra("LOCK_SERVICE_LEAVEAMENT", on));
                break;
            default:
                break;
        }
        notifyDataSetChanged();
    }

    private boolean isOn(int id) {
        switch (id) {
            case 21:
                return AppLockApplication.isIntruderCaptureEnabled();
            case 22:
                return AppLockApplication.isWarningSoundEnabled();
            case 23:
                return AppSettings.isTipLockEnabled();
            case 24:
                return prefs().getBoolean(KEY_ALLOW_LEAVE, false);
            default:
                return false;
        }
    }

    /** The stored leave time's place in the list; 30 seconds when none is stored. */
    private int leaveTimeIndex() {
        String stored = prefs().getString(KEY_LEAVE_TIME, "30");
        for (int i = 0; i < LEAVE_TIMES.length; i++) {
            if (LEAVE_TIMES[i].equals(stored)) {
                return i;
            }
        }
        return 1;
    }

    private static SharedPreferences prefs() {
        return AppLockApplication.preferences;
    }
}
