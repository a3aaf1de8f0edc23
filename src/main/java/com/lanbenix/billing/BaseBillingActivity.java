package com.lanbenix.billing;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Root of the billing module's purchase screens: the subscription products they sell by default.
 */
public abstract class BaseBillingActivity extends AppCompatActivity {
    /** The weekly subscriptions: the trial one, then the direct ones. */
    public static final List<String> SUBSCRIPTION_PRODUCT_LIST = Collections.unmodifiableList(Arrays.asList(
            "weekly_trial3d_2026",
            "weekly_notrial_1_2026",
            "weekly_notrial_2_2026",
            "weekly_notrial_3_2026"));
}
