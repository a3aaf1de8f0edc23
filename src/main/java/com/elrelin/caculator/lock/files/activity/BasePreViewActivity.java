/*
 * Base for screens that pick items to hide into a group. onCreate calls setLayout, initAdapter and
 * initViews in that order, so subclass adapters are built before titleText and hideButton are
 * looked up. onStart reads the target group from the beyondGroupId extra, defaulting to -1, and
 * dims the hide button. onClick calls onHideClick only when that button's alpha is exactly 1.0f.
 */
package com.elrelin.caculator.lock.files.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.ui.BaseActivity;

import adapters.BasePreViewAdapter;

public abstract class BasePreViewActivity extends BaseActivity implements BasePreViewAdapter.SelectListener {

    public long groupId;

    public TextView titleText;
    public View hideButton;

    public void initViews() {
        hideButton = findViewById(R.id.preview_btn_hide);
        titleText = (TextView) findViewById(R.id.file_hide_txt_title);
    }

    @Override
    public void setActionsEnabled(boolean bEnable) {
        if (bEnable) {
            hideButton.setAlpha(1.0f);
        } else {
            hideButton.setAlpha(0.3f);
        }
    }

    public abstract void onHideClick();

    /**
     * Finishes and reports the press as used. Subclasses may navigate instead.
     */
    public boolean handleBack() {
        finish();
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                handleBack();
                break;
            case R.id.preview_btn_hide:
                if (hideButton.getAlpha() == 1.0f) {
                    onHideClick();
                }
                break;
            default:
                break;
        }
        // The superclass onClick runs after this class's own handling, for every view.
        super.onClick(v);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLayout();
        initAdapter();
        initViews();
    }

    public abstract void initAdapter();

    public abstract void setLayout();

    @Override
    public void onStart() {
        super.onStart();

        groupId = getIntent().getIntExtra("beyondGroupId", -1);
        setActionsEnabled(false);
    }

    public void setTitleText(int stringId) {
        titleText.setText(stringId);
    }
}
