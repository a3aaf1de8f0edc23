/*
 * A Kotlin no-argument callback whose behaviour depends on type. Type 0 inflates
 * activity_video_album and returns a ConfirmDialog built from its views. Type 1 opens
 * HideVideoActivity with group id -1, and any other value does so with -2; both open it only when
 * the activity is not in select mode, and both return Unit. ActionClickListener invokes instances
 * held in HideAlbumAdapter's click fields.
 */
package app.video2;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ConfirmDialog;

import com.lanbenix.adsmodule.MySmallNativeView;
import com.elrelin.caculator.lock.ui.activity.video.HideVideoActivity;
import com.elrelin.caculator.lock.ui.activity.video.album.VideoAlbumActivity;
import com.elrelin.caculator.lock.ui.widget.actionview.ActionView;
import com.elrelin.calculator.lock.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import finder.ViewFinder;

public final class VideoAlbumSupplier implements Function0 {
    public final VideoAlbumActivity activity;
    public final int type;

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        VideoAlbumActivity activity = this.activity;

        switch (type) {
            case 0: {
                // Inflated with no parent and not attached, so the root keeps its own layout
                // parameters.
                View inflate = activity.getLayoutInflater().inflate(R.layout.activity_video_album, null, false);

                // i2 always holds the id of the view about to be looked up, so when a lookup
                // returns null, the error below names that exact view. Example: if list_album is
                // missing, i2 is list_album and the message carries its resource name.
                int i2 = R.id.btn_back;
                ActionView actionView = (ActionView) ViewFinder.findView(R.id.btn_back, inflate);
                if (actionView != null) {
                    i2 = R.id.file_bottom_txt_tips;
                    // file_bottom_txt_tips and nativeView are only checked for presence and are
                    // not passed on.
                    if ((TextView) ViewFinder.findView(R.id.file_bottom_txt_tips, inflate) != null) {
                        i2 = R.id.file_hide_txt_title;
                        TextView tvDetailTitle = (TextView) ViewFinder.findView(R.id.file_hide_txt_title, inflate);
                        if (tvDetailTitle != null) {
                            i2 = R.id.hide_btn_add;
                            FloatingActionButton fbtCreateFile = (FloatingActionButton) ViewFinder.findView(R.id.hide_btn_add, inflate);
                            if (fbtCreateFile != null) {
                                i2 = R.id.list_album;
                                RecyclerView rvBodyHomeFrag = (RecyclerView) ViewFinder.findView(R.id.list_album, inflate);
                                if (rvBodyHomeFrag != null) {
                                    i2 = R.id.ll_no_item;
                                    LinearLayout llTitleHideFile = (LinearLayout) ViewFinder.findView(R.id.ll_no_item, inflate);
                                    if (llTitleHideFile != null) {
                                        i2 = R.id.nativeView;
                                        if ((MySmallNativeView) ViewFinder.findView(R.id.nativeView, inflate) != null) {
                                            i2 = R.id.toolbar_title;
                                            Toolbar toolbarBodyHomeFrag = (Toolbar) ViewFinder.findView(R.id.toolbar_title, inflate);
                                            if (toolbarBodyHomeFrag != null) {
                                                // The root must be a LinearLayout; the seven views
                                                // go to ConfirmDialog in this order.
                                                return new ConfirmDialog((LinearLayout) inflate, actionView, tvDetailTitle, fbtCreateFile, rvBodyHomeFrag, llTitleHideFile, toolbarBodyHomeFrag);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a required view is absent; the NullPointerException message
                // ends with the resource name for i2.
                String resourceName = inflate.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                // In select mode the tap is ignored and no activity starts.
                if (!activity.selectMode) {
                    Intent intent = new Intent(activity, HideVideoActivity.class);
                    intent.putExtra("video_group_id_key", -1L);
                    activity.startActivity(intent);
                }
                return unitValue;
            }
            // Same as type 1 except that it passes -2 as the group id; any type other than 0 and 1
            // lands here.
            default: {
                if (!activity.selectMode) {
                    Intent intent = new Intent(activity, HideVideoActivity.class);
                    intent.putExtra("video_group_id_key", -2L);
                    activity.startActivity(intent);
                }
                return unitValue;
            }
        }
    }

    public VideoAlbumSupplier(VideoAlbumActivity videoAlbumActivity, int i) {
        this.type = i;
        this.activity = videoAlbumActivity;
    }


}
