/*
 * Final subclass of il that only forwards its sixteen constructor arguments, in the same order, to
 * il's constructor. It declares no fields or methods of its own, so every behavior an instance
 * shows comes from il and its supertypes.
 */
package ads.util;

import ads.config.AdSettings;
import ads.runtime.AdScope;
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

public final class AdLoaderImpl extends il {
    public AdLoaderImpl(AdEnvironment environment, m50 dependencies, rf3 tracker, AdScope scope, cx0 logger, eh_2 handler, n83 storage, AdSettings settings, tl2 reporter, long timeoutMillis, int retryCount, dramerex.h1_2 monetizer, tt transport, fs2 adRequest, String adUnitId, p62 metrics) {
        super(environment, dependencies, tracker, scope, logger, handler, storage, settings, reporter, timeoutMillis, retryCount, monetizer, transport, adRequest, adUnitId, metrics);
    }
}
