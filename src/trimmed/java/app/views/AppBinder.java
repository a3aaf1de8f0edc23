/*
 * Binds inflated list items and panels by checking for their required child views, sets up and
 * caches the language dialog's view, and shows an interstitial ad, keeping what it binds in four
 * untyped slots whose meaning depends on the factory or constructor used. The static factories
 * throw a NullPointerException naming the first absent view. setUpLanguageView inflates once,
 * reuses the cached view and detaches it from any earlier parent on each call. showInterstitial
 * reports closure to its listener at once when ads are disabled or showing throws.
 */
package app.views;

import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AlertDialog;
import com.lanbenix.adsmodule.AdsApplication;
import com.elrelin.calculator.lock.R;

import ads.preload.AdCloseListener;
import ads.preload.FullscreenCallbackAdapter;
import ads.preload.InterstitialAdManager;

import java.util.List;
import java.util.Map;

import app.ui.DismissClickListener;

public class AppBinder {
  /**
   * Set once per instance by the constructor; the factories pass their own values, such as 20 in
   * bindFolderView.
   */
  public final int kind;
  /**
   * Slot meaning follows the factory or constructor: the bound children for the view factories,
   * the dialog builder (secondary) and cached view (tertiary) for setUpLanguageView, and the
   * manager, ad, activity and listener for showInterstitial.
   */
  public Object primary;
  public Object secondary;
  public Object tertiary;
  public Object quaternary;
  /** A dialog binder's confirm button (set by dialogbinding.ConfirmDialogBinding). */
  public Object positiveButton;
  /** A hide panel's "Hide to ..." label (set by panelbinding.LayoutHideFeatureBinding). */
  public Object folderLabel;

  public AppBinder(int kind) {
    this.kind = kind;
  }

  /**
   * Checks the children in order and moves id along with each lookup, so the exception names the
   * first absent one; fl_bgHide must exist, but the slots keep folder, hide, count and title.
   */
  public static AppBinder bindFolderView(View root) {
    int id = R.id.fl_bgHide;
    if ((LinearLayoutCompat) root.findViewById(R.id.fl_bgHide) != null) {
      id = R.id.fl_folder;
      FrameLayout folder = (FrameLayout) root.findViewById(R.id.fl_folder);
      if (folder != null) {
        id = R.id.fl_hide;
        FrameLayout hide = (FrameLayout) root.findViewById(R.id.fl_hide);
        if (hide != null) {
          id = R.id.txt_countHide;
          TextView count = (TextView) root.findViewById(R.id.txt_countHide);
          if (count != null) {
            id = R.id.txt_title_folder;
            TextView title = (TextView) root.findViewById(R.id.txt_title_folder);
            if (title != null) {
              FrameLayout rootLayout = (FrameLayout) root;
              return new AppBinder(folder, hide, count, title, 20);
            }
          }
        }
      }
    }
    String missing = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }

  /** Binds a hide picker's bottom panel (layout_hide_feature). */
  public static AppBinder bind(View root) {
    return panelbinding.LayoutHideFeatureBinding.bind(root);
  }

  /**
   * btn_hide is checked before the root is cast; the root layout fills both primary and tertiary.
   */
  public static AppBinder bindButtonView(View root) {
    int id = R.id.btn_hide;
    ImageButton btn = (ImageButton) root.findViewById(R.id.btn_hide);
    if (btn != null) {
      ConstraintLayout layout = (ConstraintLayout) root;
      id = R.id.txt_name;
      TextView name = (TextView) root.findViewById(R.id.txt_name);
      if (name != null) {
        return new AppBinder(layout, btn, layout, name, 22);
      }
    }
    String missing = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }

