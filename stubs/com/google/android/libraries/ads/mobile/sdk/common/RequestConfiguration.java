// Stand-in for the GMA Next-Gen SDK's RequestConfiguration, which is not served: it only holds what
// the app passes.
package com.google.android.libraries.ads.mobile.sdk.common;

import java.util.List;

public final class RequestConfiguration {
    public enum MaxAdContentRating { MAX_AD_CONTENT_RATING_UNSPECIFIED, MAX_AD_CONTENT_RATING_G, MAX_AD_CONTENT_RATING_PG, MAX_AD_CONTENT_RATING_T, MAX_AD_CONTENT_RATING_MA }

    public enum PublisherPrivacyPersonalizationState { DEFAULT, ENABLED, DISABLED }

    public final MaxAdContentRating maxAdContentRating;
    public final List<String> testDeviceIds;
    public final PublisherPrivacyPersonalizationState publisherPrivacyPersonalizationState;

    public RequestConfiguration(MaxAdContentRating maxAdContentRating, List<String> testDeviceIds,
            PublisherPrivacyPersonalizationState publisherPrivacyPersonalizationState) {
        this.maxAdContentRating = maxAdContentRating;
        this.testDeviceIds = testDeviceIds;
        this.publisherPrivacyPersonalizationState = publisherPrivacyPersonalizationState;
    }
}
