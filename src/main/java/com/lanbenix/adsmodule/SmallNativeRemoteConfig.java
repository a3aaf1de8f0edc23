package com.lanbenix.adsmodule;

import com.elrelin.calculator.lock.R;

public class SmallNativeRemoteConfig {

    /**
     * Each variant pairs a layout with a shimmer flag. Every shimmer variant reuses the layout of
     * its plain counterpart, and DEFAULT has no shimmer form.
     */
    public enum Variant {
        DEFAULT(R.layout.amd_small_template_view, false),
        L1B(R.layout.amd_small_template_view_l1b, false),
        L1B_SHIMMER(R.layout.amd_small_template_view_l1b, true),
        L1B_2(R.layout.amd_small_template_view_l1b_2, false),
        L1B_2_SHIMMER(R.layout.amd_small_template_view_l1b_2, true),
        L2B(R.layout.amd_small_template_view_l2b, false),
        L2B_SHIMMER(R.layout.amd_small_template_view_l2b, true);

        public final boolean shimmer;
        public final int layoutRes;

        Variant(int layoutRes, boolean shimmer) {
            this.layoutRes = layoutRes;
            this.shimmer = shimmer;
        }
    }
}
