/*
 * Contract for handling parameters held in a HashMap: apply them, apply them to a View with its
 * Context, or clear them.
 */
package ads.util;

import android.content.Context;
import android.view.View;

import java.util.HashMap;

public interface ParamsViewBinder {
    void applyParams(HashMap hashMap);

    void applyParamsToView(HashMap hashMap, Context context, View view);

    void clearParams(HashMap hashMap);
}
