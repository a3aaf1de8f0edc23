package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import binding.ItemBinding;

/**
 * Views of a downloading row (item_downloading): file icon, menu button, progress bar, the
 * file's address and the speed. Same views as the folder-tile binding it extends.
 */
public final class ItemDownloadingBinding extends ItemBinding {
  public ItemDownloadingBinding(@NonNull View root, @NonNull View fileImage, @NonNull View moreImage,
      @NonNull View progressBar, @NonNull View fileNameView, @NonNull View speedView) {
    super(root, fileImage, moreImage, progressBar, fileNameView, speedView);
  }

  @NonNull
  public static ItemDownloadingBinding of(@NonNull ItemBinding binding) {
    if (binding instanceof ItemDownloadingBinding) {
      return (ItemDownloadingBinding) binding;
    }
    return new ItemDownloadingBinding(binding.root, binding.imageView, binding.iconView,
        binding.statusView, binding.subtitleView, binding.titleView);
  }
}
