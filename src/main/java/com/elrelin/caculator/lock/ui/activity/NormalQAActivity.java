/*
 * Shows a fixed list of question-and-answer texts loaded from a string-array resource into a
 * simple list adapter. The back button shows an interstitial ad and finishes the activity only
 * once that ad is closed.
 */
package com.elrelin.caculator.lock.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import ads.preload.AdCloseListener;
import ads.preload.InterstitialAdManager;
import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class NormalQAActivity extends BaseActivity {
    public LayoutInflater inflater;
    /**
     * Filled once in onCreate from the normal_qa string array; the adapter reads its size and
     * entries directly.
     */
    public final List<String> qaList = new ArrayList<String>();
    public final BaseAdapter qaAdapter = new BaseAdapter() {
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView holder;

            if (convertView == null) {
                // inflater is assigned in onCreate before the adapter is attached, so it is set
                // before getView can run.
                convertView = inflater.inflate(R.layout.item_normalqa, null);

                holder = (TextView) convertView.findViewById(R.id.qa_detailstring);
                // The TextView is kept as the row's tag so a recycled row reuses it without
                // another findViewById.
                convertView.setTag(holder);
            } else {
                holder = (TextView) convertView.getTag();
            }

            // If the inflated layout has no view with that id, holder is null and the row is
            // returned without text.
            if (holder != null) {
                holder.setText(qaList.get(position));
            }
            return convertView;
        }

        public long getItemId(int position) {
            return position;
        }

        public Object getItem(int position) {
            return qaList.get(position);
        }

        public int getCount() {
            return qaList.size();
        }
    };

    @Override
    public void onForegroundClassChanged(String activitypath) {
        if (this.getClass().getName().equals(activitypath)) {
            isTopActivity = true;
        }
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // Finishing waits for the ad's close callback, so the screen stays open while the
                // ad is shown.
                InterstitialAdManager.getInstance().showInterstitialAd(this, new AdCloseListener() {
                    @Override
                    public void onAdClosed() {
                        NormalQAActivity.this.finish();
                    }
                });
                break;
        }

        // Runs for every click, including the back button, right after the ad request is made.
        super.onClickEvent(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_normalqa);

        inflater = LayoutInflater.from(this);
        // Rows appear in the same order as the entries of the string array.
        qaList.addAll(java.util.Arrays.asList(getResources().getStringArray(R.array.normal_qa)));

        ListView qaListView = (ListView) findViewById(R.id.qalistview);
        qaListView.setAdapter(qaAdapter);

    }
}
