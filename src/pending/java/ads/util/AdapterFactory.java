/*
 * Creates a mediation adapter from its class name through a no-argument constructor and wraps it
 * in one of three wrapper types. The choice depends on the RTB flag, the request format and
 * override bits. An RTB request yields only an RtbAdapter wrapper. Otherwise a MediationAdapter
 * that implements the interface for the requested format is tried first, then a plain Adapter. A
 * lookup or construction failure, or no matching type, yields null.
 */
package ads.util;

import dramerex.dp2;
import dramerex.kz1;
import dramerex.tl2;
import dramerex.zi1;

import com.google.android.gms.ads.mediation.Adapter;
import com.google.android.gms.ads.mediation.MediationAdapter;
import com.google.android.gms.ads.mediation.MediationBannerAdapter;
import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;
import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.ads.mediation.rtb.RtbAdapter;

public final class AdapterFactory {

    /**
     * The first parameter is never read. Bits in defaults override the arguments: bit 2 forces
     * non-RTB, bit 8 forces requestType to UNKNOWN, and a clear bit 4 disables the format-matched
     * MediationAdapter path. Example: defaults 6 keeps requestType, forces non-RTB and allows that
     * path.
     */
    public static x2 createAdapter(AdapterFactory adapterFactory, String adapterClassName, boolean isRtb, tl2 requestType, int defaults) {
        int excludeMediation = 0;
        if ((defaults & 2) != 0) {
            isRtb = false;
        }
        if ((defaults & 4) == 0) {
            excludeMediation = 1;
        }
        if ((defaults & 8) != 0) {
            requestType = tl2.UNKNOWN;
        }
        // Any exception from loading, constructing or wrapping the class is caught below, so the
        // caller only sees null.
        try {
            Object newInstance = Class.forName(adapterClassName).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
            // An RTB request whose class is not an RtbAdapter returns null without trying the
            // other wrapper types.
            if (isRtb) {
                RtbAdapter rtbAdapter = newInstance instanceof RtbAdapter ? (RtbAdapter) newInstance : null;
                if (rtbAdapter != null) {
                    return new dp2(rtbAdapter);
                }
            } else {
                MediationAdapter mediationAdapter = newInstance instanceof MediationAdapter ? (MediationAdapter) newInstance : null;
                if (mediationAdapter != null) {
                    // UNKNOWN never matches a format, so such a request falls through to the plain
                    // Adapter check.
                    if (((requestType == tl2.BANNER && (mediationAdapter instanceof MediationBannerAdapter)) || (requestType == tl2.INTERSTITIAL && (mediationAdapter instanceof MediationInterstitialAdapter)) || (requestType == tl2.NATIVE && (mediationAdapter instanceof MediationNativeAdapter))) && excludeMediation == 0) {
                        return new kz1((MediationAdapter) newInstance);
                    }
                }
                // Also reached by a MediationAdapter that lacks the interface for the requested
                // format.
                Adapter adapter = newInstance instanceof Adapter ? (Adapter) newInstance : null;
                if (adapter != null) {
                    return new zi1((Adapter) newInstance);
                }
            }
        } catch (Exception unused) {
        }
        return null;
    }
}
