/*
 * Binding contract that gives a holder one FileModelExt to display.
 */
package app.lock.adapter;

import com.elrelin.caculator.lock.files.entity.FileModelExt;

public interface FileItemBinder {
    void bind(FileModelExt note);

}
