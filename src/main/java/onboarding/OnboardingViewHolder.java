package onboarding;

import androidx.recyclerview.widget.RecyclerView;

import picker.DialogLanguagePickerBinding;

/**
 * Holder of one onboarding page.
 */
public final class OnboardingViewHolder extends RecyclerView.ViewHolder {
    public final DialogLanguagePickerBinding binding;

    public OnboardingViewHolder(DialogLanguagePickerBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
