// Stand-in for PhotoView's OnViewTapListener (com.github.chrisbanes:PhotoView), which is not
// served: only what this app calls.
package com.github.chrisbanes.photoview;

import android.view.View;

/**
 * Told about a single tap anywhere on the view, with the tap's position in view coordinates.
 */
public interface OnViewTapListener {
    void onViewTap(View view, float x, float y);
}
