/*
 * Lists the stored private items, switching between the list and an empty-state view, with a
 * button that wipes all entries. The visibility of the list, empty view and clear button is chosen
 * once in onCreate from the store's item count and set again by the clear action.
 */
package com.elrelin.caculator.lock.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.service.PrivateItemStore;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.widget.actionview.ActionView;

import adapter.PrivateListAdapter;

public class LookMyPrivateActivity extends BaseActivity {
    //menu
    public ActionView clearButton;

    //lv
    public LookMyPrivateActivity activity;
    public ListView listView;
    public LinearLayout emptyView;
    public PrivateListAdapter adapter;

    /**
     * Built in onCreate from the application context; both the initial list and the clear action
     * read from it.
     */
    public PrivateItemStore itemStore;

    @Override
    public void onForegroundClassChanged(String activitypath) {
        if (this.getClass().getName().equals(activitypath)) {
            isTopActivity = true;
        }
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            // The menu button on this screen acts as back and just finishes the activity.
            case R.id.btn_menu:
                finish();
                break;
        }

        super.onClickEvent(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lookmyprivate);

        itemStore = new PrivateItemStore(getApplicationContext());
        activity = LookMyPrivateActivity.this;

        // menu
        clearButton = (ActionView) findViewById(R.id.btn_clear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                // After clearing, the adapter is reloaded from the store and the screen switches
                // to the empty state, hiding the clear button since nothing is left to clear.
                itemStore.clear();
                // adapter is assigned later in onCreate, but no click can arrive before onCreate
                // returns, so it is set by then.
                adapter.setItems(itemStore.getAll());
                emptyView.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                clearButton.setVisibility(View.INVISIBLE);
            }
        });

        //lv
        listView = (ListView) findViewById(R.id.myprivatelistview);

        emptyView = (LinearLayout) findViewById(R.id.myprivate_noshow);
        // An empty store shows the empty view and hides both the list and the clear button;
        // otherwise the list and clear button are shown.
        if (itemStore.getAll().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            listView.setVisibility(View.GONE);
            clearButton.setVisibility(View.INVISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
            listView.setVisibility(View.VISIBLE);
            clearButton.setVisibility(View.VISIBLE);
        }

        adapter = new PrivateListAdapter(itemStore.getAll(), getApplicationContext());
        listView.setAdapter(adapter);
    }
}
