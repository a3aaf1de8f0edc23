package com.elrelin.caculator.lock.service;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.io.IOException;

import app.callbacks.FileCopier;
import app.util.FileUtils;

/**
 * The vault's files for the older hide screens, kept as the vault keeps them: a hidden file is
 * ".name.lock" (numbered when that name is taken) in a folder (Audio, File...) of the app's root folder.
 */
final class HiddenFiles {
    private HiddenFiles() {
    }

    static File vaultFile(String folder, String displayName) {
        File dir = new File(FileUtils.getAppRootDir(), folder);
        dir.mkdirs();
        File file = new File(dir, "." + displayName + ".lock");
        for (int i = 1; file.exists(); i++) {
            file = new File(dir, "." + displayName + "(" + i + ").lock");
        }
        return file;
    }

    /** Moves the file into the vault, or copies it when move is false. */
    static boolean hide(File source, File hidden, boolean move) {
        if (!source.exists()) {
            return false;
        }
        if (move) {
            return source.renameTo(hidden);
        }
        try {
            FileCopier.copy(source, hidden);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Moves a hidden file back to where it was and tells the media scanner. */
    static boolean restore(Context context, String hiddenPath, String oldPath) {
        File oldFile = new File(oldPath);
        FileUtils.createExternalDirs(oldFile.getAbsolutePath());
        if (!new File(hiddenPath).renameTo(oldFile)) {
            return false;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(oldFile)));
        return true;
    }
}
