package com.elrelin.caculator.lock.service;

import android.content.Context;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.HideFile;
import com.elrelin.caculator.lock.data.dao.HideFileDao;
import com.elrelin.caculator.lock.files.entity.HideFileExt;
import com.elrelin.caculator.lock.model.FileModel;

import java.io.File;
import java.util.List;

import app.handler.ActionHandler;
import app.util.FileUtils;
import executors.AppExecutors;

/** Hidden files of the older file screens: HideFile rows by group, and the device's folders. */
public class HideFileService {
    private final HideFileDao dao;

    public HideFileService(Context context) {
        dao = AppDatabase.getInstance(context.getApplicationContext()).getHideFileDao();
    }

    public List<HideFileExt> getHideFiles(int groupId) {
        return DatabaseCall.run(() -> HideFileExt.transList(dao.loadHideFileByBeyondGroupId(groupId)));
    }

    /** The files and folders in a folder (null when it is empty or can't be read). */
    public List<FileModel> getFiles(String path) {
        return ActionHandler.listFileModels(path);
    }

    /** Moves (with move false, copies) the file into the vault, in the group. */
    public boolean hideFile(FileModel file, int groupId, boolean move) {
        File hidden = HiddenFiles.vaultFile("File", file.getName());
        if (!HiddenFiles.hide(new File(file.getPath()), hidden, move)) {
            return false;
        }
        return DatabaseCall.run(() -> dao.isHideFileExist(hidden.getAbsolutePath())
                || dao.insert(new HideFile(groupId, file.getName(), file.getPath(), hidden.getPath(), System.currentTimeMillis())) >= 0);
    }

    /** Puts the file back where it was, as the file vault does; the row goes once it is back. */
    public void recoverFile(HideFile file) {
        DatabaseCall.run(() -> {
            new ActionHandler(13, dao).restoreFile(file);
            return null;
        });
    }

    /**
     * Deletes the file at the path. It runs on the app's serial executor, after the work queued
     * there before it (the recover that puts a hidden file back at its path).
     */
    public void deleteByPath(String path) {
        AppExecutors.getInstance().getExecutor().execute(() -> FileUtils.deleteFile(path));
    }
}
