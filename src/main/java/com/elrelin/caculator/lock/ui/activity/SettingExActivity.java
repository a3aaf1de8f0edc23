/*
 * Shows an advanced password-settings screen as a list of five setting rows fed to a
 * SettingAdapter. onCreate must set the layout first, then store the activity reference, then
 * build the items, and only then wire the list. This is because initViews looks up views from that
 * layout and hands both the activity and the item list to the adapter. A back click waits for an
 * interstitial ad to close before finishing.
 */
package com.elrelin.caculator.lock.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import ads.preload.AdCloseListener;
import ads.preload.InterstitialAdManager;
import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.model.SettingItem;
import com.elrelin.caculator.lock.ui.BaseActivity;

import adapters.SettingAdapter;

import java.util.ArrayList;
import java.util.List;

public class SettingExActivity extends BaseActivity {

    public SettingExActivity activity;
    public ListView listView;
    public List<SettingItem> settingItems;
    public SettingAdapter adapter;

    @Override
    public void onForegroundClassChanged(String classname) {
        // Only sets isTopActivity to true when this class comes to the foreground; nothing here
        // resets it.
        if (getClass().getName().equals(classname))
            isTopActivity = true;
    }

    public final void initSettingItems() {
        settingItems=new ArrayList<SettingItem>();
        settingItems.add(new SettingItem(21,R.drawable.setting_item_21,R.string.pwdsetting_advance_aoturecordpic__title,
                R.string.pwdsetting_advance_aoturecordpic__detail,R.string.pwdsetting_advance_noaoturecordpic__detail, 0));
        settingItems.add(new SettingItem(22,R.drawable.setting_item_22,R.string.pwdsetting_advance_playwarringsound__title,
                R.string.pwdsetting_advance_playwarringsound__detail,R.string.pwdsetting_advance_noplaywarringsound__detail, 0));
        settingItems.add(new SettingItem(23,R.drawable.setting_item_23,R.string.pwdsetting_advance_tipsnewapp_title,
                R.string.pwdsetting_advance_tipsnewapp_detail,R.string.pwdsetting_advance_notipsnewapp_detail, 0));
        settingItems.add(new SettingItem(24,R.drawable.setting_item_24,R.string.pwdsetting_advance_allowleave_title,
                R.string.pwdsetting_advance_allowleave_detail,R.string.pwdsetting_advance_noallowleave_detail, 0));
        // This row passes -1 in place of a drawable id, the same string for both detail texts, and
        // 2 as its last argument where the other rows pass 0.
        settingItems.add(new SettingItem(25,-1,R.string.pwdsetting_advance_allowleavetime_title,
                R.string.pwdsetting_advance_allowleavetime_detail_30second,R.string.pwdsetting_advance_allowleavetime_detail_30second, 2));
    }

    public final void initViews() {
        // INVISIBLE hides the settings button but keeps its space in the layout, unlike GONE.
        findViewById(R.id.btn_setting).setVisibility(View.INVISIBLE);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(R.string.pwdsetting_advance_title);
        listView = (ListView) findViewById(R.id.appsettinglistview);
        adapter = new SettingAdapter(activity, settingItems);
        listView.setAdapter(adapter);
    }

    @Override
    public void onClickEvent(View v) {
        if (v.getId() == R.id.btn_back) {
            // finish runs only from the ad-closed callback, so the screen stays open until the
            // listener fires.
            InterstitialAdManager.getInstance().showInterstitialAd(this, new AdCloseListener() {
                @Override
                public void onAdClosed() {
                    finish();
                }
            });
        }
        // Runs for every click, including back, after any ad request is made.
        super.onClickEvent(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_appsetting);
        activity = this;
        initSettingItems();
        initViews();
        // super.onCreate is called only after the screen is fully built.
        super.onCreate(savedInstanceState);
    }
}
