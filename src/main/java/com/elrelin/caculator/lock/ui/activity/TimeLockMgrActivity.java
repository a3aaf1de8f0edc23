/*
 * Lists the saved time locks and lets the user switch, edit, delete or pick apps for each one.
 * onResume reloads every lock from TimeLockManager into a TimeLockAdapter. The adapter binds each
 * row's start–end time, its app count from AppLockHistory, and an on/off switch. A long press
 * opens a per-row edit/delete menu. The adapter tracks the one open menu in pendingView and uses
 * suppressClick to swallow the click that follows the long press. Any touch on the list closes the
 * open menu.
 */
package com.elrelin.caculator.lock.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.data.TimeManagerInfo;
import com.elrelin.caculator.lock.service.AppLockHistory;
import com.elrelin.caculator.lock.service.TimeLockManager;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.widget.SwitchButton;

import utils.TimeFormatUtils;
import utils.LanguageUtils;

import java.util.List;

public class TimeLockMgrActivity extends BaseActivity {

	private TimeLockMgrActivity activity;
	private TimeLockManager timeLockManager;
	private AppLockHistory appLockManager;
	private TimeLockAdapter adapter;

	private ListView listView;
	private View emptyView;

	/**
	 * One listener is shared by every row's switch, and the row's TimeManagerInfo travels in the
	 * button tag set in bindItem. It flips the stored on flag rather than reading isChecked, saves
	 * it through TimeLockManager, and redraws the list, which rebinds every row from the updated
	 * data.
	 */
	private CompoundButton.OnCheckedChangeListener checkedChangeListener = new CompoundButton.OnCheckedChangeListener() {

		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			SwitchButton button = (SwitchButton) buttonView;
			if (button == null) {
				return;
			}
			TimeManagerInfo tmInfo = (TimeManagerInfo) button.getTag();
			if (tmInfo == null) {
				return;
			}
			if (tmInfo.getTimeIsOn()) {
				tmInfo.setTimeIsOn(false);
			} else {
				tmInfo.setTimeIsOn(true);
			}
			timeLockManager.updateTimeLock(tmInfo);
			adapter.notifyDataSetChanged();
		}

	};

	/**
	 * Only ever sets isTopActivity to true, and only when the reported foreground class name
	 * matches this activity's class name.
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
		setContentView(R.layout.activity_timelock_mgr);
		activity = this;
		listView = (ListView) findViewById(R.id.listview);
		emptyView = findViewById(R.id.layout_none);
	}

	@Override
	public void onResume() {

		if (LanguageUtils.isChinese()) {
			ImageView img = (ImageView) findViewById(R.id.iv_tips);
			img.setImageResource(R.drawable.time_pic_cn);
		}

		// Managers, list and adapter are rebuilt on every resume, so locks added or changed in
		// TimeLockEditActivity appear when the user comes back.
		timeLockManager = new TimeLockManager(activity);
		appLockManager = new AppLockHistory(activity);
		List<TimeManagerInfo> list = timeLockManager.getAllTimeLocks();
		adapter = new TimeLockAdapter(activity, list);
		listView.setAdapter(adapter);

		// Any touch on the list closes an open row menu. Returning false leaves the touch to the
		// list, so scrolling and item clicks still work.
		listView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			@SuppressLint("ClickableViewAccessibility")
			public boolean onTouch(View v, MotionEvent event) {
				adapter.hideItemMenu();
				return false;
			}
		});
		// The empty view is shown here and after the last delete. Hiding uses INVISIBLE, so the
		// empty view keeps its space in the layout.
		if (adapter.getCount() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.INVISIBLE);
		}

		super.onResume();
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.btn_back:
			finish();
			break;
		// Both the empty-state button and the add button open the editor without a lock id, unlike
		// the row edit button, which passes lock_time_id.
		case R.id.btn_none:
			openTimeLockEditor();
			break;
		case R.id.btn_add_timelock:
			openTimeLockEditor();
			break;
		default:
			break;
		}

		super.onClickEvent(v);
	}

	private void openTimeLockEditor() {
		Intent intent = new Intent(activity, TimeLockEditActivity.class);
		startActivity(intent);
	}

	private class TimeLockAdapter extends BaseAdapter {

		public static final float ALPHA_DISABLED = 0.6f;
		public static final float ALPHA_ENABLED = 1.0f;
		private LayoutInflater inflater;
		private List<TimeManagerInfo> items;
		/**
		 * Holds the row menu that is currently open, at most one at a time. hideItemMenu clears it
		 * and the long-press handler replaces it.
		 */
		private View pendingView;

		/**
		 * Set by a long press so that the click delivered on release is swallowed by
		 * ItemClickListener.onClick instead of acting on the row.
		 */
		private boolean suppressClick = false;

		public TimeLockAdapter(Context context, List<TimeManagerInfo> items) {
			inflater = LayoutInflater.from(context);
			this.items = items;
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public TimeManagerInfo getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Ids are just positions, so they shift when a lock above is deleted.
			return position;
		}

		public void hideItemMenu() {
			if (pendingView != null) {
				pendingView.setVisibility(View.INVISIBLE);
				pendingView = null;
			}
		}

		private void bindItem(final ViewHolder holder,
                              TimeManagerInfo timeInfo) {
			// A fresh listener per bind carries this row's TimeManagerInfo, so a recycled view
			// never acts on the lock it showed before.
			ItemClickListener itemListener = new ItemClickListener(timeInfo);
			holder.checkButton.setOnClickListener(itemListener);
			holder.editButton.setOnClickListener(itemListener);
			holder.deleteButton.setOnClickListener(itemListener);
			holder.itemLayout.setOnClickListener(itemListener);

			holder.itemLayout.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					hideItemMenu();
					holder.editLayout.setVisibility(View.VISIBLE);
					pendingView = holder.editLayout;
					suppressClick = true;
					// Returning false lets the platform still deliver the click after release,
					// which suppressClick then swallows.
					return false;
				}
			});

			String startTime = TimeFormatUtils.formatTime(timeInfo.getStartTime());
			String endTime = TimeFormatUtils.formatTime(timeInfo.getEndTime());

			holder.startText.setText(startTime);
			holder.endText.setText(" - " + endTime);

			// The subtitle shows how many apps are attached to this lock; for example, a count of
			// 3 is substituted into the mgr_apps format string.
			int count = appLockManager.getTimeLockApps(timeInfo).size();
			String txt_mgr_apps = String.format(getResources().getString(
					R.string.mgr_apps), count);
			holder.nameText.setText(txt_mgr_apps);

			TextPaint tp = holder.seeText.getPaint();
			tp.setFlags(Paint.UNDERLINE_TEXT_FLAG);

			// The listener is detached before setChecked so that setting the state while binding
			// cannot fire it and flip and save the lock. It is reattached only after the tag holds
			// this row's lock.
			holder.switchButton.setOnCheckedChangeListener(null);
			if (timeInfo.getTimeIsOn()) {
				holder.switchButton.setChecked(false);
				// A lock whose on flag is set draws its row fully opaque (1.0); one that is off is
				// drawn at 0.6.
				holder.showLayout.setAlpha(ALPHA_ENABLED);
			} else {
				holder.switchButton.setChecked(true);
				holder.showLayout.setAlpha(ALPHA_DISABLED);
			}
			holder.switchButton.setTag(timeInfo);
			holder.switchButton.setOnCheckedChangeListener(checkedChangeListener);

			// Every rebind closes the menu, since the recycled view may come from a row whose menu
			// was open.
			holder.editLayout.setVisibility(View.INVISIBLE);
		}

		private ViewHolder createViewHolder(View view) {
			ViewHolder holder = new ViewHolder();
			holder.checkButton = view.findViewById(R.id.btn_check);
			holder.switchButton = (SwitchButton) view
					.findViewById(R.id.iv_check);
			holder.startText = (TextView) view.findViewById(R.id.tv_start);
			holder.endText = (TextView) view.findViewById(R.id.tv_end);
			holder.nameText = (TextView) view.findViewById(R.id.tv_name);

			holder.editLayout = view.findViewById(R.id.layout_ed);
			holder.editButton = view.findViewById(R.id.btn_edit);
			holder.deleteButton = view.findViewById(R.id.btn_del);
			holder.itemLayout = view.findViewById(R.id.layout_item);
			holder.showLayout = view.findViewById(R.id.layout_show);
			holder.seeText = (TextView) view.findViewById(R.id.tv_see);
			return holder;
		}

		@Override
		@SuppressLint("InflateParams")
		public View getView(int position, View view, ViewGroup parent) {
			if (view == null) {

				// Views are inflated only when no recycled view is passed in. The holder is stored
				// in the view tag and reused on later binds.
				view = inflater.inflate(R.layout.item_timelock, null);
				view.setTag(createViewHolder(view));
			}

			ViewHolder holder = (ViewHolder) view.getTag();
			TimeManagerInfo item = getItem(position);
			bindItem(holder, item);

			return view;
		}

		private class ViewHolder {
			View checkButton;
			SwitchButton switchButton;
			TextView startText;
			TextView endText;
			TextView nameText;
			TextView seeText;
			View editLayout;
			View editButton;
			View deleteButton;
			View itemLayout;
			View showLayout;
		}

		private class ItemClickListener implements View.OnClickListener {

			private TimeManagerInfo timeInfo;

			public ItemClickListener(TimeManagerInfo timeInfo) {
				this.timeInfo = timeInfo;
			}

			/**
			 * Flips the stored flag the same way the switch listener does, and persists it before
			 * redrawing.
			 */
			private void toggleTimeSwitch() {
				if (timeInfo.getTimeIsOn()) {
					timeInfo.setTimeIsOn(false);
				} else {
					timeInfo.setTimeIsOn(true);
				}
				timeLockManager.updateTimeLock(timeInfo);
				notifyDataSetChanged();
			}

			private void deleteTimeLock() {
				// The lock row and its app assignments are removed from storage before the
				// in-memory list, so the redraw drops the row.
				timeLockManager.deleteTimeLockById(timeInfo.getId());
				appLockManager.deleteTimeLockApps(timeInfo);
				items.remove(timeInfo);
				notifyDataSetChanged();
				// Once the list is empty the empty view is shown again. It is not hidden again
				// until the next onResume.
				if (items.isEmpty()) {
					emptyView.setVisibility(View.VISIBLE);
				}
			}

			private void editTimeLock() {
				Intent intent = new Intent(activity,
						TimeLockEditActivity.class);
				// Carries this lock's id under lock_time_id; the add buttons start the same
				// activity with no extra.
				intent.putExtra("lock_time_id", timeInfo.getId());
				startActivity(intent);
			}

			private void chooseLockApps() {
				// The model_name label is the formatted start and end time joined by a hyphen. It
				// goes to ChooseAppsActivity together with app_list_flag 1 and the lock id as
				// ext_time_id.
				String itemName = TimeFormatUtils.formatTime(timeInfo.getStartTime())
						+ "-"
						+ TimeFormatUtils.formatTime(timeInfo.getEndTime());
				Intent intent = new Intent(activity, ChooseAppsActivity.class);
				intent.putExtra("app_list_flag", 1);
				intent.putExtra("ext_time_id", timeInfo.getId());
				intent.putExtra("model_name", itemName);
				startActivity(intent);
			}

			@Override
			public void onClick(View v) {
				// the click that follows a long press only opens the item menu
				if (suppressClick) {
					suppressClick = false;
					return;
				}
				// A normal click closes any open menu first, then dispatches on the clicked view's
				// id. The same listener serves the check button, edit, delete and the row itself.
				hideItemMenu();
				int id = v.getId();
				switch (id) {
				case R.id.btn_check:
					toggleTimeSwitch();
					break;
				case R.id.btn_edit:
					editTimeLock();
					break;
				case R.id.btn_del:
					deleteTimeLock();
					break;
				case R.id.layout_item:
					chooseLockApps();
					break;
				default:
					break;
				}
			}

		}

	}

}
