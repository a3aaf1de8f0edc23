/*
 * Describes a navigation to the gallery screen that carries an array of root directory paths.
 * getActionId supplies the navigation action id, and getArguments packs the array into a new
 * Bundle under "root_directory", the key GalleryFragmentArgs.fromBundle reads back.
 */
package app.camera.gallery;

import android.os.Bundle;


import com.elrelin.calculator.lock.R;

import java.util.Arrays;
import java.util.Objects;

import androidx.navigation.NavDirections;

public final class ActionCameraToGallery implements NavDirections {
    /**
     * Holds the caller's array reference as passed to the constructor, without a copy.
     */
    public final String[] rootDirectory;

    public ActionCameraToGallery(String[] rootDirectory) {
        this.rootDirectory = rootDirectory;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A fresh Bundle is built on each call, so callers never share one instance.
        bundle.putStringArray("root_directory", this.rootDirectory);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_camera_to_gallery;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionCameraToGallery)) {
            return false;
        }
        return Objects.equals(this.rootDirectory, ((ActionCameraToGallery) obj).rootDirectory);
    }

    @Override
    public final int hashCode() {
        // Hashes the array's contents, so two instances built from arrays with equal elements get
        // the same hash.
        return Arrays.hashCode(this.rootDirectory);
    }

    @Override
    public final String toString() {
        return "ActionCameraToGallery(rootDirectory=" + Arrays.toString(this.rootDirectory) + ")";
    }
}
