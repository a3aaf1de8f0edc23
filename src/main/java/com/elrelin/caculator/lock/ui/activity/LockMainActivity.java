/*
 * Runs the app's main screen: a two-page pager switched by the top tabs, a left drawer with lock
 * status, version and reply info, and a small popup menu opened from the top-right action button.
 * onCreate builds the views first, then the animations that depend on them, then preloads the app
 * list, starts the lock service once and checks for updates. Page changes drive the tab thumb
 * slide and the tab fades, and the popup's show and hide animations are paired with an ActionView
 * icon change. A static flag and a main-looper handler together give back-press a
 * double-press-to-exit window.
 */
package com.elrelin.caculator.lock.ui.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.AppLockApplication;
import com.elrelin.caculator.lock.service.AppListLoader;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.elrelin.caculator.lock.ui.widget.actionview.ActionView;
import com.elrelin.caculator.lock.ui.widget.actionview.BackAction;
import com.elrelin.caculator.lock.ui.widget.actionview.CloseAction;
import com.elrelin.caculator.lock.ui.widget.actionview.DrawerAction;
import com.elrelin.caculator.lock.ui.widget.actionview.MoreAction;
import com.elrelin.caculator.lock.ui.widget.actionview.PlusAction;

import adapter.MainPagerAdapter;

import anim.PopupAnimationListener;

import util.ShareHelper;
import utils.ToastUtils;
import utils.LogUtils;
import util.DpHelper;
import util.ScreenHelper;
import util.DialogHelper;
import util.AppSettings;

import androidx.annotation.NonNull;
import com.elrelin.caculator.lock.ui.activity.about.FeedbackActivity;

import java.io.File;

public class LockMainActivity extends BaseActivity {
    public DrawerLayout drawerLayout;
    public TextView lockStatusText;
    public ImageView drawerLogo;
    public ActionView actionView;
    public ViewPager viewPager;
    public MainPagerAdapter pagerAdapter;
    /**
     * Half the screen width in pixels, set in onCreate before initAnimations reads it; for a 1080
     * px wide screen it is 540, the tab thumb's slide offset.
     */
    public int slideDistance = 0;
    /**
     * Position in the five-step icon cycle of cycleActionIcon; 0 means no icon of the cycle has
     * been shown yet.
     */
    public int actionStep = 0;

    public TextView tabBox, tabLock;
    public View tabThumb;
    public Animation slideInAnim, slideOutAnim;
    public AlphaAnimation fadeInAnim, fadeOutAnim;

    public ImageView menuIcon;

    //popup_window sort
    public View popupLayout, popupBackground;
    public ScaleAnimation showPopupAnim, hidePopupAnim;

    //drawer panel
    public TextView versionText, replyText;
    public String updateInfo = "";

    public LockMainActivity activity;
    /**
     * Static, so the pending-exit state belongs to the class rather than one instance; true only
     * inside the 3-second window after the first back press.
     */
    public static boolean exitPending;

    /**
     * Any message clears the flag; exitOnBackPress posts one with a 3000 ms delay, which closes
     * the double-press window.
     */
    public Handler exitHandler = new Handler(Looper.getMainLooper()) {
        public void handleMessage(Message message) {
            super.handleMessage(message);
            exitPending = false;
        }
    };

    // 变换 ActionView 空心圆的图标
    public void cycleActionIcon() {
        // Steps run 1 to 5 and then wrap: after step 5 the counter goes back to 0, so the next
        // call shows the BackAction icon again.
        actionStep++;
        switch (actionStep) {
            case 1:
                actionView.setAction(new BackAction(this), 1);
                break;
            case 2:
                actionView.setAction(new MoreAction(), 1);
                break;
            case 3:
                actionView.setAction(new DrawerAction(), 1);
                break;
            case 4:
                actionView.setAction(new PlusAction(), 1);
                break;
            case 5:
                actionView.setAction(new CloseAction(), 1);
                break;
        }
        if (actionStep == 5) actionStep = 0;
    }

