/*
 * Hosts the rating flow in a bottom sheet that takes 60% of the screen height and swaps child
 * fragments inside its container. On first creation it shows FirstFragment. A mood choice there
 * calls one of the show feedback methods, which open SecondFragment preset to that mood. A
 * DismissListener set through setListener is told when the sheet closes.
 */
package com.selvenor.ratemodule;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class RateFragment extends BottomSheetDialogFragment {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rate, container, false);
    }

    public static RateFragment newInstance() {
        return new RateFragment();
    }

    public FirstFragment firstFragment;
    public SecondFragment secondFragment;

    /**
     * Each show method builds a new SecondFragment from the enum's code and keeps a reference to
     * it in secondFragment before swapping it in.
     */
    public void showBadFeedback() {
        secondFragment = SecondFragment.newInstance(Feel.BAD.getCode());
        replaceContent(secondFragment);
    }

    public void showGoodFeedback() {
        secondFragment = SecondFragment.newInstance(Feel.GOOD.getCode());
        replaceContent(secondFragment);
    }

    public void showExcellentFeedback() {
        secondFragment = SecondFragment.newInstance(Feel.EXCELLENT.getCode());
        replaceContent(secondFragment);
    }

    public final void replaceContent(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment);
        // Each swap, including the first FirstFragment, is recorded on the child back stack with
        // no name.
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        final View bottomSheetView = View.inflate(getContext(), R.layout.fragment_rate, null);
        dialog.setContentView(bottomSheetView);

        ViewGroup.LayoutParams layoutParams = bottomSheetView.getLayoutParams();

        // The sheet takes 60% of the screen height
        int windowHeight = getResources().getDisplayMetrics().heightPixels;
        // For example, a display 2000 pixels tall gives a sheet 1200 pixels tall, and the cast
        // drops any fraction.
        layoutParams.height = (int) (windowHeight * 0.60);
        bottomSheetView.setLayoutParams(layoutParams);

        // This runs only on first creation, because after a restore the child fragment manager
        // brings back the previous child itself, and adding one here would stack a duplicate.
        if (savedInstanceState == null) {
            firstFragment = FirstFragment.newInstance();
            replaceContent(firstFragment);
        }
        return dialog;
    }

    public interface DismissListener {
        void onDismiss();
    }

    public DismissListener listener;

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional, and when none is set, dismissal only runs the base behaviour.
        if (listener != null) listener.onDismiss();
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
    }
}
