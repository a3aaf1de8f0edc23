/*
 * Groups four callbacks behind one class, each casting the stored primary and secondary objects to
 * what it needs. Navigation reselection refreshes the chosen browser page, and subscribe looks up
 * an app's icon and label and emits them as a Pair. accept writes such a pair into an app-lock
 * row, and onConsentFormDismissed reports the consent outcome through ConsentCallback. The
 * instance keeps no mutable state, so whoever creates it must supply objects of the right types
 * for the callback it is registered as.
 */
package app.browser.listeners;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.Pair;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrelin.caculator.lock.browser.activity.BrowserActivity;
import com.elrelin.caculator.lock.files.entity.CommLockInfoExt;
import com.elrelin.calculator.lock.R;
import com.google.android.material.navigation.NavigationBarView;

import app.lock.adapter.AppLockViewHolder;
import ads.preload.ConsentCallback;
import ads.preload.ConsentManager;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleOnSubscribe;
import io.reactivex.rxjava3.functions.Consumer;

import appitem.ItemAppLockBinding;

/**
 * Shared callback implementation; {@code dispatchKind} selects which behaviour a call runs.
 */
public final class MultiTaskHandler implements com.google.android.ump.ConsentForm.OnConsentFormDismissedListener, NavigationBarView.OnItemReselectedListener, SingleOnSubscribe, Consumer {

    public final int dispatchKind;
    public final Object primary;
    public final Object secondary;

    public MultiTaskHandler(int dispatchKind, Object primary, Object secondary) {
        this.dispatchKind = dispatchKind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void onNavigationItemReselected(MenuItem item) {
        final int menuState = BrowserActivity.MENU_STATE;
        final BrowserActivity row = (BrowserActivity) this.primary;

        int itemId = item.getItemId();
        AtomicInteger currentPage = row.currentPage;
        RecyclerView RecyclerView = (RecyclerView) this.secondary;

        if (itemId == R.id.page_1) {
            RecyclerView.setVisibility(View.VISIBLE);
            row.pageIcon.setImageResource(R.drawable.icon_web);
            row.pageTitle = row.getString(R.string.album_title_home);
            // currentPage is set before the loader thread starts, so the id is in place when that
            // thread runs.
            currentPage.set(R.id.page_1);
            new Thread(new BrowserPageLoader(row, 3)).start();
        } else if (item.getItemId() == R.id.page_2) {
            RecyclerView.setVisibility(View.VISIBLE);
            row.pageIcon.setImageResource(R.drawable.icon_bookmark);
            row.pageTitle = row.getString(R.string.album_title_bookmarks);
            currentPage.set(R.id.page_2);
            new Thread(new BrowserPageLoader(row, 4)).start();
            // Reselecting the bookmarks page also leaves bookmark edit mode.
            row.bookmarkEditMode = false;
        } else if (item.getItemId() == R.id.page_3) {
            RecyclerView.setVisibility(View.VISIBLE);
            row.pageIcon.setImageResource(R.drawable.icon_history);
            row.pageTitle = row.getString(R.string.album_title_history);
            currentPage.set(R.id.page_3);
            row.showHistory(row.historyItems);
        }
    }

    @Override
    public void accept(Object item) {
        Pair<Drawable, String> newData = (Pair) item;
        AppLockViewHolder target = (AppLockViewHolder) this.primary;
        target.getClass();
        String appName = newData.second;
        CommLockInfoExt lockItem = (CommLockInfoExt) this.secondary;
        lockItem.setAppName(appName);
        lockItem.setIconApp(newData.first);
        ItemAppLockBinding binding = (ItemAppLockBinding) target.binding;
        binding.nameText.setText(lockItem.getAppName());
        Glide.with(target.itemView).load(lockItem.getIconApp()).into(binding.iconView);
    }

    /**
     * A form error is only logged. onCanRequestAds runs only when canRequestAds() is true, and
     * onConsentComplete runs after it in every case, so callers always get completion.
     */
    public void onConsentFormDismissed(com.google.android.ump.FormError formError) {
        ConsentManager consentManager = (ConsentManager) this.primary;
        if (formError != null) {
            consentManager.getClass();
            Log.w("GMAConsentManager", formError.getErrorCode() + ": " + formError.getMessage());
        }
        if (consentManager.consentInformation.canRequestAds()) {
            ConsentCallback callback = (ConsentCallback) this.secondary;
            callback.onCanRequestAds();
        }
        ConsentCallback callback2 = (ConsentCallback) this.secondary;
        callback2.onConsentComplete();
    }

    @Override
    public void subscribe(SingleEmitter emitter) {
        Context context = (Context) this.secondary;
        Drawable iconLogo = ((ApplicationInfo) this.primary).loadIcon(context.getPackageManager());
        String appName = context.getPackageManager().getApplicationLabel(((ApplicationInfo) this.primary)).toString();
        emitter.onSuccess(new Pair<>(iconLogo, appName));
    }
}
