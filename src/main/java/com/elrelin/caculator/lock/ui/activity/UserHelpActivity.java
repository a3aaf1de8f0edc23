/*
 * Shows a help screen, and on each resume swaps in a Chinese tips image when the language is
 * Chinese. Its forward path, btn_none, turns off the stored show-user-help setting and opens
 * ChooseAppsActivity with app_list_flag 3 and the lock_user label. It then finishes this screen so
 * Back does not return to it.
 */
package com.elrelin.caculator.lock.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.ui.BaseActivity;

import utils.LanguageUtils;
import util.AppSettings;

public class UserHelpActivity extends BaseActivity {

    /**
     * Only sets isTopActivity to true, when this class becomes the foreground class.
     */
    @Override
    public void onForegroundClassChanged(String topClassName) {
        if (this.getClass().getName().equals(topClassName)) {
            isTopActivity = true;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_help);
    }

    @Override
    public void onResume() {
        // The default image comes from the layout; only the Chinese case replaces it.
        if (LanguageUtils.isChinese()) {
            ImageView img = (ImageView) findViewById(R.id.iv_tips);
            img.setImageResource(R.drawable.guest_pic_cn);
        }

        super.onResume();
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_none:
                AppSettings.setShowUserHelp(false);
                Intent intent = new Intent(this, ChooseAppsActivity.class);
                intent.putExtra("app_list_flag", 3);
                intent.putExtra("model_name", getString(R.string.lock_user));
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
        super.onClickEvent(v);
    }


}
