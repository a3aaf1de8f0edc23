package com.elrelin.caculator.lock.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TimePicker;

import com.elrelin.caculator.lock.data.TimeManagerInfo;
import com.elrelin.caculator.lock.service.TimeLockManager;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.calculator.lock.R;

import java.util.Calendar;

/**
 * Makes a time lock, or edits the one "lock_time_id" names: its name and the time of day it
 * starts and ends. A new lock is saved switched on; its apps are picked from the list.
 */
public class TimeLockEditActivity extends BaseActivity {
    public TimeLockManager timeLockManager;
    public TimeManagerInfo timeInfo;
    public EditText editName;
    public TimePicker startPicker;
    public TimePicker endPicker;

    @Override
    public void onForegroundClassChanged(String className) {
        if (getClass().getName().equals(className)) {
            isTopActivity = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_timelock_edit);
        timeLockManager = new TimeLockManager(this);
        editName = findViewById(R.id.et_lockname);
        startPicker = findViewById(R.id.tp_start);
        endPicker = findViewById(R.id.tp_end);
        startPicker.setIs24HourView(true);
        endPicker.setIs24HourView(true);

        long id = getIntent().getLongExtra("lock_time_id", -1L);
        timeInfo = id == -1L ? null : timeLockManager.getTimeLockById(id);
        if (timeInfo != null) {
            editName.setText(timeInfo.getTimeName());
            show(startPicker, timeInfo.getStartTime());
            show(endPicker, timeInfo.getEndTime());
        }
    }

    private static void show(TimePicker picker, long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        picker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        picker.setMinute(calendar.get(Calendar.MINUTE));
    }

    /** The picked time of day, as a time in ms today. */
    private static long timeOf(TimePicker picker) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, picker.getHour());
        calendar.set(Calendar.MINUTE, picker.getMinute());
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public void save() {
        String name = editName.getText() == null ? "" : editName.getText().toString();
        if (timeInfo == null) {
            timeLockManager.insertTimeLock(new TimeManagerInfo(true, name, true, "", timeOf(startPicker), timeOf(endPicker)));
        } else {
            timeInfo.setTimeName(name);
            timeInfo.setStartTime(timeOf(startPicker));
            timeInfo.setEndTime(timeOf(endPicker));
            timeLockManager.updateTimeLock(timeInfo);
        }
    }

    @Override
    public void onClickEvent(View v) {
        int id = v.getId();
        if (id == R.id.btn_done) {
            save();
            finish();
        } else if (id == R.id.btn_back) {
            finish();
        }
        super.onClickEvent(v);
    }
}
