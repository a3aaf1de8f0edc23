package com.lanbenix.billing;

import androidx.lifecycle.MutableLiveData;

/**
 * Whether a purchase screen is still loading its product details.
 */
public final class LoadingLiveData extends MutableLiveData<Boolean> {
    public LoadingLiveData() {
        super(Boolean.FALSE);
    }
}
