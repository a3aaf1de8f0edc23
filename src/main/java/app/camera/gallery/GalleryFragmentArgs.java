/*
 * Reads the gallery screen's arguments from a Bundle and requires a non-null string array under
 * "root_directory", the key ActionCameraToGallery writes. fromBundle throws
 * IllegalArgumentException when the key is absent or maps to null, so callers get either a
 * complete instance or an exception.
 */
package app.camera.gallery;

import android.os.Bundle;

import androidx.appcompat.app.n0;

import java.util.Arrays;
import java.util.Objects;

public final class GalleryFragmentArgs {
    public final String[] rootDirectory;

    public GalleryFragmentArgs(String[] rootDirectory) {
        this.rootDirectory = rootDirectory;
    }

    public static final GalleryFragmentArgs fromBundle(Bundle bundle) {
        // Sets the Bundle's class loader before any read, so stored values are unparcelled with
        // this class's loader.
        bundle.setClassLoader(GalleryFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("root_directory")) {
            String[] stringArray = bundle.getStringArray("root_directory");
            if (stringArray != null) {
                return new GalleryFragmentArgs(stringArray);
            }
            // A present key holding null is reported apart from a missing key, with its own
            // message.
            throw new IllegalArgumentException("Argument \"root_directory\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"root_directory\" is missing and does not have an android:defaultValue");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalleryFragmentArgs)) {
            return false;
        }
        return Objects.equals(this.rootDirectory, ((GalleryFragmentArgs) obj).rootDirectory);
    }

    @Override
    public final int hashCode() {
        // Hashes the array's contents rather than its identity.
        return Arrays.hashCode(this.rootDirectory);
    }

    @Override
    public final String toString() {
        return n0.p("GalleryFragmentArgs(rootDirectory=", Arrays.toString(this.rootDirectory), ")");
    }
}
