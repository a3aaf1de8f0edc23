package adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.viewpager.widget.PagerAdapter;

import com.elrelin.caculator.lock.data.CommLockInfo;
import com.elrelin.caculator.lock.service.AppListLoader;
import com.elrelin.caculator.lock.service.AppLockDatabase;
import com.elrelin.caculator.lock.ui.activity.HideAudioActivity;
import com.elrelin.caculator.lock.ui.activity.HideFileActivity;
import com.elrelin.caculator.lock.ui.activity.LockMainActivity;
import com.elrelin.caculator.lock.ui.activity.photo.album.PhotoAlbumActivity;
import com.elrelin.caculator.lock.ui.activity.video.album.VideoAlbumActivity;
import com.elrelin.calculator.lock.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The two pages of the lock's main screen: 0 the apps, each marked locked or not (a tap flips
 * it); 1 the private box, whose entries open the vault's photos, videos, audio and files.
 */
public class MainPagerAdapter extends PagerAdapter {
    private static final int[] BOX_TITLES = {R.string.box_photos, R.string.box_videos, R.string.box_audio, R.string.box_files};
    private static final Class<?>[] BOX_SCREENS = {PhotoAlbumActivity.class, VideoAlbumActivity.class,
            HideAudioActivity.class, HideFileActivity.class};

    private final LockMainActivity activity;
    private final List<CommLockInfo> apps = new ArrayList<>();
    private final ArrayAdapter<String> appRows;

    public MainPagerAdapter(LockMainActivity activity) {
        this.activity = activity;
        this.appRows = new ArrayAdapter<>(activity, R.layout.item_lock_app, R.id.tv_app_name);
    }

    /** Reloads the apps and their lock state. */
    public void refresh() {
        apps.clear();
        apps.addAll(new AppListLoader(activity).getList());
        appRows.clear();
        for (CommLockInfo app : apps) {
            CharSequence label = app.getAppInfo() != null
                    ? app.getAppInfo().loadLabel(activity.getPackageManager()) : app.getPackageName();
            appRows.add(activity.getString(Boolean.TRUE.equals(app.getIsLocked())
                    ? R.string.app_row_locked : R.string.app_row_unlocked, label));
        }
    }

    public List<CommLockInfo> getApps() {
        return apps;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ListView list = new ListView(activity);
        if (position == 0) {
            list.setId(R.id.lv_lock_apps);
            list.setAdapter(appRows);
            list.setOnItemClickListener((parent, view, index, id) -> {
                CommLockInfo app = apps.get(index);
                app.setIsLocked(!Boolean.TRUE.equals(app.getIsLocked()));
                new AppLockDatabase(activity).update(app);
                refresh();
            });
        } else {
            list.setId(R.id.lv_box);
            List<String> titles = new ArrayList<>();
            for (int title : BOX_TITLES) {
                titles.add(activity.getString(title));
            }
            list.setAdapter(new ArrayAdapter<>(activity, R.layout.item_lock_app, R.id.tv_app_name, titles));
            list.setOnItemClickListener((parent, view, index, id) ->
                    activity.startActivity(new Intent(activity, BOX_SCREENS[index])));
        }
        container.addView(list);
        return list;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
