/*
 * Static helpers for Android ad services request builders: a Topics request builder, which
 * withAdsSdkName tags with the ads SDK package name, and a measurement deletion request builder.
 */
package ads.privacy;

import android.adservices.measurement.DeletionRequest;
import android.adservices.topics.GetTopicsRequest;

public abstract class AdsRequestFactory {
    public static GetTopicsRequest.Builder createTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    public static GetTopicsRequest.Builder withAdsSdkName(GetTopicsRequest.Builder builder) {
        return builder.setAdsSdkName("com.google.android.libraries.ads.mobile.sdk");
    }

    public static void createDeletionRequestBuilder() {
        new DeletionRequest.Builder();
    }

    public static void release() {
    }

    public static void warmUp() {
    }
}
