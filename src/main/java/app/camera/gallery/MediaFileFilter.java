/*
 * Accepts a file when its extension, upper-cased with Locale.ROOT, is one of
 * CameraConstants.mediaExtensions. So "clip.mp4" passes, while "notes.txt" and a name without an
 * extension do not.
 */
package app.camera.gallery;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

import kotlin.collections.ArraysKt;
import kotlin.io.FilesKt;

public final class MediaFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        String[] extensions = CameraConstants.mediaExtensions;
        String extension = FilesKt.getExtension(file);
        Locale locale = Locale.ROOT;
        String upperCase = extension.toUpperCase(locale);
        return ArraysKt.contains(extensions, upperCase);
    }
}
