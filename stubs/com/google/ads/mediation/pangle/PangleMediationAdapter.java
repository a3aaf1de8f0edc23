// Stand-in for the Pangle mediation adapter of the GMA SDK (com.google.ads.mediation.pangle), which is
// not served: the consent value is only kept.
package com.google.ads.mediation.pangle;

public final class PangleMediationAdapter {
    private static int paConsent = -1;

    private PangleMediationAdapter() {
    }

    public static void setPAConsent(int consent) {
        paConsent = consent;
    }

    public static int getPAConsent() {
        return paConsent;
    }
}
