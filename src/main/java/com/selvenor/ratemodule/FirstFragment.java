/*
 * Shows the first step of the rating sheet: three mood buttons whose clicks are passed on to the
 * enclosing RateFragment, which swaps in the detailed feedback step. If this fragment is not
 * hosted as a child of a RateFragment, its clicks have no effect.
 */
package com.selvenor.ratemodule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

public class FirstFragment extends Fragment implements View.OnClickListener {
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_first, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // One listener, this fragment, handles all three buttons, and onClick tells them apart by
        // view id.
        view.findViewById(R.id.feel_bad).setOnClickListener(this);
        view.findViewById(R.id.feel_good).setOnClickListener(this);
        view.findViewById(R.id.feel_excellent).setOnClickListener(this);
    }

    public static FirstFragment newInstance() {
        return new FirstFragment();
    }

    @Override
    public void onClick(View v) {
        Fragment owner = getParentFragment();
        // Only a parent of type RateFragment is called, so when this fragment is shown alone or
        // inside another parent, the clicks are ignored.
        if (owner != null && owner instanceof RateFragment) {
            if (v.getId() == R.id.feel_bad) {
                ((RateFragment) owner).showBadFeedback();
            } else if (v.getId() == R.id.feel_good) {
                ((RateFragment) owner).showGoodFeedback();
            } else if (v.getId() == R.id.feel_excellent) {
                ((RateFragment) owner).showExcellentFeedback();
            }
        }
    }
}
