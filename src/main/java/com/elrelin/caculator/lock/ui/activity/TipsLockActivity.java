package com.elrelin.caculator.lock.ui.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elrelin.caculator.lock.service.AppLockDatabase;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.calculator.lock.R;

/** Offers to lock an app just installed ("packagename"). */
public class TipsLockActivity extends BaseActivity {
    public String packageName;

    @Override
    public void onForegroundClassChanged(String className) {
        if (getClass().getName().equals(className)) {
            isTopActivity = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tips_lock);
        packageName = getIntent().getStringExtra("packagename");
        CharSequence label = packageName;
        try {
            PackageManager packageManager = getPackageManager();
            label = packageManager.getApplicationLabel(packageManager.getApplicationInfo(packageName, 0));
        } catch (PackageManager.NameNotFoundException | NullPointerException ignored) {
        }
        ((TextView) findViewById(R.id.tv_tips_app)).setText(getString(R.string.tips_lock_new_app, label));
    }

    @Override
    public void onClickEvent(View v) {
        int id = v.getId();
        if (id == R.id.btn_lock) {
            new AppLockDatabase(this).lockPackage(packageName);
            finish();
        } else if (id == R.id.btn_cancel) {
            finish();
        }
        super.onClickEvent(v);
    }
}
