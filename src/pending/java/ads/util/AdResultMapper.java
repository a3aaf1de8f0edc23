/*
 * Adapts AdResultConverter to ResultFunction. Each input is cast to AdResult, so an input of any
 * other type throws ClassCastException.
 */
package ads.util;

import dramerex.AdResultConverter;

import futures.FutureResult;
import futures.ResultFunction;

public final class AdResultMapper implements ResultFunction
{
    @Override // futures.ResultFunction
    public final FutureResult apply(Object input) {
        return AdResultConverter.convert(((AdResult) input));
    }
}
