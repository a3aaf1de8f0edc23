package app.camera.gallery;

import java.io.File;
import java.io.FileFilter;
import java.util.Locale;

import collections.ArrayUtils;
import files.FileNames;

/**
 * Accepts a file when its extension, upper-cased with Locale.ROOT, is in mediaExtensions.
 * Locale.ROOT keeps the case mapping independent of the device language.
 */
public final class MediaFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        String[] extensions = CameraConstants.mediaExtensions;
        String extension = FileNames.extension(file);
        Locale locale = Locale.ROOT;
        String upperCase = extension.toUpperCase(locale);
        return ArrayUtils.contains(upperCase, extensions);
    }
}