    /**
     * Popup visibility is the toggle state; the icon switches to CloseAction when opening and back
     * to MoreAction in hidePopup.
     */
    public final void togglePopup() {
        if (popupLayout.getVisibility() == View.VISIBLE) {
            hidePopup();
        } else {
            actionView.setAction(new CloseAction(), 1);
            // Clearing any running animation first lets a fast second tap replace a half-finished
            // hide or show instead of stacking on it.
            popupLayout.clearAnimation();
            popupLayout.startAnimation(showPopupAnim);
            popupBackground.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs on every onResume, so the confirm dialog returns each time the screen comes back while
     * the accessibility check still fails.
     */
    public final void promptAccessibility() {
        if (!isAccessibilityEnabled()) {
            DialogHelper.showConfirmDialog(this,
                    android.R.string.dialog_alert_title,
                    R.string.enable_usagestat_or_accessibility,
                    new DialogHelper.OnDialogListener() {
                        public void onCancel() {
                        }

                        public void onConfirm() {
                            startActivity(new Intent("android.settings.ACCESSIBILITY_SETTINGS"));
                        }
                    });
        }
    }

    public void showUpdate(String msg) {

    }

    /**
     * Manual check from the drawer: unlike autoCheckUpdate it has no time limit and reports with a
     * toast when no new version exists.
     */
    public void checkUpdate() {
        AppLockApplication app = AppLockApplication.getInstance();
        if (app.hasNewVersion()) {
            updateInfo = app.getUpdateInfo();
            showUpdate(app.getUpdateIntro());
        } else {
            ToastUtils.show(R.string.no_new_version);
        }
    }

    public final void updateDrawerInfo() {

    }

    public final void hidePopup() {
        if (popupLayout.getVisibility() == View.VISIBLE) {
            actionView.setAction(new MoreAction(), 1);
            popupLayout.clearAnimation();
            popupLayout.startAnimation(hidePopupAnim);

            popupBackground.setVisibility(View.INVISIBLE);
        }
    }

    public final void autoCheckUpdate() {
        AppLockApplication application = AppLockApplication.getInstance();
        // 20 * 3600 * 1000 is 72,000,000 ms, which is 20 hours and fits in an int; the stored time
        // is written only when a new version is found, so with no update the check repeats on each
        // launch.
        if (System.currentTimeMillis() - AppSettings.getLastUpdateCheckTime() >= 20 * 3600 * 1000) {
            if (application.hasNewVersion()) {
                updateInfo = application.getUpdateInfo();
                showUpdate(application.getUpdateIntro());
                AppSettings.setLastUpdateCheckTime(System.currentTimeMillis());
            }
        }
    }

    public boolean isAccessibilityEnabled() {
        int flag = 0;
        // A missing setting throws SettingNotFoundException, which is swallowed and leaves flag at
        // 0, so the method returns false.
        try {
            flag = Settings.Secure.getInt(getContentResolver(), Settings.Secure.ACCESSIBILITY_ENABLED);
        } catch (Settings.SettingNotFoundException settingnotfoundexception) {
        }
        boolean result = false;
        if (flag == 1) {
            String s = Settings.Secure.getString(getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
            if (s != null) {
                // Both sides are lowercased and matched as a substring of the enabled-services
                // list, so any entry whose text contains this package name counts as enabled.
                s = s.toLowerCase();
                result = s.contains(getPackageName().toLowerCase());
            }
        }
        return result;
    }

    public final void exitOnBackPress() {
        if (!exitPending) {
            setExitPending(true);
            Toast.makeText(getApplicationContext(), getString(R.string.enter_double_exit),
                    Toast.LENGTH_SHORT).show();
            // The delayed message resets exitPending; a second back press within those 3 seconds
            // finishes the activity.
            exitHandler.sendEmptyMessageDelayed(0, 3000);

        } else {
            finish();
        }
    }

    public final void initAnimations() {
        Animation anim;
        int duration = 300;

        Interpolator interpolator = new AccelerateInterpolator();

        // Needs slideDistance and popupLayout, so it must run after slideDistance is set and after
        // initViews; the thumb moves only along x, between 0 and slideDistance.
        slideInAnim = new TranslateAnimation(slideDistance, 0, 0, 0);
        slideOutAnim = new TranslateAnimation(0, slideDistance, 0, 0);
        fadeOutAnim = new AlphaAnimation(1, 0.3f);
        fadeInAnim = new AlphaAnimation(0.3f, 1);
        // Pivot at (1.0, 0.0) relative to the popup itself is its top-right corner, so the menu
        // grows from and shrinks toward the corner under the action button.
        showPopupAnim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
        hidePopupAnim = new ScaleAnimation(1.0f, 0.0f, 1.0f, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);

        showPopupAnim.setDuration(160);
        showPopupAnim.setInterpolator(interpolator);
        showPopupAnim.setAnimationListener(new PopupAnimationListener(popupLayout, 0));

        hidePopupAnim.setDuration(160);
        hidePopupAnim.setInterpolator(interpolator);
        hidePopupAnim.setAnimationListener(new PopupAnimationListener(popupLayout, 1));


        // setFillAfter with setFillEnabled keeps each tab at its end position and alpha after the
        // animation, since view animations do not change the real properties.
        slideInAnim.setFillAfter(true);
        slideInAnim.setFillEnabled(true);
        slideInAnim.setDuration(duration);
        slideInAnim.setInterpolator(interpolator);

        slideOutAnim.setFillAfter(true);
        slideOutAnim.setFillEnabled(true);
        slideOutAnim.setDuration(duration);
        slideOutAnim.setInterpolator(interpolator);

        fadeOutAnim.setFillAfter(true);
        fadeOutAnim.setFillEnabled(true);
        fadeOutAnim.setDuration(duration);
        fadeOutAnim.setInterpolator(interpolator);

        fadeInAnim.setFillAfter(true);
        fadeInAnim.setFillEnabled(true);
        fadeInAnim.setDuration(duration);
        fadeInAnim.setInterpolator(interpolator);

        // Start-up state for page 0: the box tab is held at 0.3 alpha with no duration, matching
        // what fadeOutAnim would leave when the lock page is selected.
        anim = new AlphaAnimation(0.3f, 0.3f);
        anim.setFillAfter(true);
        anim.setFillEnabled(true);
        tabBox.startAnimation(anim);
    }

    public final void initViews() {
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        View view = findViewById(R.id.menu);

        //滑出框 宽度自适应
        int w = getResources().getDisplayMetrics().widthPixels - DpHelper.dpToPx(activity, 48);
        ViewGroup.MarginLayoutParams lp = (DrawerLayout.LayoutParams) view.getLayoutParams();
        lp.width = w;
        view.setLayoutParams(lp);

        //DrawerLayout.DrawerListener 接口对象回调其方法的唯一设置类 DrawerListener
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(@NonNull View view) {
                // Opening the drawer hides any open popup and refreshes the lock status text and
                // logo so the drawer shows the current state.
                closePopupOf(LockMainActivity.this);
                refreshStatusOf(LockMainActivity.this);
            }

            @Override
            public void onDrawerClosed(@NonNull View view) {

            }

            @Override
            public void onDrawerStateChanged(int i) {

            }

            @Override
            public void onDrawerSlide(@NonNull View view, float v) {

            }
        });

        lockStatusText = (TextView) findViewById(R.id.tv_lock_status);
        drawerLogo = (ImageView) findViewById(R.id.drawer_logo);
        actionView = (ActionView) findViewById(R.id.btn_more);

        //top icons
        tabBox = (TextView) findViewById(R.id.tab_box);
        tabLock = (TextView) findViewById(R.id.tab_lock);

        tabThumb = findViewById(R.id.tab_thumb);//下滑动的 线条 layout_width=0dp

        ((RelativeLayout.LayoutParams) tabThumb.getLayoutParams()).width = 0;
        tabThumb.requestLayout();

        viewPager = (ViewPager) findViewById(R.id.vp_main);
        // The adapter gets the activity field, which must already be set; its refresh is called on
        // each onResume.
        pagerAdapter = new MainPagerAdapter(activity);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(new PageChangeListener());

        popupLayout = findViewById(R.id.layout_pop);
        popupBackground = findViewById(R.id.pop_background);
        popupBackground.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {
                closePopupOf(LockMainActivity.this);
            }
        });
        // The background starts invisible and is shown only while the popup is open; a tap on it
        // hides the popup.
        popupBackground.setVisibility(View.INVISIBLE);