  /**
   * Inflates item_audio without attaching it, so parent only supplies layout params; the icon must
   * exist but is not kept in a slot.
   */
  public static AppBinder inflateAudioItem(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_audio, parent, false);
    int id = R.id.check_box;
    CheckBox cb = (CheckBox) root.findViewById(R.id.check_box);
    if (cb != null) {
      id = R.id.img_icon_file;
      if ((AppCompatImageView) root.findViewById(R.id.img_icon_file) != null) {
        ConstraintLayout cl = (ConstraintLayout) root;
        id = R.id.txt_audio_size;
        TextView size = (TextView) root.findViewById(R.id.txt_audio_size);
        if (size != null) {
          id = R.id.txt_name_audio;
          TextView name = (TextView) root.findViewById(R.id.txt_name_audio);
          if (name != null) {
            return new AppBinder(cl, cb, size, name, 16);
          }
        }
      }
    }
    String missing = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }

  /**
   * The CardView root, the image, the count text and the selection overlay fill the slots in that
   * order.
   */
  public static AppBinder inflatePhotoItem(LayoutInflater inflater, ViewGroup parent) {
    View root = inflater.inflate(R.layout.item_photo_on_album, parent, false);
    int id = R.id.img_hide;
    AppCompatImageView img = (AppCompatImageView) root.findViewById(R.id.img_hide);
    if (img != null) {
      CardView card = (CardView) root;
      id = R.id.tv_count_photo;
      TextView tv = (TextView) root.findViewById(R.id.tv_count_photo);
      if (tv != null) {
        id = R.id.view_selected;
        View selected = root.findViewById(R.id.view_selected);
        if (selected != null) {
          return new AppBinder(card, img, tv, selected, 18);
        }
      }
    }
    String missing = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missing));
  }

  /**
   * Inflates language_dialog only when a builder is in secondary and nothing is cached in
   * tertiary; the view is cached and passed to setView, so later calls reuse it.
   */
  public void setUpLanguageView() {
    AlertDialog.Builder dialogBuilder = (AlertDialog.Builder) this.secondary;
    int id = R.id.btnCancel;
    inflate: {
      if (dialogBuilder != null && (FrameLayout) this.tertiary == null) {
        AlertDialog.Builder params = dialogBuilder;
        View view = LayoutInflater.from(params.getContext()).inflate(R.layout.language_dialog, null, false);
        if ((TextView) view.findViewById(R.id.btnCancel) != null) {
          id = R.id.btnOk;
          if ((TextView) view.findViewById(R.id.btnOk) != null) {
            id = R.id.ly_btn;
            if ((LinearLayout) view.findViewById(R.id.ly_btn) != null) {
              id = R.id.rc_language;
              if ((RecyclerView) view.findViewById(R.id.rc_language) != null) {
                id = R.id.tv_title;
                if ((TextView) view.findViewById(R.id.tv_title) != null) {
                  id = R.id.view_exit;
                  if ((RelativeLayout) view.findViewById(R.id.view_exit) != null) {
                    FrameLayout layout = (FrameLayout) view;
                    this.tertiary = layout;
                    params.setView(layout);
                    break inflate;
                  }
                }
              }
            }
          }
        }
        String missing = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missing));
      }
    }
    // detach the cached view from any previous dialog before it is reused
    View languageView = (FrameLayout) this.tertiary;
    if (languageView != null) {
      ViewParent parent = languageView.getParent();
      if (parent != null) {
        ((ViewGroup) parent).removeView((FrameLayout) this.tertiary);
      }
    }
    // setOnClickListener replaces any listener from an earlier call, so repeated calls leave one
    // DismissClickListener on the cancel button.
    View cancelHost = (FrameLayout) this.tertiary;
    if (cancelHost != null) {
      View cancel = (TextView) cancelHost.findViewById(R.id.btnCancel);
      if (cancel != null) {
        cancel.setOnClickListener(new DismissClickListener(9, this));
      }
    }
  }

  /** The name the settings screen calls setUpLanguageView by. */
  public void showLanguageDialog() {
    setUpLanguageView();
  }

  /**
   * When ads are disabled or show throws, listener.onAdClosed runs at once, so the listener hears
   * of closure even though no ad appeared.
   */
  public void showInterstitial() {
    InterstitialAdManager manager = (InterstitialAdManager) this.primary;
    // Fails fast with a NullPointerException when no manager is set.
    manager.getClass();
    AdCloseListener listener = (AdCloseListener) this.quaternary;
    Activity activity = (Activity) this.tertiary;
    FullscreenCallbackAdapter callback = new FullscreenCallbackAdapter("Admob1", manager, listener, activity);
    InterstitialAd ad = (InterstitialAd) this.secondary;
    ad.setAdEventCallback(callback);
    if (AdsApplication.adsEnabled) {
      try {
        ad.show(activity);
        return;
      } catch (Exception exception) {
        exception.printStackTrace();
        listener.onAdClosed();
        return;
      }
    }
    listener.onAdClosed();
  }

  public AppBinder(ConstraintLayout layout, View view, TextView textView, View otherView, Object extra, int kind) {
    this.kind = kind;
    this.primary = view;
    this.secondary = textView;
    this.tertiary = otherView;
    this.quaternary = extra;
  }

  /**
   * Fills the slots in argument order; the view factories call it with their own kind values.
   */
  public AppBinder(Object first, Object second, Object third, Object fourth, int kind) {
    this.kind = kind;
    this.primary = first;
    this.secondary = second;
    this.tertiary = third;
    this.quaternary = fourth;
  }

  public AppBinder(Map map, String text, String otherText, List dropped) {
    this.kind = 10;
    // requireNonNull throws a NullPointerException with the message "dropped" when the list is
    // null.
    java.util.Objects.requireNonNull(dropped, "dropped");
    this.primary = map;
    this.secondary = text;
    this.tertiary = otherText;
    this.quaternary = dropped;
  }

  public AppBinder(FrameLayout layout, TextView first, TextView unused, TextView second, TextView third) {
    this.kind = 15;
    this.primary = layout;
    this.secondary = first;
    this.tertiary = second;
    this.quaternary = third;
  }

  /** The row picked in a list dialog (the settings screen's language dialog), read on OK. */
  public Object selectedItem;
}
