// Stand-in for UMP's ConsentRequestParameters, which is not served: it only holds what the app
// passes.
package com.google.android.ump;

public final class ConsentRequestParameters {
    private final ConsentDebugSettings debugSettings;
    private final String consentSyncId;

    private ConsentRequestParameters(ConsentDebugSettings debugSettings, String consentSyncId) {
        this.debugSettings = debugSettings;
        this.consentSyncId = consentSyncId;
    }

    public ConsentDebugSettings getConsentDebugSettings() {
        return debugSettings;
    }

    public String getConsentSyncId() {
        return consentSyncId;
    }

    public static final class Builder {
        private ConsentDebugSettings debugSettings;
        private String consentSyncId;

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            debugSettings = settings;
            return this;
        }

        public Builder setConsentSyncId(String id) {
            consentSyncId = id;
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters(debugSettings, consentSyncId);
        }
    }
}