        menuIcon = (ImageView) findViewById(R.id.btn_menu);

        //左侧滑出 菜单 布局
        versionText = (TextView) findViewById(R.id.txt_drawer_version_num);
        replyText = (TextView) findViewById(R.id.txt_drawer_info_reply);
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.tab_box:
                // Tab-to-page mapping: the box tab is page 1 and the lock tab is page 0, the same
                // indices PageChangeListener tests.
                viewPager.setCurrentItem(1, true);
                break;

            case R.id.tab_lock:
                viewPager.setCurrentItem(0, true);
                break;


            // 顶部 menu_btn 菜单
            case R.id.btn_menu:
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
            case R.id.btn_more:
                togglePopup();
                break;

            // 0 顶部 menu_btn 菜单 选项： 设置
            case R.id.lr_pop_set:
                // Both popup entries hide the popup after launching, so it is closed when the user
                // returns.
                startActivity(new Intent(this, SettingsActivity.class));
                hidePopup();
                break;
            case R.id.lr_pop_log:
                startActivity(new Intent(this, LookMyPrivateActivity.class));
                hidePopup();
                break;

            // 1  左侧滑出 菜单
            case R.id.slide_share:
                shareApp();
                break;
            case R.id.slide_feedback:
                openFeedback();
                break;
            case R.id.slide_check_update:
                checkUpdate();
                break;
            case R.id.slide_app:
                openAppsLink();
                break;
        }
        // The base class handling runs after the local switch for every click, including ids not
        // matched here.
        super.onClickEvent(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;

        setContentView(R.layout.activity_lock_main);

        // Must come before initViews and initAnimations: the slide animations capture
        // slideDistance when they are built.
        slideDistance = ScreenHelper.getScreenSize(activity).x / 2;


        initViews();
        initAnimations();


        // preload the app list
        AppListLoader appListLoader = new AppListLoader(getApplicationContext());
        // Starts loading the app list now so it is ready when a page asks for it.
        appListLoader.getList();
        startLockService();


        autoCheckUpdate();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back never reaches super, so the default finish does not run; exitOnBackPress decides
        // whether to show the toast or finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitOnBackPress();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        pagerAdapter.refresh();

        promptAccessibility();
        refreshVersionInfo();
    }

    //顶部 menu_btn 菜单
    public final void showReplyCount(int replyCount) {
        // Zero replies clears the drawer text and uses the plain menu icon; any other count shows
        // the formatted message and the alternate icon.
        if (replyCount == 0) {
            replyText.setText("");
            menuIcon.setImageResource(R.drawable.menu);
        } else {
            replyText.setText(getString(R.string.received_replies, replyCount));
            menuIcon.setImageResource(R.drawable.menu_p);
        }
    }

    /**
     * 分享
     */
    public void shareApp() {
        // The launcher icon is saved to a file first so its path can be shared as an image through
        // FileProvider.
        String path = ShareHelper.saveBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher), this);
        String title = getString(R.string.pwdsetting_share_detail);
        String content = getString(R.string.pwdsetting_share_text);
        shareContent(title, title, content, path);
    }

    public void shareContent(String chooserTitle, String mailSubject, String content, String imagPath) {
        // will start createchooserdialog.
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        // A null or empty path sends text/plain; a non-empty path that is not an existing file
        // leaves the intent with no type and no stream, only subject and text.
        if (imagPath != null && !imagPath.equals("")) {
            File f = new File(imagPath);
            if (f.exists() && f.isFile()) {
                shareIntent.setType("image/jpg");
                // The authority string has to match a FileProvider declared in the manifest,
                // otherwise getUriForFile throws.
                Uri u = FileProvider.getUriForFile(this, "com.elrelin.calculator.lock.provider", f);
                shareIntent.putExtra(Intent.EXTRA_STREAM, u);
            }
        } else {
            shareIntent.setType("text/plain");
        }
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, mailSubject);
        shareIntent.putExtra(Intent.EXTRA_TEXT, content);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(shareIntent, chooserTitle));
    }


    public void openAppsLink() {
        startActivity(new Intent(this, AppsLinkActivity.class));
    }

    public void openFeedback() {
        startActivity(new Intent(this, FeedbackActivity.class));
    }


    public void startLockService() {
        // The started flag is stored in settings, so the service is started once and later
        // launches skip it until that flag is cleared.
        if (!AppSettings.isServiceStarted()) {
            LogUtils.debug("robin", "testService_start");
            startService(new Intent("com.elrelin.calculator.lock.service.LockService").setPackage("com.elrelin.calculator.lock"));
            AppSettings.setServiceStarted(true);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Static setter used by exitOnBackPress; returns the value it stored.
     */
    public static boolean setExitPending(boolean exitPending) {
        LockMainActivity.exitPending = exitPending;
        return exitPending;
    }

    public final void refreshVersionInfo() {
        AppLockApplication appLock = AppLockApplication.getInstance();
        versionText.setText(getString(R.string.version_now) + appLock.getVersionName());

        // Version text, reply count and drawer info are all rebuilt together on each onResume.
        showReplyCount(appLock.getReplyCount());
        updateDrawerInfo();
    }

    public final void refreshLockStatus() {
        // Reads the application-wide lockEnabled flag; the drawer shows the locked text and logo
        // when it is true and the unlocked pair otherwise.
        if (AppLockApplication.getInstance().lockEnabled) {
            lockStatusText.setText(R.string.server_startlock_detail);
            drawerLogo.setImageResource(R.drawable.slide_logo);
        } else {
            lockStatusText.setText(R.string.server_unlock_detail);
            drawerLogo.setImageResource(R.drawable.slide_logo_un);
        }
    }

    @Override
    public void onForegroundClassChanged(String activitypath) {
        // Sets isTopActivity only when the reported class name equals this class; a different name
        // leaves the current value as it is.
        if (this.getClass().getName().equals(activitypath)) {
            isTopActivity = true;
        }
    }

    public class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            // Page 0 (lock) slides the thumb back from slideDistance to 0 and brings the lock tab
            // to full alpha while the box tab fades to 0.3; any other page does the reverse.
            if (position == 0) {
                tabThumb.clearAnimation();
                tabThumb.startAnimation(slideInAnim);
                tabBox.clearAnimation();
                tabBox.startAnimation(fadeOutAnim);
                tabLock.clearAnimation();
                tabLock.startAnimation(fadeInAnim);
            } else {
                tabThumb.clearAnimation();
                tabThumb.startAnimation(slideOutAnim);
                tabBox.clearAnimation();
                tabBox.startAnimation(fadeInAnim);
                tabLock.clearAnimation();
                tabLock.startAnimation(fadeOutAnim);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    }

    /**
     * Static bridges used by the inner listeners to reach the activity's popup and status methods
     * and its tab views and animations.
     */
    public static void closePopupOf(LockMainActivity menumainActivity) {
        menumainActivity.hidePopup();
    }

    public static void refreshStatusOf(LockMainActivity menumainActivity) {
        menumainActivity.refreshLockStatus();
    }

    public static View getTabThumbOf(LockMainActivity menumainActivity) {
        return menumainActivity.tabThumb;
    }

    public static Animation getSlideInAnimOf(LockMainActivity menumainActivity) {
        return menumainActivity.slideInAnim;
    }

    public static TextView getTabBoxOf(LockMainActivity menumainActivity) {
        return menumainActivity.tabBox;
    }

    public static AlphaAnimation getFadeOutAnimOf(LockMainActivity menumainActivity) {
        return menumainActivity.fadeOutAnim;
    }

    public static TextView getTabLockOf(LockMainActivity menumainActivity) {
        return menumainActivity.tabLock;
    }

    public static AlphaAnimation getFadeInAnimOf(LockMainActivity menumainActivity) {
        return menumainActivity.fadeInAnim;
    }

    public static Animation getSlideOutAnimOf(LockMainActivity menumainActivity) {
        return menumainActivity.slideOutAnim;
    }
}
