/*
 * Full-screen swipeable viewer for hidden images passed in the starting Intent, with delete and
 * recover actions on the current page. onCreate builds an empty pager, and onStart fills it from
 * the "list" extra and jumps to the "id" page. Delete and recover both remove the current entry
 * from the adapter's own list and rebind the adapter so every page is rebuilt. The removed item
 * then goes to AppListLoader: delete runs on the calling thread, and recover runs on the disk
 * executor. Tapping any page toggles the shared title bar.
 */
package com.elrelin.caculator.lock.files.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import ads.preload.InterstitialAdManager;
import ads.preload.AdCloseListener;
import com.bumptech.glide.Glide;
import com.elrelin.calculator.lock.R;
import com.elrelin.caculator.lock.data.HideImage;
import com.elrelin.caculator.lock.files.entity.HideImageExt;
import com.elrelin.caculator.lock.service.AppListLoader;
import com.elrelin.caculator.lock.ui.BaseActivity;
import com.github.chrisbanes.photoview.OnViewTapListener;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.List;

import executors.AppExecutors;

public class PhotoPreViewActivity extends BaseActivity {
    public static final String TAG = "PhotoPreViewActivity";

    public AppListLoader hideImageService;
    public PhotoPagerAdapter adapter;
    public ViewPager viewPager;
    public View titleView;


    public PhotoPreViewActivity() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_file_preview_viewpager);
        viewPager = this.findViewById(R.id.file_preview_viewpager);
        titleView = this.findViewById(R.id.viewpage_title);
        hideImageService = new AppListLoader(this);
        // Starts with no list, so getCount is 0 until onStart supplies the images.
        adapter = new PhotoPagerAdapter(null);
        viewPager.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the adapter is reset from the Intent extras each time the
        // activity returns to the foreground; a missing "list" extra yields null and an empty
        // pager.
        Intent intent = this.getIntent();
        List<HideImageExt> list = intent.getParcelableArrayListExtra("list");
        int id = intent.getIntExtra("id", -1);
        adapter.setImages(list);
        // -1 is the default when no "id" extra was given; the pager then keeps its current page.
        if (id != -1) {
            viewPager.setCurrentItem(id);
        }
        // The title is forced visible at each start, even if a tap hid it earlier.
        titleView.setVisibility(View.VISIBLE);
    }

    /**
     * Deletion runs only from the positive button; cancel just dismisses the dialog.
     */
    public void showDeleteDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.file_dialog_del) + getString(R.string.pic_preview))
                .setMessage(getString(R.string.pic_preview) + getString(R.string.file_dialog_del_missage))
                .setPositiveButton(getString(R.string.lock_ok), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    deleteCurrentImage();
                })
                .setNegativeButton(getString(R.string.lock_cancel), (dialogInterface, i) -> dialogInterface.dismiss())
                .create().show();
    }

    public void deleteCurrentImage() {
        // Works on the adapter's own list object, so remove changes the list the pager shows;
        // setImages then reports the change.
        List<HideImageExt> imageModels = adapter.getImages();
        if (imageModels != null && !imageModels.isEmpty()) {
            int cur = viewPager.getCurrentItem();
            HideImage imageModel = imageModels.remove(cur);
            adapter.setImages(imageModels);
            // Example: three images with page 2 showing; remove leaves two, and ViewPager clamps
            // setCurrentItem(2) to the last page, 1.
            viewPager.setCurrentItem(cur);
            // The delete call runs on the calling UI thread, after the page has already left the
            // pager.
            hideImageService.delete(imageModel);
        }
    }

    public final void showRecoveryDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.file_dialog_recovery) + getString(R.string.pic_preview))
                .setMessage(getString(R.string.pic_preview) + getString(R.string.file_dialog_recovery_missage))
                .setPositiveButton(getString(R.string.lock_ok), (dialogInterface, i) -> {
                    dialogInterface.dismiss();
                    recoverCurrentImage();
                })
                .setNegativeButton(getString(R.string.lock_cancel), (dialogInterface, i) -> dialogInterface.dismiss())
                .create().show();
    }

    public void recoverCurrentImage() {
        List<HideImageExt> imageModels = adapter.getImages();
        if (imageModels != null && !imageModels.isEmpty()) {
            int cur = viewPager.getCurrentItem();
            HideImage group = imageModels.remove(cur);
            adapter.setImages(imageModels);
            viewPager.setCurrentItem(cur);
            // The list and pager are updated on the UI thread first; only the recover call,
            // capturing the removed item, moves to the disk executor.
            AppExecutors.getInstance().diskIO().execute(() -> recoverImage(group));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // The back button waits for the interstitial's close callback before finishing, so
                // the activity stays open while the ad is shown.
                InterstitialAdManager
                        .getInstance()
                        .showInterstitialAd(this, new AdCloseListener() {
                            @Override
                            public void onAdClosed() {
                                finish();
                            }
                        });
                break;
            case R.id.pic_hide_img_del:
                showDeleteDialog();
                break;
            case R.id.pic_hide_img_recovery:
                showRecoveryDialog();
                break;
        }
    }

    @Override
    public void onForegroundClassChanged(String classTop) {

    }

    /**
     * An inner class, so each page's tap listener can reach the activity's titleView.
     */
    public class PhotoPagerAdapter extends PagerAdapter {
        public List<HideImageExt> images;

        public PhotoPagerAdapter(List<HideImageExt> list) {
            this.images = list;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            if (images != null) {
                return images.size();
            } else {
                return 0;
            }
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the PhotoView itself as the page key, so a page matches only
            // its own view.
            return view == object;
        }

        @NonNull
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            // Each page gets a new PhotoView, and Glide loads the item's getNewPathUrl into it.
            PhotoView imageView = new PhotoView(container.getContext());
            if (images != null) {
                Glide.with(container.getContext())
                        .load(images.get(position).getNewPathUrl())
                        .into(imageView);
            }
            // The view must be added to the container here; destroyItem removes the same object
            // later.
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // A single tap flips the title between VISIBLE and GONE.
            imageView.setOnViewTapListener(new OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    titleView.setVisibility(titleView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                }
            });

            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        public void setImages(List<HideImageExt> images) {
            this.images = images;
            this.notifyDataSetChanged();
        }

        public List<HideImageExt> getImages() {
            return this.images;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes every notifyDataSetChanged drop and rebuild all pages, which
            // shifts the following images onto the correct positions after a removal.
            return POSITION_NONE;
        }

        public void reset() {

        }
    }

    /**
     * Called from a disk-executor task, not from the UI thread.
     */
    private void recoverImage(HideImage item) {
        hideImageService.recover(item);
    }
}
