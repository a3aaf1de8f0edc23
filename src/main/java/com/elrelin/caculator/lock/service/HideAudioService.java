package com.elrelin.caculator.lock.service;

import com.elrelin.caculator.lock.data.AppDatabase;
import com.elrelin.caculator.lock.data.HideAudio;
import com.elrelin.caculator.lock.data.dao.HideAudioDao;
import com.elrelin.caculator.lock.files.entity.HideAudioExt;
import com.elrelin.caculator.lock.model.AudioModel;
import com.elrelin.caculator.lock.ui.BaseActivity;

import java.io.File;
import java.util.List;

import app.cache.MediaDataHolder;

/** Hidden audio of the older audio screens: HideAudio rows by group, and the device's audio. */
public class HideAudioService {
    private final BaseActivity activity;
    private final HideAudioDao dao;

    public HideAudioService(BaseActivity activity) {
        this.activity = activity;
        dao = AppDatabase.getInstance(activity).getHideAudioDao();
    }

    public List<HideAudioExt> getHideAudios(int groupId) {
        return DatabaseCall.run(() -> HideAudioExt.transList(dao.loadHideAudioByBeyondGroupId(groupId)));
    }

    /** The device's audio, as the audio vault's picker reads it (null when there is no media store). */
    public List getList() {
        return DatabaseCall.run(() -> new MediaDataHolder(activity).getList());
    }

    /** Moves (with move false, copies) the audio into the vault, in the group. */
    public boolean hideAudio(AudioModel audio, int groupId, boolean move) {
        File hidden = HiddenFiles.vaultFile("Audio", audio.getDisplayName());
        if (!HiddenFiles.hide(new File(audio.getPath()), hidden, move)) {
            return false;
        }
        return DatabaseCall.run(() -> dao.isHideAudioExist(hidden.getPath())
                || dao.insert(new HideAudio(groupId, audio.getTitle(), audio.getAlbum(), audio.getArtist(), audio.getPath(),
                audio.getDisplayName(), audio.getMimeType(), String.valueOf(audio.getDuration()), hidden.getPath(),
                audio.getSize(), System.currentTimeMillis())) >= 0);
    }

    /** Puts the audio back where it was; the row goes once the file is back. */
    public void recover(HideAudio audio) {
        if (HiddenFiles.restore(activity, audio.getNewPathUrl(), audio.getOldPathUrl())) {
            DatabaseCall.run(() -> {
                dao.delete(audio);
                return null;
            });
        }
    }

    public void delete(HideAudio audio) {
        new File(audio.getNewPathUrl()).delete();
        DatabaseCall.run(() -> {
            dao.delete(audio);
            return null;
        });
    }
}
