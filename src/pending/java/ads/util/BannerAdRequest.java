/*
 * Final request class that forwards all sixteen constructor arguments, unchanged and in the same
 * order, to its superclass and adds no fields or methods of its own.
 */
package ads.util;

import dramerex.cx0;
import dramerex.eh_2;
import dramerex.fs2;
import dramerex.il;
import dramerex.m50;
import dramerex.n83;
import dramerex.p62;
import dramerex.rf3;
import dramerex.tl2;
import dramerex.tt;

public final class BannerAdRequest extends il {
    public BannerAdRequest(e9 environment, m50 coordinator, rf3 scheduler, gk.b0_2 scope, cx0 tracker, eh_2 dispatcher, n83 reporter, jc.k settings, tl2 requestType, long requestTime, int index, dramerex.h1_2 listener, tt logger, fs2 flags, String identifier, p62 metrics) {
        super(environment, coordinator, scheduler, scope, tracker, dispatcher, reporter, settings, requestType, requestTime, index, listener, logger, flags, identifier, metrics);
    }
}
