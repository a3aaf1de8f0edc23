/*
 * Adds an in-memory enable flag to Note and converts notes or lists of notes into this subtype,
 * copying the id, description and date-time.
 */
package com.elrelin.caculator.lock.files.entity;

import com.elrelin.caculator.lock.data.Note;

import java.util.ArrayList;
import java.util.List;

public class NoteExt extends Note {

    /**
     * Not taken from Note; every new instance, including each copy, starts with false.
     */
    private boolean isEnable;

    public NoteExt(int id, String noteDescription, String dateTime) {
        super(id, noteDescription, dateTime);
    }

    public static NoteExt copyVal(Note fileRecycle) {
        return new NoteExt(fileRecycle.getId(), fileRecycle.getNoteDescription(),
                fileRecycle.getDateTime());
    }

    public boolean isEnable() {
        return isEnable;
    }

    @SuppressWarnings("unchecked")
    public static List<NoteExt> transList(List<?> list){
        List<NoteExt> temp = new ArrayList<>();
        if(list != null){
            for(Note change : (List<Note>) list){
                temp.add(copyVal(change));
            }
        }
        return temp;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }
}
