/*
 * Inflates one of two grid item layouts, hidden video or photo, and checks that each required
 * child exists before wrapping the children in a binding. Both factories follow the same pattern.
 * The root is inflated without attaching it to the parent, and each child id is looked up in turn.
 * The first missing child stops the search and is reported by its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.elrelin.calculator.lock.R;

import finder.ViewFinder;

public final class MediaItemBinding {
  @NonNull public final FrameLayout root;

  @NonNull public final CheckBox checkBox;

  @NonNull public final AppCompatImageView image;

  @NonNull public final FrameLayout frame;

  @NonNull public final View overlay;

  public MediaItemBinding(@NonNull FrameLayout root, @NonNull CheckBox checkBox,
      @NonNull AppCompatImageView image, @NonNull FrameLayout frame, @NonNull View overlay) {
    this.root = root;
    this.checkBox = checkBox;
    this.image = image;
    this.frame = frame;
    this.overlay = overlay;
  }

  @NonNull
  public static MediaItemBinding inflateHideVideo(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // With attachToRoot false, inflate returns the item's own root and does not add it to parent;
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.item_hide_video, parent, false);
    // id always holds the id looked up most recently, so after a break it names the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.cbSelect;
      CheckBox checkBox = ViewFinder.findChildView(id, root);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.img_selected;
      AppCompatImageView imgSelected = ViewFinder.findChildView(id, root);
      if (imgSelected == null) {
        break missingId;
      }

      id = R.id.img_video;
      AppCompatImageView image = ViewFinder.findChildView(id, root);
      if (image == null) {
        break missingId;
      }

      // The root is assumed to be a FrameLayout; frame and root end up as the same object in the
      // binding.
      FrameLayout frame = (FrameLayout) root;

      id = R.id.view_selected;
      View selectedView = ViewFinder.findChildView(id, root);
      if (selectedView == null) {
        break missingId;
      }

      return new MediaItemBinding((FrameLayout) root, checkBox, image, frame, selectedView);
    }
    // This line is reached only through a break. For example, if img_video is absent, the message
    // ends with that view's full resource name.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MediaItemBinding inflatePhoto(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
    // This follows the same sequence as inflateHideVideo with three required children; img_hide
    // fills the image slot and view_dark the overlay.
    View root = inflater.inflate(R.layout.item_photo, parent, false);
    int id;
    missingId: {
      id = R.id.checkbox;
      CheckBox checkBox = ViewFinder.findChildView(id, root);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.img_hide;
      AppCompatImageView imgHide = ViewFinder.findChildView(id, root);
      if (imgHide == null) {
        break missingId;
      }

      FrameLayout frame = (FrameLayout) root;

      id = R.id.view_dark;
      View dark = ViewFinder.findChildView(id, root);
      if (dark == null) {
        break missingId;
      }

      return new MediaItemBinding((FrameLayout) root, checkBox, imgHide, frame, dark);
    }
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
