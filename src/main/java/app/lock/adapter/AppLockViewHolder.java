/*
 * One holder class serves both kinds of row in the app-lock list, and the constructor used fixes
 * viewType: 1 for the header binding and 0 for an app row. bind switches on that value. When an
 * entry already has its resources, an app row shows the name and icon at once. Otherwise it shows
 * a placeholder and starts a background load, registers that subscription with the adapter's
 * disposables, and has the result delivered to a handler holding this holder and the entry. Both
 * kinds of row install click handlers that receive this holder, so their actions reach the adapter
 * through presenter.
 */
package app.lock.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ads.util.ClickListener;

import app.browser.listeners.MultiTaskHandler;
import app.lock.callback.ClickHandler;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import handlers.ErrorConsumer;

import com.bumptech.glide.Glide;
import com.elrelin.caculator.lock.files.entity.CommLockInfoExt;
import com.elrelin.calculator.lock.R;

import header.ContactTitleBinding;
import state.AppStateHelper;
import appitem.ItemAppLockBinding;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

public final class AppLockViewHolder extends RecyclerView.ViewHolder implements AppLockItemBinder {

    public final int viewType;
    public static final int TYPE_TITLE = 0;

    /**
     * Either a ContactTitleBinding or an ItemAppLockBinding. bind casts it according to viewType,
     * so the two must stay paired as the constructors set them.
     */
    public final Object binding;
    public final AppLockAdapter presenter;


    public AppLockViewHolder(AppLockAdapter presenter, ContactTitleBinding binding) {
        super(binding.root);
        this.viewType = 1;
        this.presenter = presenter;
        this.binding = binding;
    }


    public AppLockViewHolder(AppLockAdapter presenter, ItemAppLockBinding binding) {
        super(binding.root);
        this.viewType = 0;
        this.presenter = presenter;
        this.binding = binding;
    }
    @Override
    public void bind(CommLockInfoExt commLockInfo, int position) {
        switch (this.viewType) {
            case 0: {
                ApplicationInfo info = commLockInfo.getAppInfo();
                ItemAppLockBinding itemAppLockBinding = (ItemAppLockBinding) this.binding;
                AppLockAdapter presenter = this.presenter;
                // With no ApplicationInfo the name and icon are left untouched, so a recycled view
                // keeps the previous row's values there. Lock state, package name, click and
                // background below are still set.
                if (info != null) {
                    // hasResource means the label and icon are already on the entry, so no load is
                    // needed.
                    if (commLockInfo.hasResource()) {
                        itemAppLockBinding.nameText.setText(commLockInfo.getAppName());
                        Glide.with(itemView)
                                .load(commLockInfo.getIconApp())
                                .into(itemAppLockBinding.iconView);
                    } else {
                        Glide.with(itemView)
                                .load(R.drawable.ic_launcher_foreground)
                                .into(itemAppLockBinding.iconView);
                        // Clearing the name keeps a recycled view from showing another app's label
                        // until this entry's load finishes.
                        itemAppLockBinding.nameText.setText("");

                        // Load the app's label and icon off the UI thread, then deliver the result to this holder
                        CompositeDisposable disposables = presenter.disposables;
                        Context context = itemAppLockBinding.root.getContext();
                        ApplicationInfo appInfo = commLockInfo.getAppInfo();
                        MultiTaskHandler iconLoader = new MultiTaskHandler(6, appInfo, context);
                        Single subscribed =
                                Single.create(iconLoader)
                                        .subscribeOn(Schedulers.io());
                        Scheduler resultScheduler = AndroidSchedulers.mainThread();
                        Single single = subscribed.observeOn(resultScheduler);
                        // The success handler gets this holder and the entry, so the loaded result
                        // can be applied to them.
                        MultiTaskHandler onLoaded = new MultiTaskHandler(7, this, commLockInfo);
                        ErrorConsumer onError = new ErrorConsumer(16);
                        // ConsumerSingleObserver sends success to onLoaded and any failure to
                        // onError, so a failed load is handled there instead of reaching RxJava's
                        // global error handler.
                        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onLoaded, onError);
                        single.subscribe(observer);
                        // Registering the observer lets whoever owns the adapter's disposables
                        // cancel the load if it is still running.
                        disposables.add(observer);
                    }
                }

                // Set on every bind, so a recycled row never keeps another app's lock state or
                // package name.
                itemAppLockBinding.lockView.setSelected(commLockInfo.getIsLocked());
                itemAppLockBinding.packageText.setText(commLockInfo.getPackageName());

                // The handler captures the entry and the position as they are at bind time.
                itemView.setOnClickListener(new ClickHandler(this, commLockInfo, position, 21));

                View containerBg = itemAppLockBinding.container;
                // The backgrounds round off the group: position 1 is the first app row because 0
                // is the header, and the last index of items gets the bottom shape. Example: with
                // 5 items, row 1 uses bg_container_top, row 4 uses bg_container_bottom, and rows 2
                // and 3 use the plain color. With 2 items, row 1 is both first and last and takes
                // the top shape because that test comes first.
                if (position == 1) {
                    containerBg.setBackgroundResource(R.drawable.bg_container_top);
                } else if (position == presenter.items.size() - 1) {
                    containerBg.setBackgroundResource(R.drawable.bg_container_bottom);
                } else {
                    containerBg.setBackgroundResource(R.color.bg_dialog);
                }
                break;
            }
            case 1: {
                // The header's click listener receives this holder, from which it can reach the
                // adapter.
                itemView.setOnClickListener(new ClickListener(28, this));

                ContactTitleBinding titleBinding = (ContactTitleBinding) this.binding;
                // The label follows AppStateHelper.isPasswordMode at bind time, so it changes only
                // when the header is bound again.
                if (AppStateHelper.isPasswordMode()) {
                    titleBinding.passwordModeText.setText(R.string.password_mode);
                } else {
                    titleBinding.passwordModeText.setText(R.string.pattern_mode);
                }
                break;
            }
        }
    }
}
